/*
 * Builds view model instances on demand, choosing one of twenty-eight construction recipes by a
 * fixed integer index. Each call to get() resolves repositories and other collaborators through
 * the RepositoryModule and ApplicationComponentImpl it holds. It wraps them in use-case objects
 * and passes those to one view model constructor. The index is set once in the constructor, so a
 * given provider instance keeps producing the same kind of view model, and an index outside 0 to
 * 27 ends in an AssertionError. No state is kept between calls; the objects made inside a branch
 * go only to the view model returned from that branch.
 */
package com.mitevel.mitevel.Application

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import billing.BillingConnection
import binding.CallbackBinder
import checks.NullChecks
import com.braintreepayments.api.C_2
import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSource
import com.mitevel.mitevel.Repositories.ContentHolder
import com.mitevel.mitevel.UseCase.FileNamesUseCase
import com.mitevel.mitevel.UseCase.LibraryQueries
import com.mitevel.mitevel.UseCase.LibraryUseCases
import com.mitevel.mitevel.UseCase.RatingQueries
import com.mitevel.mitevel.UseCase.RatingSummaryQueries
import com.mitevel.mitevel.UseCase.RatingUseCase
import com.mitevel.mitevel.UseCase.RatingUseCases
import com.mitevel.mitevel.UseCase.Document.DocumentByIdsFeedUseCase
import com.mitevel.mitevel.UseCase.Document.DocumentCacheUseCase
import com.mitevel.mitevel.UseCase.Document.DocumentLiveFeedUseCase
import com.mitevel.mitevel.UseCase.Document.LatestDocumentsLiveFeedUseCase
import com.mitevel.mitevel.UseCase.Document.RelatedDocumentsUseCase
import com.mitevel.mitevel.UseCase.Document.UserContentHolder
import com.mitevel.mitevel.UseCase.Document.UserFlagUseCase
import com.mitevel.mitevel.UseCase.Document.UserRepositoryHolder
import com.mitevel.mitevel.UseCase.Document.UserUnlocksUseCase
import com.mitevel.mitevel.UseCase.QA.ClearQuestionsUseCase
import com.mitevel.mitevel.UseCase.QA.DeleteQuestionUseCase
import com.mitevel.mitevel.UseCase.QA.FetchQuestionsUseCase
import com.mitevel.mitevel.UseCase.QA.GetQuestionAnswersUseCase
import com.mitevel.mitevel.UseCase.QA.PayForQaUseCase
import com.mitevel.mitevel.UseCase.QA.ImageSearchUseCase
import com.mitevel.mitevel.UseCase.QA.QuestionDeleteUseCase
import com.mitevel.mitevel.UseCase.QA.QuestionExtraUseCase
import com.mitevel.mitevel.UseCase.QA.QuestionFileUseCase
import com.mitevel.mitevel.UseCase.QA.QuestionOpenUseCase
import com.mitevel.mitevel.UseCase.QA.QuestionStatusUseCase
import com.mitevel.mitevel.UseCase.QA.ReportQuestionUseCase
import com.mitevel.mitevel.UseCase.User.LoginUseCase
import com.mitevel.mitevel.UseCase.User.UsernameChecker
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.PayForQaViewModel
import com.mitevel.mitevel.ViewModels.PaymentViewModel
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel
import com.mitevel.mitevel.ViewModels.QuestionViewModel
import com.mitevel.mitevel.ViewModels.RatingViewModel
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel
import com.mitevel.mitevel.ViewModels.ReportQuestionViewModel
import com.mitevel.mitevel.ViewModels.ReviewViewModel
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ViewModels.STI.UnratedAnswersViewModel
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel
import contexts.ContextWrapperFactory
import credentials.CredentialStore
import dagger.internal.Provider
import app.library.FileRepository
import app.helpers.AppHelper
import school.SchoolCallbackCredentials
import support.MultiHandler
import app.camera.controller.ObjectWrapper

/**
 * Implements the Dagger Provider interface typed as Any, so callers get an untyped object and must
 * cast it to the view model that matches the index they registered. The component field is read
 * directly only in the branches for indices 3 and 2; every other branch reaches the component
 * through dependencyProvider.component.
 */
