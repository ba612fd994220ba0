/*
 * Serves as the Hilt activity component: ViewModelComponent creates one each time its activity
 * builder's build() runs, and this class in turn creates FragmentComponent objects for fragments
 * and RepositoryModule objects for view models. The view-model path runs through
 * getHiltInternalFactoryFactory, which pairs the class-keyed map from buildFeatureFlags with a
 * view-model component builder. Both builders here ignore the objects passed to their setters, so
 * what build() returns depends only on the two components stored at construction. Activities reach
 * this class through the injector interfaces it implements, and all of its inject methods are
 * empty.
 */
package com.mitevel.mitevel.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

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
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.QA.SMSVerificationActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.Tags.BaseTagsActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.ocr.ImageCaptureActivity_GeneratedInjector;
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity_GeneratedInjector;

/**
 * Activity-level component. It keeps the application component and the view-model component it was
 * built from, and creates nothing in its constructor.
 */
public final class AppComponent implements AskQuestionActivity_GeneratedInjector, StudentTutorInteractionActivity_GeneratedInjector, AICAExperienceActivity_GeneratedInjector, AICASuggestionsActivity_GeneratedInjector, CameraFirstMainActivity_GeneratedInjector, BaseActivity_GeneratedInjector, NewCourseActivity_GeneratedInjector, DeveloperActivity_GeneratedInjector, DocumentActivity_GeneratedInjector, MyDocumentsActivity_GeneratedInjector, UnlockedDocumentActivity_GeneratedInjector, LoginSignUpActivity_GeneratedInjector, BuyPremierActivity_GeneratedInjector, AddCreditCardActivity_GeneratedInjector, QuestionsLibraryActivity_GeneratedInjector, SMSVerificationActivity_GeneratedInjector, BaseTagsActivity_GeneratedInjector, ImageCaptureActivity_GeneratedInjector, SMSVerificationRedesignActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * The application-wide parent, handed unchanged to every RepositoryModule that this
     * component's view-model builder creates.
     */
    public final ApplicationComponentImpl componentImpl;
    /**
     * Points at this instance, so it is set as soon as construction begins.
     */
    public final AppComponent self = this;

    /**
     * The retained component that built this one in ViewModelComponent.activityComponentBuilder.
     * It is shared by every activity component that the retained component builds, and it is
     * passed into each RepositoryModule.
     */
    public final ViewModelComponent viewModelComponentImpl;

    /**
     * Only stores the two parents. Nothing is created until a builder's build() or one of the
     * getters is called.
     */
    public AppComponent(ApplicationComponentImpl applicationComponentImpl, ViewModelComponent viewModelComponent) {
        this.componentImpl = applicationComponentImpl;
        this.viewModelComponentImpl = viewModelComponent;
    }

    /**
     * Builds a new map on every call. Every key maps to Boolean.TRUE; none maps to false.
     */
    public final Map<Class<?>, Boolean> buildFeatureFlags() {
        // Keys are collected as strings and turned into class lookups only at the end, so this
        // file needs no compile-time reference to any of the listed view-model classes.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builder();
        // One shared value object serves all 28 entries below.
        Boolean common = Boolean.TRUE;
        // Keys are class names held as plain strings. Renaming or moving one of those classes is
        // not caught at compile time, and its entry then stops matching.
        builder.put("com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.SearchQueryViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.PaymentViewModel2", common);
        builder.put("com.mitevel.mitevel.ViewModels.ConfigurationViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.course.CoursePageViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.PaymentViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.Home.HomeViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.LoginViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.QuestionViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.PayForQaViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.RatingViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.STI.UnratedAnswersViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.ReportQuestionViewModel", common);
        builder.put("com.mitevel.mitevel.ui.sms.VerifyCodeViewModel", common);
        builder.put("com.mitevel.mitevel.ui.search.SearchViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.ReviewViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.Tags.TagsViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.QA.AskQuestionViewModel", common);
        builder.put("com.mitevel.mitevel.ViewModels.UnlockedDocViewModel", common);
        // buildOrThrow throws IllegalArgumentException on a duplicate key, so adding a name that
        // is already listed makes every call fail. The 28 names here are distinct.
        ImmutableMap<String, Boolean> features = builder.buildOrThrow();
        // LazyClassKeyMap.of presents the string-keyed map as a Map<Class<?>, Boolean> and matches
        // a Class key by its name. Looking up a class that is not listed returns null, not false.
        return LazyClassKeyMap.of(features);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh key map and a fresh builder and hands both to the Hilt factory.
        // Nothing is cached, so repeated calls, including those forwarded from FragmentComponent,
        // return independent objects.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Delegates so that this entry point and the factory above use one list. To change which
        // view models are covered, edit the names in buildFeatureFlags.
        return buildFeatureFlags();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder is made per call. savedStateHandle and viewModelLifecycle discard their
        // arguments and return the same builder, so calling them in any order, or not at all,
        // leaves build() unchanged.
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Each build() creates a new RepositoryModule from this component's two stored
                // parents; the handle and lifecycle given earlier are not passed on. The return
                // type is written out in full because the simple name ViewModelComponent in this
                // package means the local retained-component class.
                return new RepositoryModule(componentImpl, viewModelComponentImpl);
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // As with the view-model builder, fragment() ignores its argument and returns this, so the
        // fragment never reaches the component that is built.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // self is the enclosing AppComponent, so every fragment component built here
                // shares this activity component and, through it, the same source of view-model
                // factories. The Hilt return type is spelled out because FragmentComponent alone
                // names the local class.
                return new FragmentComponent(self);
            }
        };
    }

    // No activity has members to inject; these let the Hilt_ bases' casts succeed.
    @Override
    public void injectAskQuestionActivity(AskQuestionActivity askQuestionActivity) {
    }

    @Override
    public void injectStudentTutorInteractionActivity(StudentTutorInteractionActivity studentTutorInteractionActivity) {
    }

    @Override
    public void injectAICAExperienceActivity(AICAExperienceActivity aICAExperienceActivity) {
    }

    @Override
    public void injectAICASuggestionsActivity(AICASuggestionsActivity aICASuggestionsActivity) {
    }

    @Override
    public void injectCameraFirstMainActivity(CameraFirstMainActivity cameraFirstMainActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectNewCourseActivity(NewCourseActivity newCourseActivity) {
    }

    @Override
    public void injectDeveloperActivity(DeveloperActivity developerActivity) {
    }

    @Override
    public void injectDocumentActivity(DocumentActivity documentActivity) {
    }

    @Override
    public void injectMyDocumentsActivity(MyDocumentsActivity myDocumentsActivity) {
    }

    @Override
    public void injectUnlockedDocumentActivity(UnlockedDocumentActivity unlockedDocumentActivity) {
    }

    @Override
    public void injectLoginSignUpActivity(LoginSignUpActivity loginSignUpActivity) {
    }

    @Override
    public void injectBuyPremierActivity(BuyPremierActivity buyPremierActivity) {
    }

    @Override
    public void injectAddCreditCardActivity(AddCreditCardActivity addCreditCardActivity) {
    }

    @Override
    public void injectQuestionsLibraryActivity(QuestionsLibraryActivity questionsLibraryActivity) {
    }

    @Override
    public void injectSMSVerificationActivity(SMSVerificationActivity smsVerificationActivity) {
    }

    @Override
    public void injectBaseTagsActivity(BaseTagsActivity baseTagsActivity) {
    }

    @Override
    public void injectImageCaptureActivity(ImageCaptureActivity imageCaptureActivity) {
    }

    /**
     * Each activity injector interface declares one inject method. Adding an activity to the
     * implements list therefore needs a matching method like these, or the class no longer
     * compiles.
     */
    @Override
    public void injectSMSVerificationRedesignActivity(SMSVerificationRedesignActivity SMSVerificationRedesignActivity) {
    }
}
