/*
 * Builds and wires the app's dependency graph as a chain of nested components: one
 * application-wide component, then activity-retained, activity, fragment, view, service and
 * ViewModel components. Each is created through a builder that checks its required inputs first.
 * The application-wide component creates network clients, Retrofit instances, API service objects,
 * billing objects and one TemporaryAppData holder lazily and caches each of them. The ViewModel
 * component assembles data sources, repositories and use cases on demand and hands out new
 * ViewModels through a class-keyed map. Lower components keep references to the ones above them
 * and reach shared objects only through those references.
 */
package com.mitevel.mitevel.Application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.mitevel.mitevel.API.Services.ABTestService;
import com.mitevel.mitevel.API.Services.ABTestServiceKotlin;
import com.mitevel.mitevel.API.Services.AnalyticsService;
import com.mitevel.mitevel.API.Services.AutocompleteService;
import com.mitevel.mitevel.API.Services.ContentViewService;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin;
import com.mitevel.mitevel.API.Services.DeviceService;
import com.mitevel.mitevel.API.Services.DocumentService;
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin;
import com.mitevel.mitevel.API.Services.LibraryServiceKotlin;
import com.mitevel.mitevel.API.Services.LoginService;
import com.mitevel.mitevel.API.Services.MathPixServiceKotlin;
import com.mitevel.mitevel.API.Services.NotificationService;
import com.mitevel.mitevel.API.Services.OnboardingService;
import com.mitevel.mitevel.API.Services.PaymentService;
import com.mitevel.mitevel.API.Services.QAService;
import com.mitevel.mitevel.API.Services.QAServiceKotlin;
import com.mitevel.mitevel.API.Services.RatingService;
import com.mitevel.mitevel.API.Services.RatingServiceKotlin;
import com.mitevel.mitevel.API.Services.SchoolServiceKotlin;
import com.mitevel.mitevel.API.Services.SearchServiceKotlin;
import com.mitevel.mitevel.API.Services.SolverQuestionService;
import com.mitevel.mitevel.API.Services.SymbolabService;
import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin;
import com.mitevel.mitevel.API.Services.UserService;
import com.mitevel.mitevel.API.Services.UserServiceKotlin;
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity;
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity;
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity;
import com.mitevel.mitevel.Activities.AICASuggestionsActivity;
import com.mitevel.mitevel.Activities.CameraFirstMainActivity;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity;
import com.mitevel.mitevel.Activities.DeveloperActivity;
import com.mitevel.mitevel.Activities.Documents.DocumentActivity;
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity;
import com.mitevel.mitevel.Activities.Documents.UnlockedDocumentActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity;
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity;
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity;
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity;
import com.mitevel.mitevel.Activities.QA.SMSVerificationActivity;
import com.mitevel.mitevel.Activities.Settings.OtherOptionsActivity;
import com.mitevel.mitevel.Activities.Tags.BaseTagsActivity;
import com.mitevel.mitevel.Activities.ocr.ImageCaptureActivity;
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity;
import com.mitevel.mitevel.DataSource.Local.ABTestLocalDataSourceImp;
import com.mitevel.mitevel.DataSource.Local.ConfigurationLocalDataSourceImp;
import com.mitevel.mitevel.DataSource.Local.FileLocalDataSourceImp;
import com.mitevel.mitevel.DataSource.Local.NotificationsLocalDataSourceImp;
import com.mitevel.mitevel.DataSource.Local.RatingLocalDataSourceImp;
import com.mitevel.mitevel.DataSource.Local.UserLocalDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.DocumentLocalDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.MathPixRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.NotificationsRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.QuestionRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.RatingRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.SearchRemoteDataSourceImp;
import com.mitevel.mitevel.DataSource.Remote.UserRemoteDataSourceImp;
import com.mitevel.mitevel.Fragments.AAQ.AddCourseFragment;
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionFormFragment;
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionPictureFragment;
import com.mitevel.mitevel.Fragments.AAQ.BaseAAQFragment;
import com.mitevel.mitevel.Fragments.AAQ.MathSolverFragment;
import com.mitevel.mitevel.Fragments.AAQ.STI.AnswerRatingDetailsFragment;
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment;
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalPhotoFragment;
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment;
import com.mitevel.mitevel.Fragments.AAQ.SimilarQuestionsStandAloneFragment;
import com.mitevel.mitevel.Fragments.AIAnnouncementBottomSheetDialog;
import com.mitevel.mitevel.Fragments.CameraFirst.CameraFirstSearchFragment;
import com.mitevel.mitevel.Fragments.CameraFirst.ProfileFragment;
import com.mitevel.mitevel.Fragments.CameraFirst.SearchFragment;
import com.mitevel.mitevel.Fragments.CameraFirst.TakePhotoFragment;
import com.mitevel.mitevel.Fragments.CameraFirst.TypeYourQuestionFragment;
import com.mitevel.mitevel.Fragments.CameraFirst.UserSettingsFragment;
import com.mitevel.mitevel.Fragments.Documents.LockedDocumentTabFragment;
import com.mitevel.mitevel.Fragments.Documents.DocumentQuestionFragment;
import com.mitevel.mitevel.Fragments.Documents.RelatedDocumentsTabFragment;
import com.mitevel.mitevel.Fragments.Documents.SavedDocumentsFragment;
import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment;
import com.mitevel.mitevel.Fragments.PrivacyPolicyBottomSheetDialog;
import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment;
import com.mitevel.mitevel.Fragments.ReportContentFragment;
import com.mitevel.mitevel.ImageCroppingFragment;
import com.mitevel.mitevel.Mapper.SavedContentMapper;
import com.mitevel.mitevel.NotificationsFragment;
import com.mitevel.mitevel.Persistence.TemporaryAppData;
import com.mitevel.mitevel.Repositories.AAQRepositoryImp;
import com.mitevel.mitevel.Repositories.ABTestRepositoryImp;
import com.mitevel.mitevel.Repositories.ConfigurationRepositoryImp;
import com.mitevel.mitevel.Repositories.CoursesRepositoryImp;
import com.mitevel.mitevel.Repositories.DocumentRepositoryImp;
import com.mitevel.mitevel.Repositories.FileRepositoryImp;
import com.mitevel.mitevel.Repositories.LibraryRepositoryImp;
import com.mitevel.mitevel.Repositories.LoginRepositoryImp;
import com.mitevel.mitevel.Repositories.NotificationsRepositoryImp;
import com.mitevel.mitevel.Repositories.QuestionRepositoryImp;
import com.mitevel.mitevel.Repositories.RatingRepositoryImp;
import com.mitevel.mitevel.Repositories.SchoolRepositoryImp;
import com.mitevel.mitevel.Repositories.UserRepositoryImp;
import com.mitevel.mitevel.UseCase.ABTest.CheckIfBucketInfoAvailableLocallyUseCase;
import com.mitevel.mitevel.UseCase.ABTest.CheckIfBucketInfoAvailableOnServerUseCase;
import com.mitevel.mitevel.UseCase.ABTest.FetchLocalBucketInfoSynchronouslyUseCase;
import com.mitevel.mitevel.UseCase.ABTest.PlaceUserIntoTestUseCase;
import com.mitevel.mitevel.UseCase.Account.FacebookLoginUseCase;
import com.mitevel.mitevel.UseCase.Account.ForgotPasswordUseCase;
import com.mitevel.mitevel.UseCase.Account.FacebookCreateAccountUseCase;
import com.mitevel.mitevel.UseCase.Account.GoogleCreateAccountUseCase;
import com.mitevel.mitevel.UseCase.Account.GoogleLoginUseCase;
import com.mitevel.mitevel.UseCase.Account.RegularCreateAccountUseCase;
import com.mitevel.mitevel.UseCase.Account.SetUserNameAndSchoolUseCase;
import com.mitevel.mitevel.UseCase.ClearUnusedImageFilesUseCase;
import com.mitevel.mitevel.UseCase.Course.GetSuggestedCoursesUseCase;
import com.mitevel.mitevel.UseCase.Course.GetTaggedCoursesUseCase;
import com.mitevel.mitevel.UseCase.Course.GetTagsUseCase;
import com.mitevel.mitevel.UseCase.Course.TagContentToCourseUseCase;
import com.mitevel.mitevel.UseCase.DeleteRatingUseCase;
import com.mitevel.mitevel.UseCase.Document.DocumentRepositoryHolderO;
import com.mitevel.mitevel.UseCase.Document.DocumentRepositoryHolder;
import com.mitevel.mitevel.UseCase.Document.FetchDocumentByHashUseCase;
import com.mitevel.mitevel.UseCase.Document.DeleteDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.GenerateDocumentSummaryUseCase;
import com.mitevel.mitevel.UseCase.Document.GetAnswerOrExplanationFromIA;
import com.mitevel.mitevel.UseCase.Document.GetDocumentDownloadInfoUseCase;
import com.mitevel.mitevel.UseCase.Document.GetDocumentHeaderInfoUseCase;
import com.mitevel.mitevel.UseCase.Document.GetDocumentPreviewInfoUseCase;
import com.mitevel.mitevel.UseCase.Document.GetDocumentQuestionsUseCase;
import com.mitevel.mitevel.UseCase.Document.GetDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.GetRelatedDocumentsUseCase;
import com.mitevel.mitevel.UseCase.Document.HasDownloadedDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.HasUserUnlockDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.RequestForAnswerAndOrExplanationFromTutorUseCase;
import com.mitevel.mitevel.UseCase.Document.DocumentCacheUseCase;
import com.mitevel.mitevel.UseCase.Document.UnlockDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.UpdateDocumentStalenessUseCase;
import com.mitevel.mitevel.UseCase.Document.isDocumentStaleUseCase;
import com.mitevel.mitevel.UseCase.GetDashboardDocumentsUseCase;
import com.mitevel.mitevel.UseCase.GetDashboardQuestionsUseCase;
import com.mitevel.mitevel.UseCase.GetRatingInfoUseCase;
import com.mitevel.mitevel.UseCase.GetRatingReasonsUseCase;
import com.mitevel.mitevel.UseCase.IsFacebookDisabledUseCase;
import com.mitevel.mitevel.UseCase.Notifications.AcknowledgeNotificationUseCase;
import com.mitevel.mitevel.UseCase.Notifications.DeleteNotificationUseCase;
import com.mitevel.mitevel.UseCase.Notifications.GetUserReceivedNotificationsFromServerUseCase;
import com.mitevel.mitevel.UseCase.Notifications.MarkAllNotificationsAsSeenUseCase;
import com.mitevel.mitevel.UseCase.Notifications.PollForNewNotificationsUseCase;
import com.mitevel.mitevel.UseCase.Notifications.RefreshNotificationsUseCase;
import com.mitevel.mitevel.UseCase.QA.AddSaltToAttachmentUsecase;
import com.mitevel.mitevel.UseCase.QA.CanUserSeeQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.CreateBasicQuestionsUseCase;
import com.mitevel.mitevel.UseCase.QA.FetchQuestionWaitTimeUseCase;
import com.mitevel.mitevel.UseCase.QA.GetAAQResultsUseCase;
import com.mitevel.mitevel.UseCase.QA.GetAttachmentDownloadInfoUseCase;
import com.mitevel.mitevel.UseCase.QA.GetAttachmentSaltUseCase;
import com.mitevel.mitevel.UseCase.QA.GetAutoAnswerForAppQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.GetFullQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.GetQuestionDataUseCase;
import com.mitevel.mitevel.UseCase.QA.GetQuestionTabModelUseCase;
import com.mitevel.mitevel.UseCase.QA.GetQuestionTaxonomyUseCase;
import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase;
import com.mitevel.mitevel.UseCase.QA.GetRelatedCoursesUseCase;
import com.mitevel.mitevel.UseCase.QA.GetRelatedQuestionsUseCase;
import com.mitevel.mitevel.UseCase.QA.GetWorkflowStatesForMultipleQuestionsUseCase;
import com.mitevel.mitevel.UseCase.QA.PayForQAUsingTutorQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.RememberQuestionViewUseCase;
import com.mitevel.mitevel.UseCase.QA.ReportQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.SaveQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.SendToConsumePaymentUseCase;
import com.mitevel.mitevel.UseCase.QA.StartQuestionWorkflowUseCase;
import com.mitevel.mitevel.UseCase.QA.SyncUserAskedQuestionsUseCase;
import com.mitevel.mitevel.UseCase.QA.UnlockQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.UploadAttachmentUseCase;
import com.mitevel.mitevel.UseCase.RateUseCase;
import com.mitevel.mitevel.UseCase.Search.GetCourseSuggestionsUseCase;
import com.mitevel.mitevel.UseCase.Search.GetOCRTextUseCase;
import com.mitevel.mitevel.UseCase.Search.GetSchoolAutocompleteSuggestionsUseCase;
import com.mitevel.mitevel.UseCase.Search.GetSubjectsUseCase;
import com.mitevel.mitevel.UseCase.User.DeleteAttachmentUseCase;
import com.mitevel.mitevel.UseCase.User.DeleteRecentSearchesUseCase;
import com.mitevel.mitevel.UseCase.User.DisableAccountUseCase;
import com.mitevel.mitevel.UseCase.User.GetRecentSearchesUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;
import com.mitevel.mitevel.UseCase.User.HasDownloadedAttachmentUseCase;
import com.mitevel.mitevel.UseCase.User.HasUserOptForNotificationsUseCase;
import com.mitevel.mitevel.UseCase.User.IsUserLoggedInUseCase;
import com.mitevel.mitevel.UseCase.User.LogOutUseCase;
import com.mitevel.mitevel.UseCase.User.MigrateRecentSearchesFromFalconUseCase;
import com.mitevel.mitevel.UseCase.User.OptForNotificationsUseCase;
import com.mitevel.mitevel.UseCase.User.PauseSubscriptionUseCase;
import com.mitevel.mitevel.UseCase.User.RegularLoginUsingRecaptchaEnterpriseUseCase;
import com.mitevel.mitevel.UseCase.User.ResumeSubscriptionUseCase;
import com.mitevel.mitevel.UseCase.User.SaveRecentSearchUseCase;
import com.mitevel.mitevel.UseCase.User.UpdateChatConsentUseCase;
import com.mitevel.mitevel.UseCase.User.UploadImageUseCase;
import com.mitevel.mitevel.UseCase.sms.RequestConfirmationCodeUseCase;
import com.mitevel.mitevel.UseCase.sms.VerifyConfirmationCodeUseCase;
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel;
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel;
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel;
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.DocumentActivityViewModel;
import com.mitevel.mitevel.ViewModels.DocumentActivityViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.DocumentActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.DocumentActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel;
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel;
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.Library.LibraryViewModel;
import com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel;
import com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.PayForQaViewModel;
import com.mitevel.mitevel.ViewModels.PayForQaViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.PayForQaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.PayForQaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.UseCase.QA.PayForQaUseCase;
import com.mitevel.mitevel.Repositories.SavedContentRepository;
import com.mitevel.mitevel.UseCase.LibraryQueries;
import com.mitevel.mitevel.UseCase.LibraryUseCases;
import com.mitevel.mitevel.ViewModels.Library.LibraryViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Library.LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.Library.LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel;
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.LoginViewModel;
import com.mitevel.mitevel.ViewModels.LoginViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel;
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QALandingViewModel;
import com.mitevel.mitevel.ViewModels.QALandingViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QALandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QALandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.PaymentViewModel2;
import com.mitevel.mitevel.ViewModels.PaymentViewModel2_HiltModules;
import com.mitevel.mitevel.ViewModels.PaymentViewModel2_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.PaymentViewModel2_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QAPaymentViewModel;
import com.mitevel.mitevel.API.Services.PaymentServiceKotlin;
import com.mitevel.mitevel.DataSource.Remote.PaymentRemoteDataSource;
import com.mitevel.mitevel.Repositories.PaymentRepository;
import com.mitevel.mitevel.UseCase.payment.BillingFlowLauncher;
import com.mitevel.mitevel.UseCase.payment.PendingPurchasesUseCase;
import com.mitevel.mitevel.UseCase.payment.ProductsByTypeUseCase;
import com.mitevel.mitevel.UseCase.payment.PurchaseHandler;
import com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler;
import com.mitevel.mitevel.di.BillingModule;
import com.mitevel.mitevel.di.NetworkModule;
import com.android.billingclient.api.BillingClient;
import com.mitevel.mitevel.ViewModels.QAPaymentViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QAPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QAPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QuestionPaymentViewModel;
import com.mitevel.mitevel.ViewModels.QuestionPaymentViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.QuestionPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.QuestionPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.RatingViewModel;
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel;
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel;
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel;
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.ReportContentViewModel;
import com.mitevel.mitevel.ViewModels.ReportContentViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.ReportContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.ReportContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel;
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel;
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel;
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.RatingViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.STI.RatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.STI.RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.TagQuestionViewModel;
import com.mitevel.mitevel.ViewModels.TagQuestionViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.TagQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.TagQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel;
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel;
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.course.CourseViewModel;
import com.mitevel.mitevel.ViewModels.course.CourseViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.course.CourseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.course.CourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.di.NetworkModule_ProvidesABTestServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesABTestServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesAnalyticsServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesAutocompleteServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesCHOkHttpClientFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesCHRetrofitBuilderFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesChProtectionFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesContentViewServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesCookieJarFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesCoursesServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesCoursesServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesDeviceServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesDocumentServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesDocumentServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesGsonConverterFactoryFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesLibraryServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesLoginServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesMathHttpClientFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesMathPixProtectionFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesMathPixServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesMathRetrofitBuilderFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesNotificationServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesOnboardingServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesPaymentServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesQAServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesQAServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesRatingServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesRatingServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSchoolServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSearchServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSolverQuestionServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSymbolabHttpClientFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSymbolabProtectionFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSymbolabRetrofitBuilderFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSymbolabServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesSymbolabServiceKotlinFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesUserServiceFactory;
import com.mitevel.mitevel.di.NetworkModule_ProvidesUserServiceKotlinFactory;
import com.mitevel.mitevel.ui.search.SearchViewModel;
import com.mitevel.mitevel.ui.search.SearchViewModel_HiltModules;
import com.mitevel.mitevel.ui.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ui.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel;
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel_HiltModules;
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel;
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel_HiltModules;
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel;
import com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel_HiltModules;
import com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.welrorel.protection.android.Protection;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point for building the application-wide component. The private constructor leaves
 * builder() as the only way in, and this outer class holds no state of its own.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder. Two builders produce two independent graphs, each with
   * its own cached services, cookie jar and BillingClient, sharing nothing but what their modules
   * return.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the graph needs. applicationContextModule(...) must be called before
   * build(), otherwise build() throws instead of returning a half-configured graph.
   */
  public static final class Builder {
    /**
     * Stays null until the setter runs. build() checks it, so a forgotten setter fails when the
     * graph is built rather than later, at the first binding that needs a Context.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once on a null module, so the mistake is
      // reported at the setter. A second call simply replaces the module stored by the first and
      // returns the same builder for chaining.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the setter was never called, so a null module never reaches SingletonCImpl.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every build() call makes a new SingletonCImpl. Calling it twice on one builder yields two
      // separate graphs that share only the module object, each with its own set of cached
      // providers.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Holds the application-wide bindings. Every provider field is a DoubleCheck around a
   * SwitchingProvider, so each binding is created on its first get() and that same instance is
   * returned afterwards, also across threads. The Protection and OkHttpClient helper methods are
   * not wrapped this way and run again whenever they are called.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Source of the application Context. Every Context-taking binding, here and in the ViewModel
     * component, reads the Context through this field rather than holding its own copy.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to every SwitchingProvider. Through it, get() reads sibling provider
     * fields at call time, which is what lets one binding depend on another.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<ABTestService> providesABTestServiceProvider;

    /**
     * Main Retrofit, built by case 1. Most API services and getRetrofit() are served from it, so
     * they share one OkHttpClient, one converter factory and the cookie jar.
     */
    private Provider<Retrofit> providesCHRetrofitBuilderProvider;

    /**
     * One converter factory shared by all three Retrofit instances, from cases 1, 13 and 24,
     * because each of those branches reads this cached provider.
     */
    private Provider<GsonConverterFactory> providesGsonConverterFactoryProvider;

    /**
     * Single cookie jar, reused by the HTTP clients behind the case 1 and case 24 Retrofit
     * instances, so both read and write the same jar. The case 13 client is built without it.
     */
    private Provider<ClearableCookieJar> providesCookieJarProvider;

    private Provider<ABTestServiceKotlin> providesABTestServiceKotlinProvider;

    private Provider<AnalyticsService> providesAnalyticsServiceProvider;

    private Provider<AutocompleteService> providesAutocompleteServiceProvider;

    private Provider<ContentViewService> providesContentViewServiceProvider;

    private Provider<CoursesService> providesCoursesServiceProvider;

    private Provider<CoursesServiceKotlin> providesCoursesServiceKotlinProvider;

    private Provider<DeviceService> providesDeviceServiceProvider;

    private Provider<DocumentService> providesDocumentServiceProvider;

    private Provider<MathPixServiceKotlin> providesMathPixServiceKotlinProvider;

    /**
     * Second Retrofit, built by case 13 on an HTTP client that has no cookie jar.
     * MathPixServiceKotlin is the only service created from it.
     */
    private Provider<Retrofit> providesMathRetrofitBuilderProvider;

    private Provider<NotificationService> providesNotificationServiceProvider;

    private Provider<OnboardingService> providesOnboardingServiceProvider;

    private Provider<PaymentService> providesPaymentServiceProvider;

    private Provider<QAService> providesQAServiceProvider;

    private Provider<QAServiceKotlin> providesQAServiceKotlinProvider;

    private Provider<RatingService> providesRatingServiceProvider;

    private Provider<RatingServiceKotlin> providesRatingServiceKotlinProvider;

    private Provider<SearchServiceKotlin> providesSearchServiceKotlinProvider;

    private Provider<SolverQuestionService> providesSolverQuestionServiceProvider;

    /**
     * Third Retrofit, built by case 24. SymbolabService and SymbolabServiceKotlin are the only
     * services created from it, so they share its client and the common cookie jar.
     */
    private Provider<Retrofit> providesSymbolabRetrofitBuilderProvider;

    private Provider<SymbolabService> providesSymbolabServiceProvider;

    private Provider<SymbolabServiceKotlin> providesSymbolabServiceKotlinProvider;

    private Provider<UserService> providesUserServiceProvider;

    private Provider<UserServiceKotlin> providesUserServiceKotlinProvider;

    private Provider<SchoolServiceKotlin> providesSchoolServiceKotlinProvider;

    /**
     * One TemporaryAppData for the whole graph. The configuration and rating local data sources
     * and every PaymentRepository receive this same object, so data stored in it by one is seen by
     * the others.
     */
    private Provider<TemporaryAppData> temporaryAppDataProvider;

    private Provider<PaymentServiceKotlin> providesPaymentServiceKotlinProvider;

    /**
     * The handler given to the BillingClient in case 35 is this same cached instance.
     * PaymentViewModel2 also receives it, so the client and the ViewModel work with one handler.
     */
    private Provider<PurchaseUpdateHandler> providesPurchaseUpdateHandlerProvider;

    /**
     * Cached BillingClient. Building it first resolves providesPurchaseUpdateHandlerProvider, so
     * the first get() here also creates the handler if it does not exist yet.
     */
    private Provider<BillingClient> providesBillingClientProvider;

    private Provider<DocumentServiceKotlin> providesDocumentServiceKotlinProvider;

    private Provider<LibraryServiceKotlin> providesLibraryServiceKotlinProvider;

    private Provider<LoginService> providesLoginServiceProvider;

    /**
     * Both initialize steps must finish before any provider is used. SwitchingProvider branches
     * read sibling fields such as providesCHRetrofitBuilderProvider only when get() runs, and a
     * field still null at that moment would throw NullPointerException. Because the constructor
     * completes both steps before returning, callers never see such a gap.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Builds a new client on every call, using the cached cookie jar and a Protection from
     * getCHProtection(). It is called only from case 1, whose result is cached, so in practice one
     * client backs the main Retrofit.
     */
    private OkHttpClient cHOkHttpClientOkHttpClient() {
      return NetworkModule_ProvidesCHOkHttpClientFactory.providesCHOkHttpClient(providesCookieJarProvider.get(), getCHProtection());
    }

    /**
     * Not cached: each call goes back to the module with the application Context. Only
     * mathOkHttpClientOkHttpClient uses it, and that in turn runs only from the cached case 13.
     */
    private Protection mathPixProtectionProtection() {
      return NetworkModule_ProvidesMathPixProtectionFactory.providesMathPixProtection(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Client for the case 13 Retrofit. Unlike the other two clients it is given no cookie jar,
     * only its own Protection.
     */
    private OkHttpClient mathOkHttpClientOkHttpClient() {
      return NetworkModule_ProvidesMathHttpClientFactory.providesMathHttpClient(mathPixProtectionProtection());
    }

    /**
     * Feeds only symbolabHttpClientOkHttpClient. Each call asks the module again; caching happens
     * one level up, in the case 24 Retrofit provider.
     */
    private Protection symbolabProtectionProtection() {
      return NetworkModule_ProvidesSymbolabProtectionFactory.providesSymbolabProtection(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Client for the case 24 Retrofit. It shares the cached cookie jar with the case 1 client but
     * uses its own Protection instead of getCHProtection().
     */
    private OkHttpClient symbolabHttpClientOkHttpClient() {
      return NetworkModule_ProvidesSymbolabHttpClientFactory.providesSymbolabHttpClient(providesCookieJarProvider.get(), symbolabProtectionProtection());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignments list dependencies before the bindings that use them: converter 2 and cookie
      // jar 3 before Retrofit 1, and that before service 0. Since lookups happen lazily inside
      // get(), the ids decide behaviour, not this order. Each field must be paired with the case
      // that returns its type, such as id 1 for the main Retrofit.
      this.providesGsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 2));
      this.providesCookieJarProvider = DoubleCheck.provider(new SwitchingProvider<ClearableCookieJar>(singletonCImpl, 3));
      this.providesCHRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.providesABTestServiceProvider = DoubleCheck.provider(new SwitchingProvider<ABTestService>(singletonCImpl, 0));
      this.providesABTestServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<ABTestServiceKotlin>(singletonCImpl, 4));
      this.providesAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsService>(singletonCImpl, 5));
      this.providesAutocompleteServiceProvider = DoubleCheck.provider(new SwitchingProvider<AutocompleteService>(singletonCImpl, 6));
      this.providesContentViewServiceProvider = DoubleCheck.provider(new SwitchingProvider<ContentViewService>(singletonCImpl, 7));
      this.providesCoursesServiceProvider = DoubleCheck.provider(new SwitchingProvider<CoursesService>(singletonCImpl, 8));
      this.providesCoursesServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<CoursesServiceKotlin>(singletonCImpl, 9));
      this.providesDeviceServiceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceService>(singletonCImpl, 10));
      this.providesDocumentServiceProvider = DoubleCheck.provider(new SwitchingProvider<DocumentService>(singletonCImpl, 11));
      // Ids 13 and 12 appear out of numeric order so the Retrofit is listed before the service
      // built from it. The same holds for 24 before 23 further down.
      this.providesMathRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      this.providesMathPixServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<MathPixServiceKotlin>(singletonCImpl, 12));
      this.providesNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationService>(singletonCImpl, 14));
      this.providesOnboardingServiceProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingService>(singletonCImpl, 15));
      this.providesPaymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentService>(singletonCImpl, 16));
      this.providesQAServiceProvider = DoubleCheck.provider(new SwitchingProvider<QAService>(singletonCImpl, 17));
      this.providesQAServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<QAServiceKotlin>(singletonCImpl, 18));
      this.providesRatingServiceProvider = DoubleCheck.provider(new SwitchingProvider<RatingService>(singletonCImpl, 19));
      this.providesRatingServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<RatingServiceKotlin>(singletonCImpl, 20));
      this.providesSearchServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<SearchServiceKotlin>(singletonCImpl, 21));
      this.providesSolverQuestionServiceProvider = DoubleCheck.provider(new SwitchingProvider<SolverQuestionService>(singletonCImpl, 22));
      this.providesSymbolabRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 24));
      this.providesSymbolabServiceProvider = DoubleCheck.provider(new SwitchingProvider<SymbolabService>(singletonCImpl, 23));
    }

    /**
     * Sets the remaining fields, including the billing pair. Until this runs,
     * providesBillingClientProvider and providesPurchaseUpdateHandlerProvider are still null,
     * which is why the constructor calls it straight after initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.providesSymbolabServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<SymbolabServiceKotlin>(singletonCImpl, 25));
      this.providesUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 26));
      this.providesUserServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<UserServiceKotlin>(singletonCImpl, 27));
      this.providesSchoolServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<SchoolServiceKotlin>(singletonCImpl, 28));
      this.temporaryAppDataProvider = DoubleCheck.provider(new SwitchingProvider<TemporaryAppData>(singletonCImpl, 29));
      this.providesDocumentServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<DocumentServiceKotlin>(singletonCImpl, 30));
      this.providesLibraryServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<LibraryServiceKotlin>(singletonCImpl, 31));
      this.providesLoginServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginService>(singletonCImpl, 32));
      this.providesPaymentServiceKotlinProvider = DoubleCheck.provider(new SwitchingProvider<PaymentServiceKotlin>(singletonCImpl, 33));
      // The handler (34) is assigned before the client (35) that consumes it, matching the
      // dependency order used for the Retrofit bindings above.
      this.providesPurchaseUpdateHandlerProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseUpdateHandler>(singletonCImpl, 34));
      this.providesBillingClientProvider = DoubleCheck.provider(new SwitchingProvider<BillingClient>(singletonCImpl, 35));
    }

    /**
     * Empty body: MyApplication receives nothing from this component through field injection, so
     * calling this has no effect on it.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    /**
     * Returns an empty set, so no flag is supplied and Hilt's default fragment getContext
     * behaviour stays in place.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder bound to this graph. Every activity-retained component built
     * from it shares the singletons cached here.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components are built from this graph the same way. They receive nothing but the
     * graph reference.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The get methods below expose cached bindings to callers outside the component tree. Each
     * returns the same instance on every call because its provider is a DoubleCheck. The first
     * call may build a whole chain, for example converter, cookie jar, client and Retrofit.
     */
    @Override
    public ABTestService getABTestService() {
      return providesABTestServiceProvider.get();
    }

    @Override
    public ABTestServiceKotlin getABTestServiceKotlin() {
      return providesABTestServiceKotlinProvider.get();
    }

    @Override
    public AnalyticsService getAnalyticsService() {
      return providesAnalyticsServiceProvider.get();
    }

    @Override
    public AutocompleteService getAutocompleteService() {
      return providesAutocompleteServiceProvider.get();
    }

    /**
     * Same jar the case 1 and case 24 clients use, so clearing it through this accessor affects
     * requests made by services from both Retrofit instances.
     */
    @Override
    public ClearableCookieJar getClearableCookieJar() {
      return providesCookieJarProvider.get();
    }

    @Override
    public ContentViewService getContentViewService() {
      return providesContentViewServiceProvider.get();
    }

    @Override
    public CoursesService getCoursesService() {
      return providesCoursesServiceProvider.get();
    }

    @Override
    public CoursesServiceKotlin getCoursesServiceKotlin() {
      return providesCoursesServiceKotlinProvider.get();
    }

    @Override
    public DeviceService getDeviceService() {
      return providesDeviceServiceProvider.get();
    }

    @Override
    public DocumentService getDocumentService() {
      return providesDocumentServiceProvider.get();
    }

    @Override
    public MathPixServiceKotlin getMathPixServiceKotlin() {
      return providesMathPixServiceKotlinProvider.get();
    }

    @Override
    public NotificationService getNotificationsService() {
      return providesNotificationServiceProvider.get();
    }

    @Override
    public OnboardingService getOnboardingService() {
      return providesOnboardingServiceProvider.get();
    }

    @Override
    public PaymentService getPaymentService() {
      return providesPaymentServiceProvider.get();
    }

    @Override
    public QAService getQAService() {
      return providesQAServiceProvider.get();
    }

    @Override
    public QAServiceKotlin getQAServiceKotlin() {
      return providesQAServiceKotlinProvider.get();
    }

    @Override
    public RatingService getRatingService() {
      return providesRatingServiceProvider.get();
    }

    @Override
    public RatingServiceKotlin getRatingServiceKotlin() {
      return providesRatingServiceKotlinProvider.get();
    }

    /**
     * Returns the main Retrofit from case 1, not the case 13 or case 24 one, even though all three
     * share the Retrofit type.
     */
    @Override
    public Retrofit getRetrofit() {
      return providesCHRetrofitBuilderProvider.get();
    }

    @Override
    public SearchServiceKotlin getSearchServiceKotlin() {
      return providesSearchServiceKotlinProvider.get();
    }

    @Override
    public SolverQuestionService getSolverQuestionService() {
      return providesSolverQuestionServiceProvider.get();
    }

    @Override
    public SymbolabService getSymbolabService() {
      return providesSymbolabServiceProvider.get();
    }

    @Override
    public SymbolabServiceKotlin getSymbolabServiceKotlin() {
      return providesSymbolabServiceKotlinProvider.get();
    }

    @Override
    public UserService getUserService() {
      return providesUserServiceProvider.get();
    }

    @Override
    public UserServiceKotlin getUserServiceKotlin() {
      return providesUserServiceKotlinProvider.get();
    }

    /**
     * Unlike the other accessors this one is not cached: every call passes the application Context
     * to the module again. cHOkHttpClientOkHttpClient calls it too, so this component does not
     * reuse whatever the module returns.
     */
    @Override
    public Protection getCHProtection() {
      return NetworkModule_ProvidesChProtectionFactory.providesChProtection(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * One provider class serves every application-wide binding, and the id chosen at construction
     * selects the switch branch. It keeps no result itself; caching comes only from the
     * DoubleCheck wrapper, so an unwrapped instance would rebuild its object on every get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Must match the branch that returns the field's type, for example 1 for the main Retrofit,
       * 29 for TemporaryAppData and 35 for the BillingClient.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is erased at run time. A field paired with the wrong id therefore does
       * not fail here; it fails later with ClassCastException wherever the caller first uses the
       * value as its declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mitevel.mitevel.API.Services.ABTestService 
          // Services pull the main Retrofit through its cached provider. Example: the first
          // getABTestService() runs case 0, then case 1, then cases 2 and 3 for the converter and
          // jar. A later getAnalyticsService() runs only case 5 and reuses the cached Retrofit.
          return (T) NetworkModule_ProvidesABTestServiceFactory.providesABTestService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 1: // retrofit2.Retrofit 
          // Combines the shared converter factory with a newly built client. Because this case
          // sits behind DoubleCheck, the client is built once per graph.
          return (T) NetworkModule_ProvidesCHRetrofitBuilderFactory.providesCHRetrofitBuilder(singletonCImpl.providesGsonConverterFactoryProvider.get(), singletonCImpl.cHOkHttpClientOkHttpClient());

          case 2: // retrofit2.converter.gson.GsonConverterFactory 
          // Takes no inputs. The one converter instance it returns is reused by cases 1, 13 and
          // 24.
          return (T) NetworkModule_ProvidesGsonConverterFactoryFactory.providesGsonConverterFactory();

          case 3: // com.franmontiel.persistentcookiejar.ClearableCookieJar 
          // Takes no inputs and no Context. Whatever the module returns is cached for the whole
          // graph and shared by two HTTP clients.
          return (T) NetworkModule_ProvidesCookieJarFactory.providesCookieJar();

          case 4: // com.mitevel.mitevel.API.Services.ABTestServiceKotlin 
          return (T) NetworkModule_ProvidesABTestServiceKotlinFactory.providesABTestServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 5: // com.mitevel.mitevel.API.Services.AnalyticsService 
          return (T) NetworkModule_ProvidesAnalyticsServiceFactory.providesAnalyticsService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 6: // com.mitevel.mitevel.API.Services.AutocompleteService 
          return (T) NetworkModule_ProvidesAutocompleteServiceFactory.providesAutocompleteService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 7: // com.mitevel.mitevel.API.Services.ContentViewService 
          return (T) NetworkModule_ProvidesContentViewServiceFactory.providesContentViewService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 8: // com.mitevel.mitevel.API.Services.CoursesService 
          return (T) NetworkModule_ProvidesCoursesServiceFactory.providesCoursesService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 9: // com.mitevel.mitevel.API.Services.CoursesServiceKotlin 
          return (T) NetworkModule_ProvidesCoursesServiceKotlinFactory.providesCoursesServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 10: // com.mitevel.mitevel.API.Services.DeviceService 
          return (T) NetworkModule_ProvidesDeviceServiceFactory.providesDeviceService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 11: // com.mitevel.mitevel.API.Services.DocumentService 
          return (T) NetworkModule_ProvidesDocumentServiceFactory.providesDocumentService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 12: // com.mitevel.mitevel.API.Services.MathPixServiceKotlin 
          // The only service built on the case 13 Retrofit.
          return (T) NetworkModule_ProvidesMathPixServiceKotlinFactory.providesMathPixServiceKotlin(singletonCImpl.providesMathRetrofitBuilderProvider.get());

          case 13: // retrofit2.Retrofit 
          // Same converter factory as case 1, but paired with a client that has no cookie jar.
          return (T) NetworkModule_ProvidesMathRetrofitBuilderFactory.providesMathRetrofitBuilder(singletonCImpl.providesGsonConverterFactoryProvider.get(), singletonCImpl.mathOkHttpClientOkHttpClient());

          case 14: // com.mitevel.mitevel.API.Services.NotificationService 
          return (T) NetworkModule_ProvidesNotificationServiceFactory.providesNotificationService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 15: // com.mitevel.mitevel.API.Services.OnboardingService 
          return (T) NetworkModule_ProvidesOnboardingServiceFactory.providesOnboardingService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 16: // com.mitevel.mitevel.API.Services.PaymentService 
          return (T) NetworkModule_ProvidesPaymentServiceFactory.providesPaymentService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 17: // com.mitevel.mitevel.API.Services.QAService 
          return (T) NetworkModule_ProvidesQAServiceFactory.providesQAService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 18: // com.mitevel.mitevel.API.Services.QAServiceKotlin 
          return (T) NetworkModule_ProvidesQAServiceKotlinFactory.providesQAServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 19: // com.mitevel.mitevel.API.Services.RatingService 
          return (T) NetworkModule_ProvidesRatingServiceFactory.providesRatingService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 20: // com.mitevel.mitevel.API.Services.RatingServiceKotlin 
          return (T) NetworkModule_ProvidesRatingServiceKotlinFactory.providesRatingServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 21: // com.mitevel.mitevel.API.Services.SearchServiceKotlin 
          return (T) NetworkModule_ProvidesSearchServiceKotlinFactory.providesSearchServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 22: // com.mitevel.mitevel.API.Services.SolverQuestionService 
          return (T) NetworkModule_ProvidesSolverQuestionServiceFactory.providesSolverQuestionService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 23: // com.mitevel.mitevel.API.Services.SymbolabService 
          // Cases 23 and 25 both resolve the case 24 Retrofit, so those two services share one
          // client and the common cookie jar.
          return (T) NetworkModule_ProvidesSymbolabServiceFactory.providesSymbolabService(singletonCImpl.providesSymbolabRetrofitBuilderProvider.get());

          case 24: // retrofit2.Retrofit 
          // The client built here carries the shared cookie jar, unlike the one in case 13.
          return (T) NetworkModule_ProvidesSymbolabRetrofitBuilderFactory.providesSymbolabRetrofitBuilder(singletonCImpl.providesGsonConverterFactoryProvider.get(), singletonCImpl.symbolabHttpClientOkHttpClient());

          case 25: // com.mitevel.mitevel.API.Services.SymbolabServiceKotlin 
          return (T) NetworkModule_ProvidesSymbolabServiceKotlinFactory.providesSymbolabServiceKotlin(singletonCImpl.providesSymbolabRetrofitBuilderProvider.get());

          case 26: // com.mitevel.mitevel.API.Services.UserService 
          return (T) NetworkModule_ProvidesUserServiceFactory.providesUserService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 27: // com.mitevel.mitevel.API.Services.UserServiceKotlin 
          return (T) NetworkModule_ProvidesUserServiceKotlinFactory.providesUserServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 28: // com.mitevel.mitevel.API.Services.SchoolServiceKotlin 
          return (T) NetworkModule_ProvidesSchoolServiceKotlinFactory.providesSchoolServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 29: // com.mitevel.mitevel.Persistence.TemporaryAppData 
          // The only binding created with a plain constructor and no inputs. Caching makes it the
          // single TemporaryAppData that configuration, rating and payment code all receive.
          return (T) new TemporaryAppData();

          case 30: // com.mitevel.mitevel.API.Services.DocumentServiceKotlin 
          return (T) NetworkModule_ProvidesDocumentServiceKotlinFactory.providesDocumentServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 31: // com.mitevel.mitevel.API.Services.LibraryServiceKotlin 
          return (T) NetworkModule_ProvidesLibraryServiceKotlinFactory.providesLibraryServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 32: // com.mitevel.mitevel.API.Services.LoginService 
          return (T) NetworkModule_ProvidesLoginServiceFactory.providesLoginService(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 33: // com.mitevel.mitevel.API.Services.PaymentServiceKotlin 
          // Reached through the module's INSTANCE field rather than a static factory method, but
          // still built on the main Retrofit and cached like the other services.
          return (T) NetworkModule.INSTANCE.providesPaymentServiceKotlin(singletonCImpl.providesCHRetrofitBuilderProvider.get());

          case 34: // com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler 
          // The handler takes no inputs. Once cached, the same object reaches both the
          // BillingClient in case 35 and PaymentViewModel2.
          return (T) BillingModule.INSTANCE.providesPurchaseUpdateHandler();

          case 35: // com.android.billingclient.api.BillingClient 
          // Needs the application Context and the cached handler. Getting this provider first
          // creates the handler if it does not exist yet, so there is no separate setup step.
          return (T) BillingModule.INSTANCE.providesBillingClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesPurchaseUpdateHandlerProvider.get());

          // An id outside 0 to 35 means a field was paired with no branch. Throwing here stops a
          // null from reaching a caller that expects a built object.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a SavedStateHandleHolder before build(). The builder checks the holder, but
   * ActivityRetainedCImpl does not keep it.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected at once with NullPointerException, before build() is reached.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Component tied to one activity across configuration changes. It carries only the retained
   * lifecycle and the path down to activity components, which in turn reach the ViewModel
   * component.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained component, so every caller within this component gets the same lifecycle
     * object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // The holder is passed on, but initialize does not read it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built here receive both this component and the graph, which is how
      // they reach singletons and create ViewModel builders.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Smaller copy of the application-wide switching scheme, with a single binding. It keeps both
     * parent references even though case 0 reads neither.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Takes no inputs; the DoubleCheck set up in initialize makes it one object per retained
          // component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a non-null Service before build().
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component with no bindings of its own. The builder checks the Service, and this class
   * then drops it.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Carries all four ancestor components, so a view inside a fragment can reach anything above it.
   * A View must be set before build().
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds ancestor references only. The View argument is not stored, and no bindings are declared
   * here.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Built from an activity component; the Fragment must be set before build().
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment component. Its inject methods are all empty, so it does no field injection; it serves
   * to reach the shared ViewModel factory and to build child view components.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The builder checks the Fragment argument, but this constructor does not keep it.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty, like the other inject methods in this class: the fragment passed in gets nothing
     * assigned.
     */
    @Override
    public void injectImageCroppingFragment(ImageCroppingFragment imageCroppingFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity component. Fragment ViewModel lookups therefore use the
      // same key map and the same retained component as the activity's own lookups.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component along, so view-with-fragment components keep the full chain
      // of ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectTakePhotoFragment(TakePhotoFragment takePhotoFragment) {
    }

    @Override
    public void injectTypeYourQuestionFragment(TypeYourQuestionFragment typeYourQuestionFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void injectRelatedDocumentsTabFragment(
        RelatedDocumentsTabFragment relatedDocumentsTabFragment) {
    }

    @Override
    public void injectQuestionDetailBottomSheet(DocumentQuestionFragment documentQuestionFragment) {
    }

    @Override
    public void injectUnlockedDocFragment(UnlockedDocFragment unlockedDocFragment) {
    }

    @Override
    public void injectLockedDocumentTabFragment(
        LockedDocumentTabFragment lockedDocumentTabFragment) {
    }

    @Override
    public void injectMathSolverFragment(MathSolverFragment mathSolverFragment) {
    }

    @Override
    public void injectStudentTutorInteractionFragment(StudentTutorInteractionFragment qaFragment) {
    }

    @Override
    public void injectSimilarQuestionsStandAloneFragment(
        SimilarQuestionsStandAloneFragment similarQuestionsStandAloneFragment) {
    }

    @Override
    public void injectBaseAAQFragment(BaseAAQFragment baseAAQFragment) {
    }

    @Override
    public void injectAddCourseFragment(AddCourseFragment addCourseFragment) {
    }

    @Override
    public void injectAskQuestionFormFragment(AskQuestionFormFragment askQuestionFormFragment) {
    }

    @Override
    public void injectAskQuestionPictureFragment(
        AskQuestionPictureFragment askQuestionPictureFragment) {
    }

    @Override
    public void injectReportContentFragment(ReportContentFragment reportContentFragment) {
    }

    @Override
    public void injectSavedQuestionsFragment(SavedQuestionsFragment savedQuestionsFragment) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectSavedDocumentsFragment(SavedDocumentsFragment savedDocumentsFragment) {
    }

    @Override
    public void injectAnswerRatingDetailsFragment(
        AnswerRatingDetailsFragment answerRatingDetailsFragment) {
    }

    @Override
    public void injectIncludeAdditionalInfoFragment(
        IncludeAdditionalInfoFragment includeAdditionalInfoFragment) {
    }

    @Override
    public void injectIncludeAdditionalPhotoFragment(
        IncludeAdditionalPhotoFragment includeAdditionalPhotoFragment) {
    }

    @Override
    public void injectPrivacyPolicyBottomSheetDialog(
        PrivacyPolicyBottomSheetDialog privacyPolicyBottomSheetDialog) {
    }

    @Override
    public void injectAIAnnouncementBottomSheetDialog(
        AIAnnouncementBottomSheetDialog aIAnnouncementBottomSheetDialog) {
    }

    @Override
    public void injectCameraFirstSearchFragment(
        CameraFirstSearchFragment cameraFirstSearchFragment) {
    }

    @Override
    public void injectUserSettingsFragment(UserSettingsFragment userSettingsFragment) {
    }
  }

  /**
   * Like the view-with-fragment builder but without a fragment: a View is required, and the result
   * links only to the activity and the levels above it.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds only ancestor references; the View argument is not stored.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Requires a non-null Activity; build() rejects a builder whose activity(...) was never called.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when the setter was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity component. All its inject methods are empty; its real work is supplying the ViewModel
   * factory inputs and the builders for child components.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity argument is not stored.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * These inject methods have empty bodies, so calling any of them leaves the activity
     * unchanged.
     */
    @Override
    public void injectStudentTutorInteractionActivity(
        StudentTutorInteractionActivity studentTutorInteractionActivity) {
    }

    @Override
    public void injectCameraFirstMainActivity(CameraFirstMainActivity cameraFirstMainActivity) {
    }

    @Override
    public void injectImageCaptureActivity(ImageCaptureActivity imageCaptureActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectDocumentActivity(DocumentActivity documentActivity) {
    }

    @Override
    public void injectLoginSignUpActivity(LoginSignUpActivity loginSignUpActivity) {
    }

    @Override
    public void injectBuyPremierActivity(BuyPremierActivity buyPremierActivity) {
    }

    @Override
    public void injectAskQuestionActivity(AskQuestionActivity askQuestionActivity) {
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
    public void injectSMSVerificationRedesignActivity(
        SMSVerificationRedesignActivity smsVerificationRedesignActivity) {
    }

    @Override
    public void injectMyDocumentsActivity(MyDocumentsActivity myDocumentsActivity) {
    }

    @Override
    public void injectUnlockedDocumentActivity(
        UnlockedDocumentActivity unlockedDocumentActivity) {
    }

    @Override
    public void injectNewCourseActivity(NewCourseActivity newCourseActivity) {
    }

    @Override
    public void injectBaseTagsActivity(BaseTagsActivity baseTagsActivity) {
    }

    @Override
    public void injectDeveloperActivity(DeveloperActivity developerActivity) {
    }

    @Override
    public void injectAICASuggestionsActivity(AICASuggestionsActivity aICASuggestionsActivity) {
    }

    @Override
    public void injectAICAExperienceActivity(AICAExperienceActivity aICAExperienceActivity) {
    }

    @Override
    public void injectBuyUnlocksActivity(BuyUnlocksActivity buyUnlocksActivity) {
    }

    @Override
    public void injectOtherOptionsActivity(OtherOptionsActivity otherOptionsActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call from the key map and a new ViewModelCBuilder bound to
      // the retained component. ViewModels therefore hang off the retained component, not off this
      // activity component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the 35 ViewModel classes Hilt may create, each keyed by its class-name string and
     * paired with the Boolean its KeyModule.provide() returns. build() throws
     * IllegalArgumentException on a repeated key, so the two RatingViewModel entries can coexist
     * only because their package names differ. Every key here needs a matching provider entry in
     * getHiltViewModelMap, or nothing could build that class.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builder()
          .put(CourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CourseViewModel_HiltModules.KeyModule.provide())
          .put(UnlockedDocViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UnlockedDocViewModel_HiltModules.KeyModule.provide())
          .put(SMSVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SMSVerificationViewModel_HiltModules.KeyModule.provide())
          .put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide())
          .put(QALandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QALandingViewModel_HiltModules.KeyModule.provide())
          .put(ReportContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReportContentViewModel_HiltModules.KeyModule.provide())
          .put(QuestionPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuestionPaymentViewModel_HiltModules.KeyModule.provide())
          .put(TutorQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TutorQuestionViewModel_HiltModules.KeyModule.provide())
          .put(QAInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QAInfoViewModel_HiltModules.KeyModule.provide())
          .put(LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryViewModel_HiltModules.KeyModule.provide())
          .put(com.mitevel.mitevel.ViewModels.RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.mitevel.mitevel.ViewModels.RatingViewModel_HiltModules.KeyModule.provide())
          .put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide())
          .put(TagQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TagQuestionViewModel_HiltModules.KeyModule.provide())
          .put(RelatedDocumentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RelatedDocumentsViewModel_HiltModules.KeyModule.provide())
          .put(QAPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QAPaymentViewModel_HiltModules.KeyModule.provide())
          .put(CombinedEntryAAQViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CombinedEntryAAQViewModel_HiltModules.KeyModule.provide())
          .put(DocumentActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DocumentActivityViewModel_HiltModules.KeyModule.provide())
          .put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsViewModel_HiltModules.KeyModule.provide())
          .put(DocumentPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DocumentPreviewViewModel_HiltModules.KeyModule.provide())
          .put(TagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TagsViewModel_HiltModules.KeyModule.provide())
          .put(ConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConfigurationViewModel_HiltModules.KeyModule.provide())
          .put(LoginConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginConfigurationViewModel_HiltModules.KeyModule.provide())
          .put(RelatedQuestionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RelatedQuestionsViewModel_HiltModules.KeyModule.provide())
          .put(ABTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ABTestViewModel_HiltModules.KeyModule.provide())
          .put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide())
          .put(RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RatingViewModel_HiltModules.KeyModule.provide())
          .put(RelatedCoursesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RelatedCoursesViewModel_HiltModules.KeyModule.provide())
          .put(AutocompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutocompleteViewModel_HiltModules.KeyModule.provide())
          .put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide())
          .put(VerifyCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VerifyCodeViewModel_HiltModules.KeyModule.provide())
          .put(PaymentWorkflowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentWorkflowViewModel_HiltModules.KeyModule.provide())
          .put(AnswerFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnswerFeedbackViewModel_HiltModules.KeyModule.provide())
          .put(DashboardLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardLibraryViewModel_HiltModules.KeyModule.provide())
          .put(PaymentViewModel2_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel2_HiltModules.KeyModule.provide())
          .put(PayForQaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PayForQaViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The returned builder still needs savedStateHandle and viewModelLifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Child fragment components share this activity component, the retained component and the
      // graph.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components get the same three ancestors as fragment components, but no fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Collects the two per-ViewModel inputs, a SavedStateHandle and a ViewModelLifecycle; build()
   * requires both.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is rejected at once; a second call replaces the earlier lifecycle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // The checks run in order, so a builder missing both inputs reports SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates ViewModels and everything beneath them. Unlike the application-wide providers, these
   * SwitchingProviders are not wrapped in DoubleCheck, and every helper method constructs new
   * objects. Each get() therefore yields a new ViewModel with its own repositories and use cases;
   * only the singletons reached through singletonCImpl are shared.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One field per ViewModel, with ids 0 to 34 assigned in initialize and initialize2.
     * getHiltViewModelMap hands out these same fields.
     */
    private Provider<CourseViewModel> courseViewModelProvider;

    private Provider<UnlockedDocViewModel> unlockedDocViewModelProvider;

    private Provider<SMSVerificationViewModel> sMSVerificationViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<QALandingViewModel> qALandingViewModelProvider;

    private Provider<ReportContentViewModel> reportContentViewModelProvider;

    private Provider<QuestionPaymentViewModel> questionPaymentViewModelProvider;

    private Provider<TutorQuestionViewModel> tutorQuestionViewModelProvider;

    private Provider<QAInfoViewModel> qAInfoViewModelProvider;

    private Provider<LibraryViewModel> libraryViewModelProvider;

    private Provider<RatingViewModel> ratingViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<TagQuestionViewModel> tagQuestionViewModelProvider;

    private Provider<RelatedDocumentsViewModel> relatedDocumentsViewModelProvider;

    private Provider<QAPaymentViewModel> qAPaymentViewModelProvider;

    private Provider<CombinedEntryAAQViewModel> combinedEntryAAQViewModelProvider;

    private Provider<DocumentActivityViewModel> documentActivityViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<DocumentPreviewViewModel> documentPreviewViewModelProvider;

    private Provider<TagsViewModel> tagsViewModelProvider;

    private Provider<ConfigurationViewModel> configurationViewModelProvider;

    private Provider<LoginConfigurationViewModel> loginConfigurationViewModelProvider;

    private Provider<RelatedQuestionsViewModel> relatedQuestionsViewModelProvider;

    private Provider<ABTestViewModel> aBTestViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    /**
     * Fully qualified because the short name RatingViewModel is taken by the import from the
     * ViewModels package. This field holds id 25, the STI class.
     */
    private Provider<com.mitevel.mitevel.ViewModels.STI.RatingViewModel> stiRatingViewModelProvider;

    private Provider<RelatedCoursesViewModel> relatedCoursesViewModelProvider;

    private Provider<AutocompleteViewModel> autocompleteViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;

    private Provider<PaymentWorkflowViewModel> paymentWorkflowViewModelProvider;

    private Provider<AnswerFeedbackViewModel> answerFeedbackViewModelProvider;

    private Provider<DashboardLibraryViewModel> dashboardLibraryViewModelProvider;

    private Provider<PaymentViewModel2> paymentViewModel2Provider;

    private Provider<PayForQaViewModel> payForQaViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Both steps must run here. getHiltViewModelMap relies on every provider field being set,
      // since ImmutableMap.Builder.put throws NullPointerException on a null value.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call wraps the shared ABTestServiceKotlin in a new remote data source.
     */
    private ABTestRemoteDataSourceImp aBTestRemoteDataSourceImp() {
      return new ABTestRemoteDataSourceImp(singletonCImpl.providesABTestServiceKotlinProvider.get());
    }

    /**
     * Returns a new repository with a new local and remote source on every call. The four AB-test
     * use cases below each call it, so ABTestViewModel ends up with four separate repositories
     * over one shared service.
     */
    private ABTestRepositoryImp aBTestRepositoryImp() {
      return new ABTestRepositoryImp(new ABTestLocalDataSourceImp(), aBTestRemoteDataSourceImp());
    }

    private CheckIfBucketInfoAvailableLocallyUseCase checkIfBucketInfoAvailableLocallyUseCase() {
      return new CheckIfBucketInfoAvailableLocallyUseCase(aBTestRepositoryImp());
    }

    private CheckIfBucketInfoAvailableOnServerUseCase checkIfBucketInfoAvailableOnServerUseCase() {
      return new CheckIfBucketInfoAvailableOnServerUseCase(aBTestRepositoryImp());
    }

    /**
     * ProfileViewModel also uses this, so it gets an AB-test repository of its own besides its
     * user repositories.
     */
    private FetchLocalBucketInfoSynchronouslyUseCase fetchLocalBucketInfoSynchronouslyUseCase() {
      return new FetchLocalBucketInfoSynchronouslyUseCase(aBTestRepositoryImp());
    }

    private PlaceUserIntoTestUseCase placeUserIntoTestUseCase() {
      return new PlaceUserIntoTestUseCase(aBTestRepositoryImp());
    }

    /**
     * A new remote user source over the shared UserServiceKotlin; userRepositoryImp builds one on
     * every call.
     */
    private UserRemoteDataSourceImp userRemoteDataSourceImp() {
      return new UserRemoteDataSourceImp(singletonCImpl.providesUserServiceKotlinProvider.get());
    }

    /**
     * Receives the application Context from the graph's module. Nothing caches this data source,
     * so every FileRepositoryImp gets its own.
     */
    private FileLocalDataSourceImp fileLocalDataSourceImp() {
      return new FileLocalDataSourceImp(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private FileRepositoryImp fileRepositoryImp() {
      return new FileRepositoryImp(fileLocalDataSourceImp());
    }

    /**
     * The most used helper here: every call creates a local source, a remote source and a file
     * repository three levels deep. Example: ProfileViewModel reaches it through eight use cases
     * directly plus two inside its logout paths, giving ten UserRepositoryImp objects over one
     * UserServiceKotlin. Any state kept in a repository's fields is therefore not shared between
     * those use cases.
     */
    private UserRepositoryImp userRepositoryImp() {
      return new UserRepositoryImp(new UserLocalDataSourceImp(), userRemoteDataSourceImp(), fileRepositoryImp());
    }

    private GetUserInformationUseCase getUserInformationUseCase() {
      return new GetUserInformationUseCase(userRepositoryImp());
    }

    /**
     * A new remote school source over the cached SchoolServiceKotlin on every call.
     */
    private SchoolRemoteDataSourceImp schoolRemoteDataSourceImp() {
      return new SchoolRemoteDataSourceImp(singletonCImpl.providesSchoolServiceKotlinProvider.get());
    }

    /**
     * The three autocomplete use cases below each build their own SchoolRepositoryImp, all over
     * one service.
     */
    private SchoolRepositoryImp schoolRepositoryImp() {
      return new SchoolRepositoryImp(schoolRemoteDataSourceImp());
    }

    private GetSchoolAutocompleteSuggestionsUseCase getSchoolAutocompleteSuggestionsUseCase() {
      return new GetSchoolAutocompleteSuggestionsUseCase(schoolRepositoryImp());
    }

    private GetCourseSuggestionsUseCase getCourseSuggestionsUseCase() {
      return new GetCourseSuggestionsUseCase(schoolRepositoryImp());
    }

    private GetSubjectsUseCase getSubjectsUseCase() {
      return new GetSubjectsUseCase(schoolRepositoryImp());
    }

    /**
     * A new wrapper over the shared SearchServiceKotlin; only aAQRepositoryImp uses it.
     */
    private SearchRemoteDataSourceImp searchRemoteDataSourceImp() {
      return new SearchRemoteDataSourceImp(singletonCImpl.providesSearchServiceKotlinProvider.get());
    }

    private MathPixRemoteDataSourceImp mathPixRemoteDataSourceImp() {
      return new MathPixRemoteDataSourceImp(singletonCImpl.providesMathPixServiceKotlinProvider.get());
    }

    /**
     * Receives raw services as well as data sources that wrap those same services.
     * SearchServiceKotlin and MathPixServiceKotlin each arrive twice, directly and through the two
     * remote sources, all pointing at the same cached objects. SymbolabServiceKotlin and
     * QAServiceKotlin are passed only directly.
     */
    private AAQRepositoryImp aAQRepositoryImp() {
      return new AAQRepositoryImp(singletonCImpl.providesSearchServiceKotlinProvider.get(), searchRemoteDataSourceImp(), singletonCImpl.providesMathPixServiceKotlinProvider.get(), mathPixRemoteDataSourceImp(), singletonCImpl.providesSymbolabServiceKotlinProvider.get(), singletonCImpl.providesQAServiceKotlinProvider.get());
    }

    /**
     * Pairs a new file repository with a new user repository. ConfigurationViewModel,
     * SearchViewModel and CombinedEntryAAQViewModel each get their own copy.
     */
    private ClearUnusedImageFilesUseCase clearUnusedImageFilesUseCase() {
      return new ClearUnusedImageFilesUseCase(fileRepositoryImp(), userRepositoryImp());
    }

    /**
     * Besides rating and payment, this is the only path here that reaches the shared
     * TemporaryAppData.
     */
    private ConfigurationLocalDataSourceImp configurationLocalDataSourceImp() {
      return new ConfigurationLocalDataSourceImp(singletonCImpl.temporaryAppDataProvider.get());
    }

    private ConfigurationRepositoryImp configurationRepositoryImp() {
      return new ConfigurationRepositoryImp(configurationLocalDataSourceImp());
    }

    /**
     * Each call makes a new remote document source over the one DocumentServiceKotlin.
     * DocumentPreviewViewModel calls it directly three times, and more through its
     * repository-based use cases.
     */
    private DocumentRemoteDataSourceImp documentRemoteDataSourceImp() {
      return new DocumentRemoteDataSourceImp(singletonCImpl.providesDocumentServiceKotlinProvider.get());
    }

    /**
     * Gets a new DocumentLocalDataSourceImp per repository, so whatever that local source holds is
     * per repository instance, not per ViewModel.
     */
    private DocumentRepositoryImp documentRepositoryImp() {
      return new DocumentRepositoryImp(documentRemoteDataSourceImp(), new DocumentLocalDataSourceImp());
    }

    private GetDocumentUseCase getDocumentUseCase() {
      return new GetDocumentUseCase(documentRepositoryImp());
    }

    private GetDocumentPreviewInfoUseCase getDocumentPreviewInfoUseCase() {
      return new GetDocumentPreviewInfoUseCase(documentRepositoryImp());
    }

    private HasUserUnlockDocumentUseCase hasUserUnlockDocumentUseCase() {
      return new HasUserUnlockDocumentUseCase(userRepositoryImp());
    }

    /**
     * Needs both a document and a user repository. SearchViewModel gets one of each through this
     * call.
     */
    private UnlockDocumentUseCase unlockDocumentUseCase() {
      return new UnlockDocumentUseCase(documentRepositoryImp(), userRepositoryImp());
    }

    private GetDocumentDownloadInfoUseCase getDocumentDownloadInfoUseCase() {
      return new GetDocumentDownloadInfoUseCase(documentRepositoryImp());
    }

    private UpdateDocumentStalenessUseCase updateDocumentStalenessUseCase() {
      return new UpdateDocumentStalenessUseCase(documentRepositoryImp());
    }

    private IsUserLoggedInUseCase isUserLoggedInUseCase() {
      return new IsUserLoggedInUseCase(userRepositoryImp());
    }

    /**
     * Deletion and the download check below go through the user repository, not the document
     * repository.
     */
    private DeleteDocumentUseCase deleteDocumentUseCase() {
      return new DeleteDocumentUseCase(userRepositoryImp());
    }

    private HasDownloadedDocumentUseCase hasDownloadedDocumentUseCase() {
      return new HasDownloadedDocumentUseCase(userRepositoryImp());
    }

    private isDocumentStaleUseCase isDocumentStaleUseCase() {
      return new isDocumentStaleUseCase(documentRepositoryImp());
    }

    private GetDocumentHeaderInfoUseCase getDocumentHeaderInfoUseCase() {
      return new GetDocumentHeaderInfoUseCase(documentRepositoryImp());
    }

    private GenerateDocumentSummaryUseCase generateDocumentSummaryUseCase() {
      return new GenerateDocumentSummaryUseCase(documentRepositoryImp());
    }

    private GetOCRTextUseCase getOCRTextUseCase() {
      return new GetOCRTextUseCase(aAQRepositoryImp());
    }

    /**
     * Builds two AAQRepositoryImp objects: one passed directly and one inside getOCRTextUseCase.
     */
    private GetAAQResultsUseCase getAAQResultsUseCase() {
      return new GetAAQResultsUseCase(aAQRepositoryImp(), getOCRTextUseCase());
    }

    private LibraryRemoteDataSourceImp libraryRemoteDataSourceImp() {
      return new LibraryRemoteDataSourceImp(singletonCImpl.providesLibraryServiceKotlinProvider.get());
    }

    /**
     * savedContentRepository and libraryRepositoryImp take the same inputs, a new remote library
     * source and a new SavedContentMapper, but return different types. DashboardLibraryViewModel
     * uses the first, and LibraryViewModel's use cases use the second.
     */
    private SavedContentRepository savedContentRepository() {
      return new SavedContentRepository(libraryRemoteDataSourceImp(), new SavedContentMapper());
    }

    private LibraryRepositoryImp libraryRepositoryImp() {
      return new LibraryRepositoryImp(libraryRemoteDataSourceImp(), new SavedContentMapper());
    }

    private GetDashboardQuestionsUseCase getDashboardQuestionsUseCase() {
      return new GetDashboardQuestionsUseCase(libraryRepositoryImp());
    }

    private GetDashboardDocumentsUseCase getDashboardDocumentsUseCase() {
      return new GetDashboardDocumentsUseCase(libraryRepositoryImp());
    }

    private LoginRemoteDataSourceImp loginRemoteDataSourceImp() {
      return new LoginRemoteDataSourceImp(singletonCImpl.providesLoginServiceProvider.get());
    }

    /**
     * A new login repository over a new remote source, on the cached LoginService.
     */
    private LoginRepositoryImp loginRepositoryImp() {
      return new LoginRepositoryImp(loginRemoteDataSourceImp());
    }

    private IsFacebookDisabledUseCase isFacebookDisabledUseCase() {
      return new IsFacebookDisabledUseCase(loginRepositoryImp());
    }

    /**
     * Unlike the other login use cases, this one is given a UserRepositoryImp rather than a
     * LoginRepositoryImp.
     */
    private RegularLoginUsingRecaptchaEnterpriseUseCase regularLoginUsingRecaptchaEnterpriseUseCase(
        ) {
      return new RegularLoginUsingRecaptchaEnterpriseUseCase(userRepositoryImp());
    }

    private FacebookLoginUseCase facebookLoginUseCase() {
      return new FacebookLoginUseCase(loginRepositoryImp());
    }

    private GoogleLoginUseCase googleLoginUseCase() {
      return new GoogleLoginUseCase(loginRepositoryImp());
    }

    private RegularCreateAccountUseCase regularCreateAccountUseCase() {
      return new RegularCreateAccountUseCase(loginRepositoryImp());
    }

    private GoogleCreateAccountUseCase googleCreateAccountUseCase() {
      return new GoogleCreateAccountUseCase(loginRepositoryImp());
    }

    private ForgotPasswordUseCase forgotPasswordUseCase() {
      return new ForgotPasswordUseCase(loginRepositoryImp());
    }

    private SetUserNameAndSchoolUseCase setUserNameAndSchoolUseCase() {
      return new SetUserNameAndSchoolUseCase(loginRepositoryImp());
    }

    private FacebookCreateAccountUseCase facebookCreateAccountUseCase() {
      return new FacebookCreateAccountUseCase(loginRepositoryImp());
    }

    private NotificationsRemoteDataSourceImp notificationsRemoteDataSourceImp() {
      return new NotificationsRemoteDataSourceImp(singletonCImpl.providesNotificationServiceProvider.get());
    }

    /**
     * A new local notification source is created with every repository, next to a new remote one.
     */
    private NotificationsRepositoryImp notificationsRepositoryImp() {
      return new NotificationsRepositoryImp(new NotificationsLocalDataSourceImp(), notificationsRemoteDataSourceImp());
    }

    /**
     * NotificationsViewModel takes six notification use cases, each built on its own
     * NotificationsRepositoryImp and local source.
     */
    private GetUserReceivedNotificationsFromServerUseCase getUserReceivedNotificationsFromServerUseCase(
        ) {
      return new GetUserReceivedNotificationsFromServerUseCase(notificationsRepositoryImp());
    }

    private AcknowledgeNotificationUseCase acknowledgeNotificationUseCase() {
      return new AcknowledgeNotificationUseCase(notificationsRepositoryImp());
    }

    private DeleteNotificationUseCase deleteNotificationUseCase() {
      return new DeleteNotificationUseCase(notificationsRepositoryImp());
    }

    private PollForNewNotificationsUseCase pollForNewNotificationsUseCase() {
      return new PollForNewNotificationsUseCase(notificationsRepositoryImp());
    }

    private MarkAllNotificationsAsSeenUseCase markAllNotificationsAsSeenUseCase() {
      return new MarkAllNotificationsAsSeenUseCase(notificationsRepositoryImp());
    }

    private RefreshNotificationsUseCase refreshNotificationsUseCase() {
      return new RefreshNotificationsUseCase(notificationsRepositoryImp());
    }

    private HasUserOptForNotificationsUseCase hasUserOptForNotificationsUseCase() {
      return new HasUserOptForNotificationsUseCase(userRepositoryImp());
    }

    private PauseSubscriptionUseCase pauseSubscriptionUseCase() {
      return new PauseSubscriptionUseCase(userRepositoryImp());
    }

    private ResumeSubscriptionUseCase resumeSubscriptionUseCase() {
      return new ResumeSubscriptionUseCase(userRepositoryImp());
    }

    private OptForNotificationsUseCase optForNotificationsUseCase() {
      return new OptForNotificationsUseCase(userRepositoryImp());
    }

    /**
     * Needs the user repository, the configuration repository and the application Context. Its
     * configuration repository reaches the shared TemporaryAppData.
     */
    private LogOutUseCase logOutUseCase() {
      return new LogOutUseCase(userRepositoryImp(), configurationRepositoryImp(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Wraps its own LogOutUseCase. ProfileViewModel also takes logOutUseCase() directly, so it
     * holds two independent LogOutUseCase objects, each with its own user and configuration
     * repositories.
     */
    private DisableAccountUseCase disableAccountUseCase() {
      return new DisableAccountUseCase(userRepositoryImp(), logOutUseCase());
    }

    private UploadImageUseCase uploadImageUseCase() {
      return new UploadImageUseCase(userRepositoryImp());
    }

    private UpdateChatConsentUseCase updateChatConsentUseCase() {
      return new UpdateChatConsentUseCase(userRepositoryImp());
    }

    private QuestionRemoteDataSourceImp questionRemoteDataSourceImp() {
      return new QuestionRemoteDataSourceImp(singletonCImpl.providesQAServiceKotlinProvider.get());
    }

    /**
     * A new question repository over a new remote source on every call, all sharing the cached
     * QAServiceKotlin.
     */
    private QuestionRepositoryImp questionRepositoryImp() {
      return new QuestionRepositoryImp(questionRemoteDataSourceImp());
    }

    private GetQuestionWorkflowStateUseCase getQuestionWorkflowStateUseCase() {
      return new GetQuestionWorkflowStateUseCase(questionRepositoryImp());
    }

    private GetWorkflowStatesForMultipleQuestionsUseCase getWorkflowStatesForMultipleQuestionsUseCase(
        ) {
      return new GetWorkflowStatesForMultipleQuestionsUseCase(questionRepositoryImp());
    }

    private GetAutoAnswerForAppQuestionUseCase getAutoAnswerForAppQuestionUseCase() {
      return new GetAutoAnswerForAppQuestionUseCase(questionRepositoryImp());
    }

    /**
     * Builds two QuestionRepositoryImp objects: one inside the auto-answer use case and one passed
     * directly.
     */
    private GetQuestionDataUseCase getQuestionDataUseCase() {
      return new GetQuestionDataUseCase(getAutoAnswerForAppQuestionUseCase(), questionRepositoryImp());
    }

    private GetQuestionTaxonomyUseCase getQuestionTaxonomyUseCase() {
      return new GetQuestionTaxonomyUseCase(questionRepositoryImp());
    }

    private GetFullQuestionUseCase getFullQuestionUseCase() {
      return new GetFullQuestionUseCase(userRepositoryImp());
    }

    private SaveQuestionUseCase saveQuestionUseCase() {
      return new SaveQuestionUseCase(userRepositoryImp());
    }

    /**
     * Composes four use cases into one. A single call builds three QuestionRepositoryImp objects,
     * two from question data and one from taxonomy, and two UserRepositoryImp objects.
     */
    private GetQuestionTabModelUseCase getQuestionTabModelUseCase() {
      return new GetQuestionTabModelUseCase(getQuestionDataUseCase(), getQuestionTaxonomyUseCase(), getFullQuestionUseCase(), saveQuestionUseCase());
    }

    private GetAttachmentDownloadInfoUseCase getAttachmentDownloadInfoUseCase() {
      return new GetAttachmentDownloadInfoUseCase(questionRepositoryImp());
    }

    private GetAttachmentSaltUseCase getAttachmentSaltUseCase() {
      return new GetAttachmentSaltUseCase(userRepositoryImp());
    }

    private AddSaltToAttachmentUsecase addSaltToAttachmentUsecase() {
      return new AddSaltToAttachmentUsecase(userRepositoryImp());
    }

    private CanUserSeeQuestionUseCase canUserSeeQuestionUseCase() {
      return new CanUserSeeQuestionUseCase(userRepositoryImp());
    }

    private RememberQuestionViewUseCase rememberQuestionViewUseCase() {
      return new RememberQuestionViewUseCase(userRepositoryImp());
    }

    private UnlockQuestionUseCase unlockQuestionUseCase() {
      return new UnlockQuestionUseCase(userRepositoryImp());
    }

    private HasDownloadedAttachmentUseCase hasDownloadedAttachmentUseCase() {
      return new HasDownloadedAttachmentUseCase(userRepositoryImp());
    }

    private DeleteAttachmentUseCase deleteAttachmentUseCase() {
      return new DeleteAttachmentUseCase(userRepositoryImp());
    }

    /**
     * Each call makes a new remote payment source, but the BillingClient and TemporaryAppData
     * passed in are the graph's single instances. Example: building PaymentViewModel2 calls this
     * four times, so four PaymentRepository objects share one BillingClient and one
     * TemporaryAppData.
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(new PaymentRemoteDataSource(singletonCImpl.providesPaymentServiceKotlinProvider.get()), singletonCImpl.providesBillingClientProvider.get(), singletonCImpl.temporaryAppDataProvider.get());
    }

    /**
     * Consuming a payment goes through the question repository, not through paymentRepository.
     */
    private SendToConsumePaymentUseCase sendToConsumePaymentUseCase() {
      return new SendToConsumePaymentUseCase(questionRepositoryImp());
    }

    private PayForQAUsingTutorQuestionUseCase payForQAUsingTutorQuestionUseCase() {
      return new PayForQAUsingTutorQuestionUseCase(questionRepositoryImp());
    }

    private RatingRemoteDataSourceImp ratingRemoteDataSourceImp() {
      return new RatingRemoteDataSourceImp(singletonCImpl.providesRatingServiceKotlinProvider.get());
    }

    /**
     * Shares the graph's TemporaryAppData with the configuration and payment code.
     */
    private RatingLocalDataSourceImp ratingLocalDataSourceImp() {
      return new RatingLocalDataSourceImp(singletonCImpl.temporaryAppDataProvider.get());
    }

    private RatingRepositoryImp ratingRepositoryImp() {
      return new RatingRepositoryImp(ratingRemoteDataSourceImp(), ratingLocalDataSourceImp());
    }

    private GetRatingInfoUseCase getRatingInfoUseCase() {
      return new GetRatingInfoUseCase(ratingRepositoryImp());
    }

    private GetRatingReasonsUseCase getRatingReasonsUseCase() {
      return new GetRatingReasonsUseCase(ratingRepositoryImp());
    }

    private RateUseCase rateUseCase() {
      return new RateUseCase(ratingRepositoryImp());
    }

    private DeleteRatingUseCase deleteRatingUseCase() {
      return new DeleteRatingUseCase(ratingRepositoryImp());
    }

    private GetRelatedCoursesUseCase getRelatedCoursesUseCase() {
      return new GetRelatedCoursesUseCase(questionRepositoryImp());
    }

    private GetRelatedDocumentsUseCase getRelatedDocumentsUseCase() {
      return new GetRelatedDocumentsUseCase(documentRepositoryImp());
    }

    private GetRelatedQuestionsUseCase getRelatedQuestionsUseCase() {
      return new GetRelatedQuestionsUseCase(questionRepositoryImp());
    }

    /**
     * Reporting a question is served by a RatingRepositoryImp rather than the question stack.
     */
    private ReportQuestionUseCase reportQuestionUseCase() {
      return new ReportQuestionUseCase(ratingRepositoryImp());
    }

    /**
     * Both SMS code use cases go through the question repository, each with its own instance.
     */
    private RequestConfirmationCodeUseCase requestConfirmationCodeUseCase() {
      return new RequestConfirmationCodeUseCase(questionRepositoryImp());
    }

    private VerifyConfirmationCodeUseCase verifyConfirmationCodeUseCase() {
      return new VerifyConfirmationCodeUseCase(questionRepositoryImp());
    }

    private GetRecentSearchesUseCase getRecentSearchesUseCase() {
      return new GetRecentSearchesUseCase(userRepositoryImp());
    }

    private SaveRecentSearchUseCase saveRecentSearchUseCase() {
      return new SaveRecentSearchUseCase(userRepositoryImp());
    }

    private DeleteRecentSearchesUseCase deleteRecentSearchesUseCase() {
      return new DeleteRecentSearchesUseCase(userRepositoryImp());
    }

    private MigrateRecentSearchesFromFalconUseCase migrateRecentSearchesFromFalconUseCase() {
      return new MigrateRecentSearchesFromFalconUseCase(userRepositoryImp());
    }

    private StartQuestionWorkflowUseCase startQuestionWorkflowUseCase() {
      return new StartQuestionWorkflowUseCase(questionRepositoryImp());
    }

    private CoursesRemoteDataSourceImp coursesRemoteDataSourceImp() {
      return new CoursesRemoteDataSourceImp(singletonCImpl.providesCoursesServiceKotlinProvider.get());
    }

    /**
     * A new courses repository over a new remote source on the cached CoursesServiceKotlin.
     */
    private CoursesRepositoryImp coursesRepositoryImp() {
      return new CoursesRepositoryImp(coursesRemoteDataSourceImp());
    }

    private GetSuggestedCoursesUseCase getSuggestedCoursesUseCase() {
      return new GetSuggestedCoursesUseCase(coursesRepositoryImp());
    }

    private GetTaggedCoursesUseCase getTaggedCoursesUseCase() {
      return new GetTaggedCoursesUseCase(coursesRepositoryImp());
    }

    /**
     * Combines two course use cases, each with its own CoursesRepositoryImp, with a user
     * repository.
     */
    private GetTagsUseCase getTagsUseCase() {
      return new GetTagsUseCase(getSuggestedCoursesUseCase(), getTaggedCoursesUseCase(), userRepositoryImp());
    }

    private TagContentToCourseUseCase tagContentToCourseUseCase() {
      return new TagContentToCourseUseCase(coursesRepositoryImp(), userRepositoryImp());
    }

    private UploadAttachmentUseCase uploadAttachmentUseCase() {
      return new UploadAttachmentUseCase(questionRepositoryImp());
    }

    private CreateBasicQuestionsUseCase createBasicQuestionsUseCase() {
      return new CreateBasicQuestionsUseCase(questionRepositoryImp());
    }

    private FetchQuestionWaitTimeUseCase fetchQuestionWaitTimeUseCase() {
      return new FetchQuestionWaitTimeUseCase(questionRepositoryImp());
    }

    private SyncUserAskedQuestionsUseCase syncUserAskedQuestionsUseCase() {
      return new SyncUserAskedQuestionsUseCase(questionRepositoryImp());
    }

    /**
     * UnlockedDocViewModel's three use cases, this one and the two below, each get their own
     * DocumentRepositoryImp.
     */
    private GetDocumentQuestionsUseCase getDocumentQuestionsUseCase() {
      return new GetDocumentQuestionsUseCase(documentRepositoryImp());
    }

    private RequestForAnswerAndOrExplanationFromTutorUseCase requestForAnswerAndOrExplanationFromTutorUseCase(
        ) {
      return new RequestForAnswerAndOrExplanationFromTutorUseCase(documentRepositoryImp());
    }

    private GetAnswerOrExplanationFromIA getAnswerOrExplanationFromIA() {
      return new GetAnswerOrExplanationFromIA(documentRepositoryImp());
    }

    /**
     * These providers are plain SwitchingProviders with no caching. Ids 0 to 24 here and 25 to 34
     * in initialize2 must match the branches in get(). No binding here reads the SavedStateHandle
     * or lifecycle parameters.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.courseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.unlockedDocViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.sMSVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.qALandingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.reportContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.questionPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.tutorQuestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.qAInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.ratingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.tagQuestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.relatedDocumentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.qAPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.combinedEntryAAQViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.documentActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.documentPreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.tagsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.configurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.loginConfigurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.relatedQuestionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.aBTestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 25 is the STI RatingViewModel; id 10, in initialize, is the other RatingViewModel.
      this.stiRatingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.relatedCoursesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.autocompleteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.verifyCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.paymentWorkflowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.answerFeedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.dashboardLibraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.paymentViewModel2Provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.payForQaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    /**
     * Two different classes are named RatingViewModel in this map. The fully qualified key belongs
     * to com.mitevel.mitevel.ViewModels.RatingViewModel and maps to ratingViewModelProvider.
     * The unqualified RatingViewModel_HiltModules key resolves through the STI import and maps to
     * stiRatingViewModelProvider. If the two pairings were swapped, a screen would get the other
     * package's ViewModel, and the mismatch would only show at runtime. Keys are class-name
     * strings, so LazyClassKeyMap can match a requested class without loading every ViewModel
     * class while the map is built.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // None of these providers cache, so every get() on a map value builds a new ViewModel, and
      // any reuse must come from whoever stores the result. The raw (Provider) casts let typed
      // providers sit under Provider<ViewModel> values, which is why the rawtypes warning is
      // suppressed.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builder()
          .put(CourseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) courseViewModelProvider)
          .put(UnlockedDocViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) unlockedDocViewModelProvider)
          .put(SMSVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) sMSVerificationViewModelProvider)
          .put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) homeViewModelProvider)
          .put(QALandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) qALandingViewModelProvider)
          .put(ReportContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) reportContentViewModelProvider)
          .put(QuestionPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) questionPaymentViewModelProvider)
          .put(TutorQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) tutorQuestionViewModelProvider)
          .put(QAInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) qAInfoViewModelProvider)
          .put(LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) libraryViewModelProvider)
          .put(com.mitevel.mitevel.ViewModels.RatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) ratingViewModelProvider)
          .put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) profileViewModelProvider)
          .put(TagQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) tagQuestionViewModelProvider)
          .put(RelatedDocumentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) relatedDocumentsViewModelProvider)
          .put(QAPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) qAPaymentViewModelProvider)
          .put(CombinedEntryAAQViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) combinedEntryAAQViewModelProvider)
          .put(DocumentActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) documentActivityViewModelProvider)
          .put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) notificationsViewModelProvider)
          .put(DocumentPreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) documentPreviewViewModelProvider)
          .put(TagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) tagsViewModelProvider)
          .put(ConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) configurationViewModelProvider)
          .put(LoginConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) loginConfigurationViewModelProvider)
          .put(RelatedQuestionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) relatedQuestionsViewModelProvider)
          .put(ABTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) aBTestViewModelProvider)
          .put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) searchViewModelProvider)
          .put(RatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) stiRatingViewModelProvider)
          .put(RelatedCoursesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) relatedCoursesViewModelProvider)
          .put(AutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) autocompleteViewModelProvider)
          .put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) loginViewModelProvider)
          .put(VerifyCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) verifyCodeViewModelProvider)
          .put(PaymentWorkflowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) paymentWorkflowViewModelProvider)
          .put(AnswerFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) answerFeedbackViewModelProvider)
          .put(DashboardLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) dashboardLibraryViewModelProvider)
          .put(PaymentViewModel2_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) paymentViewModel2Provider)
          .put(PayForQaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) payForQaViewModelProvider)
          .build());
    }

    /**
     * Empty, so no class is served through assisted injection; every ViewModel comes from
     * getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Same id-switch scheme as the application-wide provider, plus access to the ViewModel
     * component's helper methods. With no DoubleCheck around it, each get() runs its ViewModel's
     * whole constructor chain again.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The cast is unchecked. The field type and the branch's ViewModel must agree, or the caller
       * hits ClassCastException.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mitevel.mitevel.ViewModels.course.CourseViewModel 
          // Needs only user information, so it brings one new UserRepositoryImp chain.
          return (T) new CourseViewModel(viewModelCImpl.getUserInformationUseCase());

          case 1: // com.mitevel.mitevel.ViewModels.UnlockedDocViewModel 
          // Three use cases, each built on its own DocumentRepositoryImp over one shared
          // DocumentServiceKotlin.
          return (T) new UnlockedDocViewModel(viewModelCImpl.getDocumentQuestionsUseCase(), viewModelCImpl.requestForAnswerAndOrExplanationFromTutorUseCase(), viewModelCImpl.getAnswerOrExplanationFromIA());

          case 2: // com.mitevel.mitevel.ui.sms.SMSVerificationViewModel 
          // The two SMS use cases sit on separate QuestionRepositoryImp objects.
          return (T) new SMSVerificationViewModel(viewModelCImpl.requestConfirmationCodeUseCase(), viewModelCImpl.verifyConfirmationCodeUseCase());

          case 3: // com.mitevel.mitevel.ViewModels.Home.HomeViewModel 
          // getAAQResultsUseCase brings two AAQRepositoryImp objects with it, next to the user
          // repository from user information.
          return (T) new HomeViewModel(viewModelCImpl.getUserInformationUseCase(), viewModelCImpl.getAAQResultsUseCase());

          case 4: // com.mitevel.mitevel.ViewModels.QALandingViewModel 
          // Arguments are positional: eleven use cases, from question tab model to attachment
          // deletion, in the order the constructor expects. One construction creates eleven
          // UserRepositoryImp objects, nine direct and two inside the tab model, and four
          // QuestionRepositoryImp objects.
          return (T) new QALandingViewModel(viewModelCImpl.getQuestionTabModelUseCase(), viewModelCImpl.getAttachmentDownloadInfoUseCase(), viewModelCImpl.getAttachmentSaltUseCase(), viewModelCImpl.addSaltToAttachmentUsecase(), viewModelCImpl.canUserSeeQuestionUseCase(), viewModelCImpl.rememberQuestionViewUseCase(), viewModelCImpl.unlockQuestionUseCase(), viewModelCImpl.isUserLoggedInUseCase(), viewModelCImpl.getUserInformationUseCase(), viewModelCImpl.hasDownloadedAttachmentUseCase(), viewModelCImpl.deleteAttachmentUseCase());

          case 5: // com.mitevel.mitevel.ViewModels.ReportContentViewModel 
          return (T) new ReportContentViewModel(viewModelCImpl.reportQuestionUseCase());

          case 6: // com.mitevel.mitevel.ViewModels.QuestionPaymentViewModel 
          // One QuestionRepositoryImp, the same dependency VerifyCodeViewModel also takes.
          return (T) new QuestionPaymentViewModel(viewModelCImpl.payForQAUsingTutorQuestionUseCase());

          case 7: // com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel 
          // Eight use cases. Every one except getUserInformationUseCase is built on its own
          // QuestionRepositoryImp, so one construction makes seven question repositories.
          return (T) new TutorQuestionViewModel(viewModelCImpl.getUserInformationUseCase(), viewModelCImpl.startQuestionWorkflowUseCase(), viewModelCImpl.getQuestionWorkflowStateUseCase(), viewModelCImpl.uploadAttachmentUseCase(), viewModelCImpl.createBasicQuestionsUseCase(), viewModelCImpl.fetchQuestionWaitTimeUseCase(), viewModelCImpl.payForQAUsingTutorQuestionUseCase(), viewModelCImpl.syncUserAskedQuestionsUseCase());

          case 8: // com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel 
          // Built exactly like AnswerFeedbackViewModel in case 31: the same two workflow-state use
          // cases, each on a new QuestionRepositoryImp.
          return (T) new QAInfoViewModel(viewModelCImpl.getQuestionWorkflowStateUseCase(), viewModelCImpl.getWorkflowStatesForMultipleQuestionsUseCase());

          case 9: // com.mitevel.mitevel.ViewModels.Library.LibraryViewModel 
          // Both dashboard use cases build a LibraryRepositoryImp, each with its own remote source
          // and mapper.
          return (T) new LibraryViewModel(viewModelCImpl.getDashboardQuestionsUseCase(), viewModelCImpl.getDashboardDocumentsUseCase());

          // This is com.mitevel.mitevel.ViewModels.RatingViewModel, the short-named import.
          // Its four rating use cases each get their own RatingRepositoryImp.
          case 10: // com.mitevel.mitevel.ViewModels.RatingViewModel 
          return (T) new RatingViewModel(viewModelCImpl.getRatingInfoUseCase(), viewModelCImpl.getRatingReasonsUseCase(), viewModelCImpl.rateUseCase(), viewModelCImpl.deleteRatingUseCase());

          case 11: // com.mitevel.mitevel.ViewModels.profile.ProfileViewModel 
          // Ten use cases. disableAccountUseCase and logOutUseCase each carry a LogOutUseCase, so
          // this ViewModel holds two. The last argument draws on an AB-test repository of its own.
          return (T) new ProfileViewModel(viewModelCImpl.getUserInformationUseCase(), viewModelCImpl.hasUserOptForNotificationsUseCase(), viewModelCImpl.pauseSubscriptionUseCase(), viewModelCImpl.resumeSubscriptionUseCase(), viewModelCImpl.optForNotificationsUseCase(), viewModelCImpl.disableAccountUseCase(), viewModelCImpl.logOutUseCase(), viewModelCImpl.uploadImageUseCase(), viewModelCImpl.updateChatConsentUseCase(), viewModelCImpl.fetchLocalBucketInfoSynchronouslyUseCase());

          case 12: // com.mitevel.mitevel.ViewModels.TagQuestionViewModel 
          // Two workflow use cases on separate question repositories, plus user information.
          return (T) new TagQuestionViewModel(viewModelCImpl.startQuestionWorkflowUseCase(), viewModelCImpl.getQuestionWorkflowStateUseCase(), viewModelCImpl.getUserInformationUseCase());

          case 13: // com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel 
          // A single use case over one new DocumentRepositoryImp.
          return (T) new RelatedDocumentsViewModel(viewModelCImpl.getRelatedDocumentsUseCase());

          case 14: // com.mitevel.mitevel.ViewModels.QAPaymentViewModel 
          // Consumes payments through a QuestionRepositoryImp, as case 30 does.
          return (T) new QAPaymentViewModel(viewModelCImpl.sendToConsumePaymentUseCase());

          case 15: // com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel 
          // Takes AAQRepositoryImp directly rather than through a use case. The image-cleanup use
          // case brings a file repository and a user repository with it.
          return (T) new CombinedEntryAAQViewModel(viewModelCImpl.aAQRepositoryImp(), viewModelCImpl.clearUnusedImageFilesUseCase());

          case 16: // com.mitevel.mitevel.ViewModels.DocumentActivityViewModel 
          // Has no constructor arguments, so nothing from the graph reaches it through this path.
          return (T) new DocumentActivityViewModel();

          case 17: // com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel 
          // isUserLoggedInUseCase is its only user-repository dependency; the other six arguments
          // each hold a NotificationsRepositoryImp.
          return (T) new NotificationsViewModel(viewModelCImpl.getUserReceivedNotificationsFromServerUseCase(), viewModelCImpl.acknowledgeNotificationUseCase(), viewModelCImpl.deleteNotificationUseCase(), viewModelCImpl.isUserLoggedInUseCase(), viewModelCImpl.pollForNewNotificationsUseCase(), viewModelCImpl.markAllNotificationsAsSeenUseCase(), viewModelCImpl.refreshNotificationsUseCase());

          case 18: // com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel 
          // Thirteen arguments, three of them built inline here. documentRemoteDataSourceImp()
          // runs three times directly, for the hash-fetch holder, the cache use case and the final
          // DocumentRepositoryHolder. That gives three separate remote sources over the single
          // DocumentServiceKotlin, plus more inside the repository-based use cases.
          return (T) new DocumentPreviewViewModel(new FetchDocumentByHashUseCase(new DocumentRepositoryHolderO(viewModelCImpl.documentRemoteDataSourceImp())), viewModelCImpl.getDocumentPreviewInfoUseCase(), viewModelCImpl.hasUserUnlockDocumentUseCase(), new DocumentCacheUseCase(viewModelCImpl.documentRemoteDataSourceImp(), viewModelCImpl.userRepositoryImp()), viewModelCImpl.getDocumentDownloadInfoUseCase(), viewModelCImpl.updateDocumentStalenessUseCase(), viewModelCImpl.isUserLoggedInUseCase(), viewModelCImpl.getUserInformationUseCase(), viewModelCImpl.deleteDocumentUseCase(), viewModelCImpl.hasDownloadedDocumentUseCase(), viewModelCImpl.isDocumentStaleUseCase(), viewModelCImpl.getDocumentHeaderInfoUseCase(), new DocumentRepositoryHolder(viewModelCImpl.documentRemoteDataSourceImp()));

          case 19: // com.mitevel.mitevel.ViewModels.Tags.TagsViewModel 
          // The save-courses path is built inline with fully qualified names: a
          // CoursesRemoteSource over the cached CoursesServiceKotlin, an ActionHandler given that
          // source and the literal 0, and a user repository. It bypasses
          // coursesRemoteDataSourceImp, though both end at the same service object.
          return (T) new TagsViewModel(viewModelCImpl.getTagsUseCase(), new com.mitevel.mitevel.UseCase.Course.SaveSelectedCoursesUseCase(new com.mitevel.mitevel.Repositories.ActionHandler(new com.mitevel.mitevel.DataSource.Remote.CoursesRemoteSource(singletonCImpl.providesCoursesServiceKotlinProvider.get()), 0), viewModelCImpl.userRepositoryImp()));

          case 20: // com.mitevel.mitevel.ViewModels.ConfigurationViewModel 
          // The configuration repository passed here reads and writes through the graph's single
          // TemporaryAppData, the same object the rating and payment code use.
          return (T) new ConfigurationViewModel(viewModelCImpl.configurationRepositoryImp(), viewModelCImpl.clearUnusedImageFilesUseCase(), viewModelCImpl.getUserInformationUseCase());

          case 21: // com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel 
          // The first seven arguments match LoginViewModel in case 28 by type and order; this
          // class adds two more account use cases at the end.
          return (T) new LoginConfigurationViewModel(viewModelCImpl.isFacebookDisabledUseCase(), viewModelCImpl.regularLoginUsingRecaptchaEnterpriseUseCase(), viewModelCImpl.facebookLoginUseCase(), viewModelCImpl.googleLoginUseCase(), viewModelCImpl.regularCreateAccountUseCase(), viewModelCImpl.googleCreateAccountUseCase(), viewModelCImpl.forgotPasswordUseCase(), viewModelCImpl.setUserNameAndSchoolUseCase(), viewModelCImpl.facebookCreateAccountUseCase());

          case 22: // com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel 
          // A single use case over one new QuestionRepositoryImp.
          return (T) new RelatedQuestionsViewModel(viewModelCImpl.getRelatedQuestionsUseCase());

          case 23: // com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel 
          // The fifth argument, user information, is the only one from outside the AB-test stack.
          return (T) new ABTestViewModel(viewModelCImpl.checkIfBucketInfoAvailableLocallyUseCase(), viewModelCImpl.checkIfBucketInfoAvailableOnServerUseCase(), viewModelCImpl.fetchLocalBucketInfoSynchronouslyUseCase(), viewModelCImpl.placeUserIntoTestUseCase(), viewModelCImpl.getUserInformationUseCase());

          case 24: // com.mitevel.mitevel.ui.search.SearchViewModel 
          // Unlocking, recent-search storage and image cleanup all end in separate
          // UserRepositoryImp objects. unlockDocumentUseCase also brings a DocumentRepositoryImp.
          return (T) new SearchViewModel(viewModelCImpl.getUserInformationUseCase(), viewModelCImpl.unlockQuestionUseCase(), viewModelCImpl.unlockDocumentUseCase(), viewModelCImpl.getRecentSearchesUseCase(), viewModelCImpl.saveRecentSearchUseCase(), viewModelCImpl.deleteRecentSearchesUseCase(), viewModelCImpl.clearUnusedImageFilesUseCase());

          case 25: // com.mitevel.mitevel.ViewModels.STI.RatingViewModel 
          // Unlike case 10, it takes repositories, an AAQRepositoryImp and a
          // QuestionRepositoryImp, rather than use cases.
          return (T) new com.mitevel.mitevel.ViewModels.STI.RatingViewModel(viewModelCImpl.aAQRepositoryImp(), viewModelCImpl.questionRepositoryImp());

          case 26: // com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel 
          // Related courses are fetched through a QuestionRepositoryImp, not the courses
          // repository.
          return (T) new RelatedCoursesViewModel(viewModelCImpl.getRelatedCoursesUseCase());

          case 27: // com.mitevel.mitevel.ViewModels.AutocompleteViewModel 
          // Each of the three autocomplete use cases owns a SchoolRepositoryImp over the one
          // SchoolServiceKotlin.
          return (T) new AutocompleteViewModel(viewModelCImpl.getSchoolAutocompleteSuggestionsUseCase(), viewModelCImpl.getCourseSuggestionsUseCase(), viewModelCImpl.getSubjectsUseCase());

          case 28: // com.mitevel.mitevel.ViewModels.LoginViewModel 
          // Same first seven use cases as case 21, without the last two.
          return (T) new LoginViewModel(viewModelCImpl.isFacebookDisabledUseCase(), viewModelCImpl.regularLoginUsingRecaptchaEnterpriseUseCase(), viewModelCImpl.facebookLoginUseCase(), viewModelCImpl.googleLoginUseCase(), viewModelCImpl.regularCreateAccountUseCase(), viewModelCImpl.googleCreateAccountUseCase(), viewModelCImpl.forgotPasswordUseCase());

          case 29: // com.mitevel.mitevel.ui.sms.VerifyCodeViewModel 
          // Combines the two SMS-code use cases with two payment use cases; all four go through
          // separate QuestionRepositoryImp objects.
          return (T) new VerifyCodeViewModel(viewModelCImpl.requestConfirmationCodeUseCase(), viewModelCImpl.verifyConfirmationCodeUseCase(), viewModelCImpl.payForQAUsingTutorQuestionUseCase(), viewModelCImpl.sendToConsumePaymentUseCase());

          case 30: // com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel 
          // Same single dependency as QAPaymentViewModel in case 14.
          return (T) new PaymentWorkflowViewModel(viewModelCImpl.sendToConsumePaymentUseCase());

          case 31: // com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel 
          // The same two workflow-state use cases as case 8, built again on their own
          // repositories.
          return (T) new AnswerFeedbackViewModel(viewModelCImpl.getQuestionWorkflowStateUseCase(), viewModelCImpl.getWorkflowStatesForMultipleQuestionsUseCase());

          case 32: // com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel 
          // LibraryQueries and LibraryUseCases each get their own SavedContentRepository.
          return (T) new DashboardLibraryViewModel(new LibraryQueries(viewModelCImpl.savedContentRepository()), new LibraryUseCases(viewModelCImpl.savedContentRepository()));

          case 33: // com.mitevel.mitevel.ViewModels.PaymentViewModel2 
          // The BillingClient is fetched twice and the purchase-update handler once, all from
          // cached providers. PurchaseHandler, BillingFlowLauncher and the ViewModel therefore
          // work against one client and one handler. ProductsByTypeUseCase is built twice: once
          // inside PurchaseHandler and once as the ViewModel's own argument.
          return (T) new PaymentViewModel2(new PurchaseHandler(viewModelCImpl.paymentRepository(), singletonCImpl.providesBillingClientProvider.get(), new ProductsByTypeUseCase(viewModelCImpl.paymentRepository())), new ProductsByTypeUseCase(viewModelCImpl.paymentRepository()), new PendingPurchasesUseCase(viewModelCImpl.paymentRepository()), new BillingFlowLauncher(singletonCImpl.providesBillingClientProvider.get()), singletonCImpl.providesPurchaseUpdateHandlerProvider.get(), viewModelCImpl.getUserInformationUseCase());

          case 34: // com.mitevel.mitevel.ViewModels.PayForQaViewModel 
          // The use case is built inline over one new QuestionRepositoryImp.
          return (T) new PayForQaViewModel(new PayForQaUseCase(viewModelCImpl.questionRepositoryImp()));

          // This is only reached if a provider was given an id outside 0 to 34.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