class ViewModelFactoryProvider(
   val component: ApplicationComponentImpl,
   val dependencyProvider: RepositoryModule,
   val index: Int
) : Provider<Any> {

   /**
    * Dispatches on index and returns a newly built view model. For example, index 21 builds a
    * ReportQuestionUseCase over the rating repository and returns a ReportQuestionViewModel around
    * it, while index 28 matches no branch and throws AssertionError(28). Objects created with
    * constructors here are new on each call, but whether the values returned by the
    * dependencyProvider methods are shared depends on those methods.
    */
   override fun get(): Any {
      val deps = dependencyProvider

      // The when expression is the function result, so the last expression of each branch is what
      // get() returns; a branch that builds helper objects first must end with the view model
      // itself.
      return when (index) {
         27 -> {
            // All three feed use cases for index 27 read from the document repository, and each
            // gets it through its own documentRepository() call.
            val documentsLiveFeedUseCase = com.mitevel.mitevel.UseCase.Document.DocumentsLiveFeedUseCase(deps.documentRepository())
            val latestDashboardDocumentsLiveFeedUseCase = com.mitevel.mitevel.UseCase.Document.LatestDashboardDocumentsLiveFeedUseCase(deps.documentRepository())
            val latestSearchDocumentsLiveFeedUseCase = com.mitevel.mitevel.UseCase.Document.LatestSearchDocumentsLiveFeedUseCase(deps.documentRepository())
            
            UnlockedDocViewModel(
               documentsLiveFeedUseCase,
               latestDashboardDocumentsLiveFeedUseCase,
               latestSearchDocumentsLiveFeedUseCase
            )
         }
         
         // The four rating objects for index 16 are all built over the rating repository and
         // passed in the order the RatingViewModel constructor declares.
         16 -> {
            val ratingQueries = RatingQueries(deps.ratingRepository())
            val ratingSummaryQueries = RatingSummaryQueries(deps.ratingRepository())
            val ratingUseCase = RatingUseCase(deps.ratingRepository())
            val ratingUseCases = RatingUseCases(deps.ratingRepository())
            RatingViewModel(ratingQueries, ratingSummaryQueries, ratingUseCase, ratingUseCases)
         }
         
         // Reporting a question for index 21 goes through the rating repository, not the question
         // repository.
         21 -> {
            val reportQuestionUseCase = ReportQuestionUseCase(deps.ratingRepository())
            ReportQuestionViewModel(reportQuestionUseCase)
         }
         
         // Index 3 mixes a repository container taken from this provider's own component with the
         // application context and question repository reached through
         // dependencyProvider.component.
         3 -> {
            val configurationRepositoryContainer = component.createRepositoryContainer()
            val applicationComponent = deps.component
            // The application context comes from Hilt's generated context factory over the
            // component's appModule and is passed to NullChecks.checkNotNull before
            // ContextWrapperFactory receives it.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule)
            NullChecks.checkNotNull(context)
            // The wrapper feeds FileRepository, which together with the question repository backs
            // FileNamesUseCase; the index 23 branch rebuilds the same chain.
            val wrapperFactory = ContextWrapperFactory(context, 1)
            val fileRepository = FileRepository(wrapperFactory)
            val questionRepository = applicationComponent.createQuestionRepository()
            val fileNamesUseCase = FileNamesUseCase(fileRepository, questionRepository)
            
            ConfigurationViewModel(configurationRepositoryContainer, fileNamesUseCase, deps.getUserInformationUseCase())
         }
         
         // Index 6 assembles thirteen collaborators for DocumentPreviewViewModel. Document-based
         // ones use documentRepository(), and user-based ones use createQuestionRepository(),
         // called once per consumer, so whether they share one repository depends on that method.
         6 -> {
            val documentLiveFeedUseCase = DocumentLiveFeedUseCase(deps.documentRepository())
            val latestDocumentsLiveFeedUseCase = LatestDocumentsLiveFeedUseCase(deps.documentRepository())
            val applicationComponent = deps.component
            val questionAnswersLiveFeedUseCase = MultiHandler(applicationComponent.createQuestionRepository())
            // DocumentCacheUseCase is the only object in this branch that takes both the document
            // repository and the question repository.
            val getDocumentUseCase = DocumentCacheUseCase(deps.documentRepository(), applicationComponent.createQuestionRepository())
            val documentByIdsFeedUseCase = DocumentByIdsFeedUseCase(deps.documentRepository())
            val contentHolder = ContentHolder(deps.documentRepository())
            val usernameChecker = UsernameChecker(applicationComponent.createQuestionRepository())
            val userContext = deps.getUserInformationUseCase()
            // UserRepositoryHolder and UserFlagUseCase both get 0 as their second argument here,
            // while the index 13 and index 11 branches pass 1 to them.
            val userRepositoryHolder1 = UserRepositoryHolder(applicationComponent.createQuestionRepository(), 0)
            val userRepositoryHolder2 = UserFlagUseCase(applicationComponent.createQuestionRepository(), 0)
            // CallbackBinder is built empty and its documentRepository property is assigned before
            // the view model receives it, so the view model gets the binder already populated.
            val callbackBinder = CallbackBinder()
            callbackBinder.documentRepository = deps.documentRepository()
            val userContentHolder = UserContentHolder(deps.documentRepository())
            val userUnlocks = UserUnlocksUseCase(deps.documentRepository())
            DocumentPreviewViewModel(
               documentLiveFeedUseCase, latestDocumentsLiveFeedUseCase, questionAnswersLiveFeedUseCase,
               getDocumentUseCase, documentByIdsFeedUseCase, contentHolder,
               usernameChecker, userContext,
               userRepositoryHolder1, userRepositoryHolder2, callbackBinder, userContentHolder, userUnlocks
            )
         }
         
         // Index 25 builds the two course lookups first because GetRecommendedCoursesUseCase takes
         // them as constructor arguments and combines them with the question repository.
         25 -> {
            val getSuggestedCourses = com.mitevel.mitevel.UseCase.Course.GetSuggestedCoursesUseCase(deps.actionHandler())
            val getTaggedCourses = com.mitevel.mitevel.UseCase.Course.GetTaggedCoursesUseCase(deps.actionHandler())
            val getRecommendedCourses = com.mitevel.mitevel.UseCase.Course.GetRecommendedCoursesUseCase(
               getSuggestedCourses, getTaggedCourses, deps.component.createQuestionRepository()
            )
            // Saving selections uses the same actionHandler() source as the lookups, plus the
            // question repository.
            val saveSelectedCourses = com.mitevel.mitevel.UseCase.Course.SaveSelectedCoursesUseCase(
               deps.actionHandler(), deps.component.createQuestionRepository()
            )
            TagsViewModel(getRecommendedCourses, saveSelectedCourses)
         }
         
         // Index 19 wraps the document repository in a single related-documents use case.
         19 -> {
            val searchQualifiedName = RelatedDocumentsUseCase(deps.documentRepository())
            RelatedDocumentsViewModel(searchQualifiedName)
         }
         
         // Indices 18 and 20 each wrap the question repository in one use case; the status use
         // case goes to RelatedCoursesViewModel and the extra use case goes to
         // RelatedQuestionsViewModel.
         18 -> {
            val questionStatusLiveData = QuestionStatusUseCase(deps.questionRepository())
            RelatedCoursesViewModel(questionStatusLiveData)
         }
         
         20 -> {
            val questionExtraLiveData = QuestionExtraUseCase(deps.questionRepository())
            RelatedQuestionsViewModel(questionExtraLiveData)
         }
         
         // Index 2 wires the payment stack. PurchaseHandler receives its own
         // ProductsByTypeUseCase, separate from the one later passed to PaymentViewModel2, so the
         // two hold distinct use-case objects over the same payment repository.
         2 -> {
            // billingClientProvider.get() returns an untyped value that is cast to
            // BillingConnection, so the provider must yield that type or the cast throws
            // ClassCastException here.
            val purchaseHandler = com.mitevel.mitevel.UseCase.payment.PurchaseHandler(
               deps.paymentRepository(),
               deps.component.billingClientProvider.get() as BillingConnection,
               com.mitevel.mitevel.UseCase.payment.ProductsByTypeUseCase(deps.paymentRepository())
            )
            val getProductsByType = com.mitevel.mitevel.UseCase.payment.ProductsByTypeUseCase(deps.paymentRepository())
            val getPendingPurchases = com.mitevel.mitevel.UseCase.payment.PendingPurchasesUseCase(deps.paymentRepository())
            // The billing client provider is queried a second time for the flow launcher; whether
            // both casts see the same connection depends on that provider.
            val launchBillingFlow = com.mitevel.mitevel.UseCase.payment.BillingFlowLauncher(
               deps.component.billingClientProvider.get() as BillingConnection
            )
            
            // The update listener comes from this provider's own component rather than
            // dependencyProvider.component. It is cast to PurchaseUpdateHandler under the same
            // ClassCastException rule as the billing client.
            PaymentViewModel2(
               purchaseHandler, getProductsByType, getPendingPurchases,
               launchBillingFlow,
               component.billingUpdateListenerProvider.get() as com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler,
               deps.getUserInformationUseCase()
            )
         }
         
         // Index 12 gives AnswerFeedbackViewModel a delete use case and a fetch use case, both
         // built over questionRepository().
         12 -> {
            val questionDeleteUseCase = QuestionDeleteUseCase(deps.questionRepository())
            val questionsLiveFeedUseCase = FetchQuestionsUseCase(deps.questionRepository())
            
            com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel(
               questionDeleteUseCase, questionsLiveFeedUseCase
            )
         }
         
         // Index 4 needs only the user information use case.
         4 -> {
            com.mitevel.mitevel.ViewModels.course.CoursePageViewModel(deps.getUserInformationUseCase())
         }
         
         // Index 7 uses the aaq repository twice: once passed straight into ImageSearchUseCase,
         // and once through AaqContext, which is also an ImageSearchUseCase argument.
         7 -> {
            HomeViewModel(deps.getUserInformationUseCase(), ImageSearchUseCase(deps.aaqRepository(), com.mitevel.mitevel.UseCase.Search.AaqContext(deps.aaqRepository())))
         }
         
         // Indices 14 and 15 each wrap the question repository in one use case for their
         // payment-related view model.
         14 -> {
            PaymentWorkflowViewModel(GetQuestionAnswersUseCase(deps.questionRepository()))
         }
         
         15 -> {
            PayForQaViewModel(PayForQaUseCase(deps.questionRepository()))
         }
         
         // Index 17 hands the two repositories straight to UnratedAnswersViewModel, with no
         // use-case wrappers.
         17 -> {
            UnratedAnswersViewModel(deps.aaqRepository(), deps.questionRepository())
         }
         
         24 -> {
            // the dependencies are resolved but the view model takes none of them
            DeleteQuestionUseCase(deps.questionRepository())
            QuestionDeleteUseCase(deps.questionRepository())
            deps.getUserInformationUseCase()
            val reviewViewModel = ReviewViewModel()
            MutableLiveData<Any>()
            reviewViewModel
         }
         
         // Index 0 builds four of its five collaborators over abTestRepository(), each through a
         // separate call, and adds the user information use case.
         0 -> {
            ABTestViewModel(
               ObjectWrapper(deps.abTestRepository()),
               com.mitevel.mitevel.UseCase.ABTest.AbTestUseCase(deps.abTestRepository()),
               C_2(deps.abTestRepository()),
               com.mitevel.mitevel.Repositories.ActionHandler(deps.abTestRepository()),
               deps.getUserInformationUseCase()
            )
         }
         
         // The three search use cases for index 1 all take searchCallbackBinder(), which is called
         // once for each.
         1 -> {
            val searchHistoryUseCase = com.mitevel.mitevel.UseCase.Search.SearchHistoryUseCase(deps.searchCallbackBinder())
            val searchQueryUseCase = com.mitevel.mitevel.UseCase.Search.SearchQueryUseCase(deps.searchCallbackBinder())
            val searchSuggestionsUseCase = com.mitevel.mitevel.UseCase.Search.SearchSuggestionsUseCase(deps.searchCallbackBinder())
            com.mitevel.mitevel.ViewModels.SearchQueryViewModel(
               searchHistoryUseCase, searchQueryUseCase, searchSuggestionsUseCase
            )
         }
         
         // Index 5 builds PaymentViewModel with no arguments, so none of the module's dependencies
         // are resolved for it.
         5 -> {
            PaymentViewModel()
         }
         
         // Index 8 builds two separate SavedContentRepository chains, one for LibraryQueries and
         // one for LibraryUseCases. Each chain has its own LibraryRemoteDataSource over the
         // library service from the component's provider, cast to LibraryServiceKotlin.
         8 -> {
            com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel(
               LibraryQueries(com.mitevel.mitevel.Repositories.SavedContentRepository(LibraryRemoteDataSource(deps.component.libraryServiceKotlinProvider.get() as com.mitevel.mitevel.API.Services.LibraryServiceKotlin), AppSession(28))),
               LibraryUseCases(com.mitevel.mitevel.Repositories.SavedContentRepository(LibraryRemoteDataSource(deps.component.libraryServiceKotlinProvider.get() as com.mitevel.mitevel.API.Services.LibraryServiceKotlin), AppSession(28)))
            )
         }
         
         // Index 22 uses the same PayForQaUseCase and GetQuestionAnswersUseCase types as indices
         // 15 and 14, here as fresh instances alongside the two SMS use cases.
         22 -> {
            com.mitevel.mitevel.ui.sms.VerifyCodeViewModel(
               com.mitevel.mitevel.UseCase.sms.SendSmsUseCase(deps.questionRepository()),
               com.mitevel.mitevel.UseCase.sms.OptOutSmsUseCase(deps.questionRepository()),
               PayForQaUseCase(deps.questionRepository()),
               GetQuestionAnswersUseCase(deps.questionRepository())
            )
         }
         
         // Index 23 reads the user information use case first and then builds six more
         // collaborators. Four of them sit on createQuestionRepository() alone,
         // DocumentCacheUseCase takes both repositories, and FileNamesUseCase adds a file
         // repository.
         23 -> {
            val getUserInformationUseCase = deps.getUserInformationUseCase()
            val applicationComponent = deps.component
            val questionOpenUseCase = QuestionOpenUseCase(applicationComponent.createQuestionRepository())
            val documentCacheUseCase = DocumentCacheUseCase(deps.documentRepository(), applicationComponent.createQuestionRepository())
            val fetchUsersContext = com.mitevel.mitevel.UseCase.User.FetchUsersContext(applicationComponent.createQuestionRepository())
            val saveRecentSearchUseCase = com.mitevel.mitevel.UseCase.User.SaveRecentSearchUseCase(applicationComponent.createQuestionRepository())
            val userContext = com.mitevel.mitevel.UseCase.User.UserContext(applicationComponent.createQuestionRepository())
            // These are the same context, null-check and file repository steps as in the index 3
            // branch, here with the wrapper built inline.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule)
            NullChecks.checkNotNull(context)
            val fileRepository = FileRepository(ContextWrapperFactory(context, 1))
            val fileNamesUseCase = FileNamesUseCase(
               fileRepository,
               applicationComponent.createQuestionRepository()
            )
            com.mitevel.mitevel.ui.search.SearchViewModel(
               getUserInformationUseCase,
               questionOpenUseCase,
               documentCacheUseCase,
               fetchUsersContext,
               saveRecentSearchUseCase,
               userContext,
               fileNamesUseCase
            )
         }
         
         9 -> {
            // the login repository is resolved before the helper is built
            deps.loginRepository()
            // LoginUseCase is the only login piece here built over createQuestionRepository(); the
            // five account use cases each call loginRepository() again.
            LoginViewModel(
               AppHelper(25),
               LoginUseCase(deps.component.createQuestionRepository()),
               com.mitevel.mitevel.UseCase.Account.FacebookLoginUseCase(deps.loginRepository()),
               com.mitevel.mitevel.UseCase.Account.TokenLoginUseCase(deps.loginRepository()),
               com.mitevel.mitevel.UseCase.Account.AccountOptionsUseCase(deps.loginRepository()),
               com.mitevel.mitevel.UseCase.Account.SocialLoginUseCase(deps.loginRepository()),
               com.mitevel.mitevel.UseCase.Account.ForgotPasswordUseCase(deps.loginRepository())
            )
         }
         
         // For index 10, six notification use cases each take their own notificationRepository()
         // call. The UsernameChecker among them is built over the question repository, as in the
         // index 6 and 13 branches.
         10 -> {
            com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel(
               com.mitevel.mitevel.UseCase.Notifications.FetchNotificationsBeforeUseCase(deps.notificationRepository()),
               com.mitevel.mitevel.UseCase.Notifications.SaveNotificationUseCase(deps.notificationRepository()),
               com.mitevel.mitevel.UseCase.Notifications.DeleteNotificationUseCase(deps.notificationRepository()),
               com.mitevel.mitevel.UseCase.User.UsernameChecker(deps.component.createQuestionRepository()),
               com.mitevel.mitevel.UseCase.Notifications.GetLatestNotificationUseCase(deps.notificationRepository()),
               com.mitevel.mitevel.UseCase.Notifications.ClearNotificationsUseCase(deps.notificationRepository()),
               com.mitevel.mitevel.UseCase.Notifications.GetNotificationSourceUseCase(deps.notificationRepository())
            )
         }
         
         // Index 11 builds ProfileSettingsViewModel. Its log-out part uses two LogOutUseCase
         // instances made from parallel inputs: one is wrapped in LogOutContext and the other is
         // passed directly.
         11 -> {
            val getUserInformationUseCase = deps.getUserInformationUseCase()
            val applicationComponent = deps.component
            val userFlagUseCase = com.mitevel.mitevel.UseCase.Document.UserFlagUseCase(applicationComponent.createQuestionRepository(), 1)
            val fetchUserUseCase = com.mitevel.mitevel.UseCase.User.FetchUserUseCase(applicationComponent.createQuestionRepository())
            val logOutUseCase2 = com.mitevel.mitevel.UseCase.User.LogOutUseCase2(applicationComponent.createQuestionRepository())
            val contentHolder = com.mitevel.mitevel.Repositories.ContentHolder(applicationComponent.createQuestionRepository())
            // These two repositories, together with the container and context below, feed only the
            // LogOutUseCase that LogOutContext wraps. They are kept apart from the ones used for
            // the LogOutUseCase that is passed directly.
            val logOutContextRepository = applicationComponent.createQuestionRepository()
            val innerLogOutRepository = applicationComponent.createQuestionRepository()
            val innerRepositoryContainer = applicationComponent.createRepositoryContainer()
            // The context goes through NullChecks.checkNotNull before LogOutUseCase receives it,
            // and the same step repeats for the second instance.
            val innerContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule)
            NullChecks.checkNotNull(innerContext)
            // credentialProvider.get() is cast to CredentialStore here and again for the second
            // instance; if it yields another type, either cast throws ClassCastException.
            val innerLogOutUseCase = com.mitevel.mitevel.UseCase.User.LogOutUseCase(
               innerLogOutRepository,
               innerRepositoryContainer,
               innerContext,
               applicationComponent.credentialProvider.get() as CredentialStore
            )
            // LogOutContext takes the already built innerLogOutUseCase, so that use case must
            // exist before this constructor runs.
            val logOutContext = com.mitevel.mitevel.UseCase.User.LogOutContext(
               logOutContextRepository,
               innerLogOutUseCase
            )
            val logOutRepository = applicationComponent.createQuestionRepository()
            val repositoryContainer = applicationComponent.createRepositoryContainer()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule)
            NullChecks.checkNotNull(context)
            val logOutUseCase = com.mitevel.mitevel.UseCase.User.LogOutUseCase(
               logOutRepository,
               repositoryContainer,
               context,
               applicationComponent.credentialProvider.get() as CredentialStore
            )
            val uploadProfileImageUseCase = com.mitevel.mitevel.UseCase.User.UploadProfileImageUseCase(applicationComponent.createQuestionRepository())
            val setConsentUseCase = com.mitevel.mitevel.UseCase.User.SetConsentUseCase(applicationComponent.createQuestionRepository())
            // The last argument, C_2 over abTestRepository(), is built inline rather than held in
            // a local.
            com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel(
               getUserInformationUseCase,
               userFlagUseCase,
               fetchUserUseCase,
               logOutUseCase2,
               contentHolder,
               logOutContext,
               logOutUseCase,
               uploadProfileImageUseCase,
               setConsentUseCase,
               C_2(deps.abTestRepository())
            )
         }
         
         // Index 13 composes its question loader in layers. GetQuestionDetailsUseCase feeds
         // QuestionDataUseCase, which together with QuestionTaxonomyUseCase feeds
         // GetQuestionUseCase3, so these lines must stay in this order.
         13 -> {
            val questionDetailsUseCase =
               com.mitevel.mitevel.UseCase.QA.GetQuestionDetailsUseCase(deps.questionRepository())
            val questionDataUseCase = 
               com.mitevel.mitevel.UseCase.QA.QuestionDataUseCase(questionDetailsUseCase, deps.questionRepository())
            val questionTaxonomyUseCase = 
               com.mitevel.mitevel.UseCase.QA.QuestionTaxonomyUseCase(deps.questionRepository())
            val applicationComponent = deps.component
            // GetQuestionUseCase3 also receives a ConfigurableHandler and an AppSession, each
            // built over its own createQuestionRepository() call.
            val getQuestionUseCase = com.mitevel.mitevel.UseCase.QA.GetQuestionUseCase3(
               questionDataUseCase,
               questionTaxonomyUseCase,
               com.mitevel.mitevel.API.ConfigurableHandler(applicationComponent.createQuestionRepository()),
               AppSession(applicationComponent.createQuestionRepository())
            )
            // The attachment and download collaborators below draw on two sources.
            // GetAttachmentUseCase uses the module's questionRepository(), and the rest use the
            // component's createQuestionRepository().
            val attachmentUseCase =
               com.mitevel.mitevel.UseCase.QA.GetAttachmentUseCase(deps.questionRepository())
            val attachmentDownloader =
               ObjectWrapper(applicationComponent.createQuestionRepository())
            val saveSaltUseCase =
               com.mitevel.mitevel.UseCase.QA.SaveAttachmentSaltUseCase(
                  applicationComponent.createQuestionRepository()
               )
            val schoolCallbackCredentials =
               SchoolCallbackCredentials(applicationComponent.createQuestionRepository())
            val documentDownloader =
               C_2(applicationComponent.createQuestionRepository())

            val getNamesUseCase =
               QuestionOpenUseCase(applicationComponent.createQuestionRepository())

            val usernameChecker = com.mitevel.mitevel.UseCase.User.UsernameChecker(applicationComponent.createQuestionRepository())
            val userContext = deps.getUserInformationUseCase()
            // UserRepositoryHolder gets 1 here, whereas the index 6 branch passes 0.
            val userRepositoryHolder = com.mitevel.mitevel.UseCase.Document.UserRepositoryHolder(applicationComponent.createQuestionRepository(), 1)
            val actionHandler = com.mitevel.mitevel.Repositories.ActionHandler(applicationComponent.createQuestionRepository())
            QuestionViewModel(
               getQuestionUseCase, attachmentUseCase, attachmentDownloader, saveSaltUseCase,
               schoolCallbackCredentials, documentDownloader, getNamesUseCase, usernameChecker, userContext, userRepositoryHolder, actionHandler
            )
         }
         
         // Index 26 passes the user information use case and seven question use cases, each over
         // its own questionRepository() call, in constructor order.
         26 -> {
            com.mitevel.mitevel.ViewModels.QA.AskQuestionViewModel(
               deps.getUserInformationUseCase(),
               DeleteQuestionUseCase(deps.questionRepository()),
               QuestionDeleteUseCase(deps.questionRepository()),
               QuestionFileUseCase(deps.questionRepository()),
               com.mitevel.mitevel.UseCase.QA.CreateTutorQuestionUseCase(deps.questionRepository()),
               com.mitevel.mitevel.UseCase.QA.GetQuestionUseCase2(deps.questionRepository()),
               PayForQaUseCase(deps.questionRepository()),
               ClearQuestionsUseCase(deps.questionRepository())
            )
         }
         
         else -> throw AssertionError(index)
      }
   }
}
