/*
 * Declares the dependency-injection graph as a tree of Dagger components. SingletonC is the root,
 * and each nested builder module makes its subcomponent a child of whichever component installs
 * that module. Following the module lists, SingletonC sits over ActivityRetainedC and ServiceC.
 * ActivityRetainedC sits over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. A binding installed in a component is visible there and in its
 * descendants only, so the list a module sits in decides which classes can inject it; the
 * interfaces each component implements become its inject and accessor methods.
 */
package com.mitevel.mitevel.Application;

import com.mitevel.mitevel.API.HiltWrapper_RestClient_ABTestServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_ABTestServiceKotlinEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_AnalyticsServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_AutocompleteServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_ClearableCookieJarEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_ContentViewServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_CoursesServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_CoursesServiceKotlinEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_DeviceServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_DocumentServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_MathPixServiceKotlinEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_NotificationServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_OnboardingServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_PaymentServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_QAServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_QAServiceKotlinEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_RatingServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_RatingServiceKotlinEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_RetrofitEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_SearchServiceKotlinEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_SolverQuestionServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_SymbolabServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_SymbolabServiceKotlinEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_UserServiceEntryPoint;
import com.mitevel.mitevel.API.HiltWrapper_RestClient_UserServiceKotlinEntryPoint;
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.AICASuggestionsActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.CameraFirstMainActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Core.BaseActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.DeveloperActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Documents.DocumentActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Documents.UnlockedDocumentActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.QA.SMSVerificationActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Settings.OtherOptionsActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Tags.BaseTagsActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.ocr.ImageCaptureActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.AddCourseFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionFormFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionPictureFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.BaseAAQFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.MathSolverFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.AnswerRatingDetailsFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalPhotoFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.FragmentComponentEntryPoint;
import com.mitevel.mitevel.Fragments.AAQ.SimilarQuestionsStandAloneFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AIAnnouncementBottomSheetDialog_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.CameraFirstSearchFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.ProfileFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.SearchFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.TakePhotoFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.TypeYourQuestionFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.UserSettingsFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.DocumentFragmentInjector;
import com.mitevel.mitevel.Fragments.Documents.DocumentsPageListener;
import com.mitevel.mitevel.Fragments.Documents.DocumentsSelectionListener;
import com.mitevel.mitevel.Fragments.Documents.LockedDocumentTabFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.QuestionDetailBottomSheet_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.RelatedDocumentsTabFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.SavedDocumentsFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.HiltFragmentEntryPoint;
import com.mitevel.mitevel.Fragments.PrivacyPolicyBottomSheetDialog_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.ReportContentFragment_GeneratedInjector;
import com.mitevel.mitevel.ImageCroppingFragment_GeneratedInjector;
import com.mitevel.mitevel.NotificationsFragment_GeneratedInjector;
import com.mitevel.mitevel.Utils.CHProtectionEntryPoint;
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.DocumentActivityViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Library.LibraryViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QALandingViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QAPaymentViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QuestionPaymentViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.RatingViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.ReportContentViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.PaymentViewModel2_HiltModules;
import com.mitevel.mitevel.ViewModels.TagQuestionViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.course.CourseViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel_HiltModules;
import com.mitevel.mitevel.di.DataSourceModule;
import com.mitevel.mitevel.di.BillingModule;
import com.mitevel.mitevel.di.NetworkModule;
import com.mitevel.mitevel.di.RepositoryModule;
import com.mitevel.mitevel.ui.search.SearchViewModel_HiltModules;
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the nested components and builder modules together; it has no fields or behaviour of its
 * own, and all members are static nested types used directly.
 */
