/*
 * Builds twenty-eight ViewModelFactoryProvider objects, with ids 0 through 27, each given the
 * application component and this module. It hands them to Hilt as a map from view model class
 * names to providers. A class name is paired with a provider purely by list position, so the field
 * order, the id passed in init and the index in both lists in getHiltViewModelMap must all line
 * up. Separately, the repository methods assemble repositories and data sources on demand from
 * services fetched through the component's providers. The assisted view model map is always empty.
 */
package com.mitevel.mitevel.Application

import androidx.compose.ui.node.j0_2
import app.billing.BillingClient
import com.mitevel.mitevel.API.Services.ABTestServiceKotlin
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin
import com.mitevel.mitevel.API.Services.LoginService
import com.mitevel.mitevel.API.Services.NotificationService
import com.mitevel.mitevel.API.Services.PaymentServiceKotlin
import com.mitevel.mitevel.API.Services.QAServiceKotlin
import com.mitevel.mitevel.API.Services.RatingServiceKotlin
import com.mitevel.mitevel.API.Services.SchoolServiceKotlin
import com.mitevel.mitevel.API.Services.SearchServiceKotlin
import com.mitevel.mitevel.DataSource.Local.NotificationLocalDataSource
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteSource
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteSource
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.LoginRemoteSource
import com.mitevel.mitevel.DataSource.Remote.NotificationRemoteSource
import com.mitevel.mitevel.DataSource.Remote.PaymentRemoteDataSource
import com.mitevel.mitevel.Persistence.TemporaryAppData
import com.mitevel.mitevel.DataSource.Remote.QARemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.RatingRemoteSource
import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteSource
import com.mitevel.mitevel.DataSource.Remote.SearchRemoteSource
import com.mitevel.mitevel.Repositories.AbTestRepository
import com.mitevel.mitevel.Repositories.CoursesRepository
import com.mitevel.mitevel.Repositories.GetLoginRepository
import com.mitevel.mitevel.Repositories.NotificationRepository
import com.mitevel.mitevel.Repositories.PaymentRepository
import com.mitevel.mitevel.Repositories.QuestionRepository
import com.mitevel.mitevel.Repositories.RatingRepository
import com.mitevel.mitevel.UseCase.User.UserProvider
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import dispatch.SyncDispatcher
import documents.DocumentRepository
import com.mitevel.mitevel.Repositories.ContentHolder
import prefs.RatingCache

/**
 * One provider per id, 0 through 27, each built with the component and this module. A field's id
 * must match the branch of the same type in ServiceFactory, so renumbering one side means
 * renumbering the other.
 */
class RepositoryModule(val component: ApplicationComponentImpl, viewModelComponent: ViewModelComponent) : dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * These fields are assigned only in init, in this order, with ids equal to their position:
     * analyticsServiceProvider is 0 and notificationServiceProvider is 27. getHiltViewModelMap
     * lists them in the same order. So the provider with id 13, temporaryAppDataProvider, is the
     * one paired with the fourteenth class name, ViewModels.QuestionViewModel.
     */
    val analyticsServiceProvider: ViewModelFactoryProvider
    val retrofitProvider: ViewModelFactoryProvider
    val gsonConverterFactoryProvider: ViewModelFactoryProvider
    val cookieJarProvider: ViewModelFactoryProvider
    val networkTrackingPluginProvider: ViewModelFactoryProvider
    val autocompleteServiceProvider: ViewModelFactoryProvider
    val coursesServiceProvider: ViewModelFactoryProvider
    val documentServiceProvider: ViewModelFactoryProvider
    val qaServiceProvider: ViewModelFactoryProvider
    val qaServiceKotlinProvider: ViewModelFactoryProvider
    val ratingServiceProvider: ViewModelFactoryProvider
    val ratingServiceKotlinProvider: ViewModelFactoryProvider
    val userServiceProvider: ViewModelFactoryProvider
    val temporaryAppDataProvider: ViewModelFactoryProvider
    val deviceServiceProvider: ViewModelFactoryProvider
    val assetsServiceProvider: ViewModelFactoryProvider
    val userServiceKotlinProvider: ViewModelFactoryProvider
    val contextStoreProvider: ViewModelFactoryProvider
    val abTestServiceKotlinProvider: ViewModelFactoryProvider
    val schoolServiceKotlinProvider: ViewModelFactoryProvider
    val paymentServiceKotlinProvider: ViewModelFactoryProvider
    val billingClientProvider: ViewModelFactoryProvider
    val billingUpdateListenerProvider: ViewModelFactoryProvider
    val documentServiceKotlinProvider: ViewModelFactoryProvider
    val searchServiceKotlinProvider: ViewModelFactoryProvider
    val libraryServiceKotlinProvider: ViewModelFactoryProvider
    val loginServiceProvider: ViewModelFactoryProvider
    val notificationServiceProvider: ViewModelFactoryProvider

    /**
     * Each provider is created with this module while its constructor is still running. The ids
     * are positional and must not be swapped between fields.
     */
    init {
        // this is handed out before the constructor finishes. A provider that read this module's
        // fields while being constructed would see null for every field assigned below its own
        // line, because those vals are not yet set.
        analyticsServiceProvider = ViewModelFactoryProvider(component, this, 0)
        retrofitProvider = ViewModelFactoryProvider(component, this, 1)
        gsonConverterFactoryProvider = ViewModelFactoryProvider(component, this, 2)
        cookieJarProvider = ViewModelFactoryProvider(component, this, 3)
        networkTrackingPluginProvider = ViewModelFactoryProvider(component, this, 4)
        autocompleteServiceProvider = ViewModelFactoryProvider(component, this, 5)
        coursesServiceProvider = ViewModelFactoryProvider(component, this, 6)
        documentServiceProvider = ViewModelFactoryProvider(component, this, 7)
        qaServiceProvider = ViewModelFactoryProvider(component, this, 8)
        qaServiceKotlinProvider = ViewModelFactoryProvider(component, this, 9)
        ratingServiceProvider = ViewModelFactoryProvider(component, this, 10)
        ratingServiceKotlinProvider = ViewModelFactoryProvider(component, this, 11)
        userServiceProvider = ViewModelFactoryProvider(component, this, 12)
        temporaryAppDataProvider = ViewModelFactoryProvider(component, this, 13)
        deviceServiceProvider = ViewModelFactoryProvider(component, this, 14)
        assetsServiceProvider = ViewModelFactoryProvider(component, this, 15)
        userServiceKotlinProvider = ViewModelFactoryProvider(component, this, 16)
        contextStoreProvider = ViewModelFactoryProvider(component, this, 17)
        abTestServiceKotlinProvider = ViewModelFactoryProvider(component, this, 18)
        schoolServiceKotlinProvider = ViewModelFactoryProvider(component, this, 19)
        paymentServiceKotlinProvider = ViewModelFactoryProvider(component, this, 20)
        billingClientProvider = ViewModelFactoryProvider(component, this, 21)
        billingUpdateListenerProvider = ViewModelFactoryProvider(component, this, 22)
        documentServiceKotlinProvider = ViewModelFactoryProvider(component, this, 23)
        searchServiceKotlinProvider = ViewModelFactoryProvider(component, this, 24)
        libraryServiceKotlinProvider = ViewModelFactoryProvider(component, this, 25)
        loginServiceProvider = ViewModelFactoryProvider(component, this, 26)
        notificationServiceProvider = ViewModelFactoryProvider(component, this, 27)
    }

    /**
     * Repository methods build a new repository on every call. They fetch services through
     * component's providers, not through this module's own provider fields.
     */
    fun aaqRepository(): j0_2 {
        // The search source and the Q&A service are each fetched through their own provider, the
        // ones registered here as ids 24 and 9.
        return j0_2(SearchRemoteSource(component.searchServiceKotlinProvider.get() as SearchServiceKotlin), component.qaServiceKotlinProvider.get() as QAServiceKotlin)
    }

    fun abTestRepository(): AbTestRepository {
        // Each call pairs a new SwitchingHandler with a new remote source over the A/B test
        // service. A ClassCastException here means the component's provider returned something
        // other than ABTestServiceKotlin.
        return AbTestRepository(SwitchingHandler(24), ABTestRemoteSource(component.abTestServiceKotlinProvider.get() as ABTestServiceKotlin))
    }

    fun coursesRepository(): CoursesRepository {
        // The service comes from component.coursesServiceKotlinProvider, which has no matching
        // field among the 28 here. coursesServiceProvider, id 6, is a separate provider and this
        // method does not use it.
        return CoursesRepository(CoursesRemoteSource(component.coursesServiceKotlinProvider.get() as CoursesServiceKotlin))
    }

    fun documentRepository(): DocumentRepository {
        // Each call pairs a fresh remote source with a fresh SyncDispatcher, so two
        // DocumentRepository instances from separate calls share neither.
        return DocumentRepository(DocumentRemoteDataSource(component.documentServiceKotlinProvider.get() as DocumentServiceKotlin), SyncDispatcher(24))
    }

    fun userProvider(): UserProvider {
        // Construction is delegated to component.createQuestionRepository rather than to
        // questionRepository() here.
        return UserProvider(component.createQuestionRepository())
    }

    fun loginRepository(): GetLoginRepository {
        return GetLoginRepository(LoginRemoteSource(component.loginServiceProvider.get() as LoginService))
    }

    fun notificationRepository(): NotificationRepository {
        // A new NotificationLocalDataSource is created on each call alongside the remote source,
        // so repositories from separate calls hold different local source instances.
        return NotificationRepository(NotificationLocalDataSource(), NotificationRemoteSource(component.notificationServiceProvider.get() as NotificationService))
    }

    /**
     * The result of component.ratingCacheProvider is cast to TemporaryAppData here but to
     * RatingCache in ratingRepository. Both casts succeed only while that provider returns an
     * object of a type that is both.
     */
    fun paymentRepository(): PaymentRepository {
        // The billing client and the RatingCache both come from component providers. Their ids
        // here are 21 and 13, where branch 13 of ServiceFactory constructs a new RatingCache on
        // each call.
        return PaymentRepository(PaymentRemoteDataSource(component.paymentServiceKotlinProvider.get() as PaymentServiceKotlin), component.billingClientProvider.get() as BillingClient, component.ratingCacheProvider.get() as TemporaryAppData)
    }

    fun questionRepository(): QuestionRepository {
        // This uses the same component.qaServiceKotlinProvider as aaqRepository, which passes that
        // service straight to j0_2 without wrapping it in a QARemoteDataSource.
        return QuestionRepository(QARemoteDataSource(component.qaServiceKotlinProvider.get() as QAServiceKotlin))
    }

    fun ratingRepository(): RatingRepository {
        // The cast throws ClassCastException if the provider yields another type. The remote
        // source and holder below are then never built.
        val ratingService = component.ratingServiceKotlinProvider.get() as RatingServiceKotlin
        val ratingRemoteSource = RatingRemoteSource(ratingService)
        // The RatingCache is wrapped in a ContentHolder before being passed in. content is set
        // before the repository is constructed, so the repository never receives an empty holder
        // from this method.
        val temporaryAppData = component.ratingCacheProvider.get() as RatingCache
        val holder = ContentHolder()
        holder.content = temporaryAppData
        return RatingRepository(ratingRemoteSource, holder)
    }

    /**
     * Despite the method name, this returns a ContentHolder whose content is a SchoolRemoteSource
     * built on the school service, not the SchoolRepository itself.
     */
    fun schoolRepository(): ContentHolder {
        val schoolService = component.schoolServiceKotlinProvider.get() as SchoolServiceKotlin
        val schoolRemoteDataSource = SchoolRemoteSource(schoolService)
        val holder = ContentHolder()
        holder.content = schoolRemoteDataSource
        return holder
    }

    /**
     * The view model providers by class name, keyed and ordered as AppComponent.buildFeatureFlags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // The order must match the names list below element for element. Only the index links a
        // provider to a class name; the field name plays no part in the pairing.
        val providers = listOf(analyticsServiceProvider,
            retrofitProvider,
            gsonConverterFactoryProvider,
            cookieJarProvider,
            networkTrackingPluginProvider,
            autocompleteServiceProvider,
            coursesServiceProvider,
            documentServiceProvider,
            qaServiceProvider,
            qaServiceKotlinProvider,
            ratingServiceProvider,
            ratingServiceKotlinProvider,
            userServiceProvider,
            temporaryAppDataProvider,
            deviceServiceProvider,
            assetsServiceProvider,
            userServiceKotlinProvider,
            contextStoreProvider,
            abTestServiceKotlinProvider,
            schoolServiceKotlinProvider,
            paymentServiceKotlinProvider,
            billingClientProvider,
            billingUpdateListenerProvider,
            documentServiceKotlinProvider,
            searchServiceKotlinProvider,
            libraryServiceKotlinProvider,
            loginServiceProvider,
            notificationServiceProvider)
        // The names are relative to the package prefix that is added when the map is filled. Both
        // lists hold 28 entries.
        val names = listOf("ViewModels.ABTest.ABTestViewModel",
            "ViewModels.SearchQueryViewModel",
            "ViewModels.PaymentViewModel2",
            "ViewModels.ConfigurationViewModel",
            "ViewModels.course.CoursePageViewModel",
            "ViewModels.PaymentViewModel",
            "ViewModels.DocumentPreviewViewModel",
            "ViewModels.Home.HomeViewModel",
            "ViewModels.Library.DashboardLibraryViewModel",
            "ViewModels.LoginViewModel",
            "ViewModels.CameraFirst.NotificationsViewModel",
            "ViewModels.profile.ProfileSettingsViewModel",
            "ViewModels.STI.AnswerFeedbackViewModel",
            "ViewModels.QuestionViewModel",
            "ViewModels.PaymentWorkflowViewModel",
            "ViewModels.PayForQaViewModel",
            "ViewModels.RatingViewModel",
            "ViewModels.STI.UnratedAnswersViewModel",
            "ViewModels.RelatedCoursesViewModel",
            "ViewModels.RelatedDocumentsViewModel",
            "ViewModels.RelatedQuestionsViewModel",
            "ViewModels.ReportQuestionViewModel",
            "ui.sms.VerifyCodeViewModel",
            "ui.search.SearchViewModel",
            "ViewModels.ReviewViewModel",
            "ViewModels.Tags.TagsViewModel",
            "ViewModels.QA.AskQuestionViewModel",
            "ViewModels.UnlockedDocViewModel")
        // ImmutableMap keeps insertion order, so the map iterates in the same order as the two
        // lists.
        val map = ImmutableMap.builder<String, javax.inject.Provider<ViewModel>>()
        // For i = 0, the key becomes com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel and the
        // value is analyticsServiceProvider. The cast is unchecked because of generic erasure, so
        // a provider yielding a non-ViewModel fails only when its result is used. A names list
        // longer than providers would throw IndexOutOfBoundsException, and a shorter one would
        // leave the trailing providers out of the map.
        names.forEachIndexed { i, name -> map.put("com.mitevel.mitevel." + name, providers[i] as javax.inject.Provider<ViewModel>) }
        // buildOrThrow rejects duplicate keys with IllegalArgumentException, so a name listed
        // twice fails each time this method runs. LazyClassKeyMap then presents the string keys as
        // class keys.
        return LazyClassKeyMap.of(map.buildOrThrow())
    }

    /**
     * This map is always empty, so no view model class here is offered an assisted factory; every
     * entry has to come through the map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()
}