public final class MyApplication_HiltComponents {
  /**
   * Never called, so no instance of the holder exists.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes a direct child of the root and sees every
   * singleton binding but nothing from the activity branch.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; each ActivityRetainedC built through it is a child of the single root
   * instance.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the builder under Hilt's ActivityRetainedComponentBuilder type, which SingletonC
     * hands out through the ActivityRetainedComponentBuilderEntryPoint it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so each ActivityC hangs below a
   * retained component and can use its bindings, including those from the SavedStateHandle and
   * lifecycle modules listed there.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this binding through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, so the manager can build
     * activity components while knowing only the ActivityComponentBuilder type.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC: ViewModels
   * see retained and singleton bindings but never activity or fragment ones.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Gives ViewModelC.Builder the ViewModelComponentBuilder type that HiltViewModelFactory works
     * with when it creates a component for a ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a view whose context is the activity gets a ViewC parented by that
   * activity's component.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Read through ViewComponentManager.ViewComponentBuilderEntryPoint, which ActivityC
     * implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is a child of its host activity's component and can
   * inject activity-level bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Reached through FragmentComponentManager.FragmentComponentBuilderEntryPoint, which ActivityC
     * implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, not ActivityC: a view built with a fragment's context gets a component
   * that sees that fragment's bindings as well as the activity's.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on
     * FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          BillingModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_RestClient_ABTestServiceEntryPoint,
      HiltWrapper_RestClient_ABTestServiceKotlinEntryPoint,
      HiltWrapper_RestClient_AnalyticsServiceEntryPoint,
      HiltWrapper_RestClient_AutocompleteServiceEntryPoint,
      HiltWrapper_RestClient_ClearableCookieJarEntryPoint,
      HiltWrapper_RestClient_ContentViewServiceEntryPoint,
      HiltWrapper_RestClient_CoursesServiceEntryPoint,
      HiltWrapper_RestClient_CoursesServiceKotlinEntryPoint,
      HiltWrapper_RestClient_DeviceServiceEntryPoint,
      HiltWrapper_RestClient_DocumentServiceEntryPoint,
      HiltWrapper_RestClient_MathPixServiceKotlinEntryPoint,
      HiltWrapper_RestClient_NotificationServiceEntryPoint,
      HiltWrapper_RestClient_OnboardingServiceEntryPoint,
      HiltWrapper_RestClient_PaymentServiceEntryPoint,
      HiltWrapper_RestClient_QAServiceEntryPoint,
      HiltWrapper_RestClient_QAServiceKotlinEntryPoint,
      HiltWrapper_RestClient_RatingServiceEntryPoint,
      HiltWrapper_RestClient_RatingServiceKotlinEntryPoint,
      HiltWrapper_RestClient_RetrofitEntryPoint,
      HiltWrapper_RestClient_SearchServiceKotlinEntryPoint,
      HiltWrapper_RestClient_SolverQuestionServiceEntryPoint,
      HiltWrapper_RestClient_SymbolabServiceEntryPoint,
      HiltWrapper_RestClient_SymbolabServiceKotlinEntryPoint,
      HiltWrapper_RestClient_UserServiceEntryPoint,
      HiltWrapper_RestClient_UserServiceKotlinEntryPoint,
      MyApplication_GeneratedInjector,
      CHProtectionEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * HiltViewModelFactory builds a fresh ViewModelC for each ViewModel, so anything
   * DataSourceModule or RepositoryModule keeps per component lasts only as long as one ViewModel;
   * activities and fragments cannot inject these bindings at all. The factory reads the ViewModel
   * providers through ViewModelFactoriesEntryPoint. Each BindsModule here pairs with the KeyModule
   * of the same ViewModel in ActivityRetainedC, and the two lists name the same 33 ViewModels. The
   * STI RatingViewModel modules carry their full package because the imported
   * RatingViewModel_HiltModules already owns that simple name.
   */
  @Subcomponent(modules = {
      ABTestViewModel_HiltModules.BindsModule.class,
      AutocompleteViewModel_HiltModules.BindsModule.class,
      AnswerFeedbackViewModel_HiltModules.BindsModule.class,
      DashboardLibraryViewModel_HiltModules.BindsModule.class,
      PaymentViewModel2_HiltModules.BindsModule.class,
      CombinedEntryAAQViewModel_HiltModules.BindsModule.class,
      ConfigurationViewModel_HiltModules.BindsModule.class,
      CourseViewModel_HiltModules.BindsModule.class,
      DataSourceModule.class,
      DocumentActivityViewModel_HiltModules.BindsModule.class,
      DocumentPreviewViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      LibraryViewModel_HiltModules.BindsModule.class,
      LoginConfigurationViewModel_HiltModules.BindsModule.class,
      NotificationsViewModel_HiltModules.BindsModule.class,
      ProfileViewModel_HiltModules.BindsModule.class,
      QAInfoViewModel_HiltModules.BindsModule.class,
      QALandingViewModel_HiltModules.BindsModule.class,
      QAPaymentViewModel_HiltModules.BindsModule.class,
      QuestionPaymentViewModel_HiltModules.BindsModule.class,
      RatingViewModel_HiltModules.BindsModule.class,
      com.mitevel.mitevel.ViewModels.STI.RatingViewModel_HiltModules.BindsModule.class,
      RelatedCoursesViewModel_HiltModules.BindsModule.class,
      RelatedDocumentsViewModel_HiltModules.BindsModule.class,
      RelatedQuestionsViewModel_HiltModules.BindsModule.class,
      ReportContentViewModel_HiltModules.BindsModule.class,
      RepositoryModule.class,
      SMSVerificationViewModel_HiltModules.BindsModule.class,
      com.mitevel.mitevel.ui.sms.VerifyCodeViewModel_HiltModules.BindsModule.class,
      com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel_HiltModules.BindsModule.class,
      SearchViewModel_HiltModules.BindsModule.class,
      TagQuestionViewModel_HiltModules.BindsModule.class,
      TagsViewModel_HiltModules.BindsModule.class,
      TutorQuestionViewModel_HiltModules.BindsModule.class,
      UnlockedDocViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extends ViewModelComponentBuilder, the type ViewModelCBuilderModule binds and the factory
    // calls once per ViewModel before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Retained across configuration changes, so its bindings outlive any single ActivityC beneath
   * it. The KeyModules tell the activity side which ViewModels Hilt can build, while the matching
   * providers live in ViewModelC; an entry in one list without its partner in the other breaks
   * that pairing. The two builder modules listed here make ActivityC and ViewModelC its children,
   * and its entry points expose the ActivityC builder and the retained lifecycle.
   */
  @Subcomponent(modules = {
      ABTestViewModel_HiltModules.KeyModule.class,
      AutocompleteViewModel_HiltModules.KeyModule.class,
      AnswerFeedbackViewModel_HiltModules.KeyModule.class,
      DashboardLibraryViewModel_HiltModules.KeyModule.class,
      PaymentViewModel2_HiltModules.KeyModule.class,
      CombinedEntryAAQViewModel_HiltModules.KeyModule.class,
      ConfigurationViewModel_HiltModules.KeyModule.class,
      CourseViewModel_HiltModules.KeyModule.class,
      DocumentActivityViewModel_HiltModules.KeyModule.class,
      DocumentPreviewViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      LibraryViewModel_HiltModules.KeyModule.class,
      LoginConfigurationViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      NotificationsViewModel_HiltModules.KeyModule.class,
      ProfileViewModel_HiltModules.KeyModule.class,
      QAInfoViewModel_HiltModules.KeyModule.class,
      QALandingViewModel_HiltModules.KeyModule.class,
      QAPaymentViewModel_HiltModules.KeyModule.class,
      QuestionPaymentViewModel_HiltModules.KeyModule.class,
      RatingViewModel_HiltModules.KeyModule.class,
      com.mitevel.mitevel.ViewModels.STI.RatingViewModel_HiltModules.KeyModule.class,
      RelatedCoursesViewModel_HiltModules.KeyModule.class,
      RelatedDocumentsViewModel_HiltModules.KeyModule.class,
      RelatedQuestionsViewModel_HiltModules.KeyModule.class,
      ReportContentViewModel_HiltModules.KeyModule.class,
      SMSVerificationViewModel_HiltModules.KeyModule.class,
      com.mitevel.mitevel.ui.sms.VerifyCodeViewModel_HiltModules.KeyModule.class,
      com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel_HiltModules.KeyModule.class,
      SearchViewModel_HiltModules.KeyModule.class,
      TagQuestionViewModel_HiltModules.KeyModule.class,
      TagsViewModel_HiltModules.KeyModule.class,
      TutorQuestionViewModel_HiltModules.KeyModule.class,
      UnlockedDocViewModel_HiltModules.KeyModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder so ActivityRetainedCBuilderModule can bind it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance, below the retained component. Each injector interface gives the
   * named activity its inject method. Hilt casts this component to the activity's injector, so an
   * injected activity missing from the list fails at that cast.
   * DefaultViewModelFactories.ActivityEntryPoint and the ActivityCreatorEntryPoint supply the
   * activity's default ViewModel factory, which creates ViewModels through ViewModelC. The
   * FragmentC and ViewC builders are reached through the last two entry points.
   */
  @Subcomponent(modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
  })
  public abstract static class ActivityC implements AskQuestionActivity_GeneratedInjector,
      StudentTutorInteractionActivity_GeneratedInjector,
      AICAExperienceActivity_GeneratedInjector,
      AICASuggestionsActivity_GeneratedInjector,
      CameraFirstMainActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      NewCourseActivity_GeneratedInjector,
      DeveloperActivity_GeneratedInjector,
      DocumentActivity_GeneratedInjector,
      MyDocumentsActivity_GeneratedInjector,
      UnlockedDocumentActivity_GeneratedInjector,
      LoginSignUpActivity_GeneratedInjector,
      BuyPremierActivity_GeneratedInjector,
      AddCreditCardActivity_GeneratedInjector,
      QuestionsLibraryActivity_GeneratedInjector,
      SMSVerificationActivity_GeneratedInjector,
      BaseTagsActivity_GeneratedInjector,
      ImageCaptureActivity_GeneratedInjector,
      SMSVerificationRedesignActivity_GeneratedInjector,
      BuyUnlocksActivity_GeneratedInjector,
      OtherOptionsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Extends ActivityComponentBuilder, through which Hilt passes the activity instance before
    // build(); that is what HiltWrapper_ActivityModule builds its activity bindings from.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One per fragment instance, below its host's ActivityC. It also implements
   * DocumentsPageListener, DocumentsSelectionListener, DocumentFragmentInjector,
   * HiltFragmentEntryPoint and FragmentComponentEntryPoint. Because Dagger implements this
   * abstract class, each abstract method those interfaces declare must be a provision or inject
   * method satisfiable from fragment, activity, retained or singleton bindings; DataSourceModule
   * and RepositoryModule bindings are not among them. DefaultViewModelFactories.FragmentEntryPoint
   * gives fragments their default ViewModel factory.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements AddCourseFragment_GeneratedInjector,
      DocumentsPageListener, DocumentFragmentInjector, DocumentsSelectionListener,
      AskQuestionFormFragment_GeneratedInjector,
      AskQuestionPictureFragment_GeneratedInjector,
      BaseAAQFragment_GeneratedInjector,
      MathSolverFragment_GeneratedInjector,
      AnswerRatingDetailsFragment_GeneratedInjector,
      IncludeAdditionalInfoFragment_GeneratedInjector,
      IncludeAdditionalPhotoFragment_GeneratedInjector,
      StudentTutorInteractionFragment_GeneratedInjector,
      SimilarQuestionsStandAloneFragment_GeneratedInjector,
      AIAnnouncementBottomSheetDialog_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      TakePhotoFragment_GeneratedInjector,
      TypeYourQuestionFragment_GeneratedInjector,
      LockedDocumentTabFragment_GeneratedInjector,
      QuestionDetailBottomSheet_GeneratedInjector,
      RelatedDocumentsTabFragment_GeneratedInjector,
      SavedDocumentsFragment_GeneratedInjector,
      UnlockedDocFragment_GeneratedInjector,
      PrivacyPolicyBottomSheetDialog_GeneratedInjector,
      HiltFragmentEntryPoint,
      SavedQuestionsFragment_GeneratedInjector,
      ReportContentFragment_GeneratedInjector,
      ImageCroppingFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      CameraFirstSearchFragment_GeneratedInjector,
      UserSettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      FragmentComponentEntryPoint {
    // Extends FragmentComponentBuilder, through which Hilt passes the fragment instance before
    // build().
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no injector interfaces, so it offers only what it inherits
   * from its ActivityC plus what its builder is given.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder, which receives the view before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same shape as ViewC but parented by FragmentC, so fragment-level bindings are visible to it as
   * well as activity ones.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder so ViewWithFragmentCBuilderModule can bind it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Direct child of SingletonC with no modules or injectors, so a service sees only singleton
   * bindings and what its builder receives, never retained, activity or ViewModel ones.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder, which ServiceComponentManager obtains through the
     * ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
