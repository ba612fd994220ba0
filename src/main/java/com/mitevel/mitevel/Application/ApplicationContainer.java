package com.mitevel.mitevel.Application;

import android.content.Context;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Services.ABTestService;
import com.mitevel.mitevel.API.Services.ABTestServiceKotlin;
import com.mitevel.mitevel.API.Services.AnalyticsService;
import com.mitevel.mitevel.API.Services.AutocompleteService;
import com.mitevel.mitevel.API.Services.ContentViewService;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin;
import com.mitevel.mitevel.API.Services.DeviceService;
import com.mitevel.mitevel.API.Services.DocumentService;
import com.mitevel.mitevel.API.Services.MathPixServiceKotlin;
import com.mitevel.mitevel.API.Services.NotificationService;
import com.mitevel.mitevel.API.Services.OnboardingService;
import com.mitevel.mitevel.API.Services.PaymentService;
import com.mitevel.mitevel.API.Services.QAService;
import com.mitevel.mitevel.API.Services.QAServiceKotlin;
import com.mitevel.mitevel.API.Services.RatingService;
import com.mitevel.mitevel.API.Services.RatingServiceKotlin;
import com.mitevel.mitevel.API.Services.SearchServiceKotlin;
import com.mitevel.mitevel.API.Services.SolverQuestionService;
import com.mitevel.mitevel.API.Services.SymbolabService;
import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin;
import com.mitevel.mitevel.API.Services.UserService;
import com.mitevel.mitevel.API.Services.UserServiceKotlin;
import com.mitevel.mitevel.di.*;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import retrofit2.Retrofit;

/**
 * The application's DI container while the Hilt component (DaggerMyApplication_HiltComponents_SingletonC)
 * waits in pending/ with the activities, fragments and view models it injects (README): it holds
 * the application context module and, as the component does, serves RestClient's entry points from
 * NetworkModule (one cookie jar and one Retrofit per host). BaseApplication builds it once through
 * its component manager.
 */
public final class ApplicationContainer implements GeneratedComponent, dagger.hilt.internal.GeneratedComponent,
        RestClient.ABTestServiceEntryPoint,
        RestClient.ABTestServiceKotlinEntryPoint,
        RestClient.AnalyticsServiceEntryPoint,
        RestClient.AutocompleteServiceEntryPoint,
        RestClient.ContentViewServiceEntryPoint,
        RestClient.CoursesServiceEntryPoint,
        RestClient.CoursesServiceKotlinEntryPoint,
        RestClient.DeviceServiceEntryPoint,
        RestClient.DocumentServiceEntryPoint,
        RestClient.MathPixServiceKotlinEntryPoint,
        RestClient.NotificationServiceEntryPoint,
        RestClient.OnboardingServiceEntryPoint,
        RestClient.PaymentServiceEntryPoint,
        RestClient.QAServiceEntryPoint,
        RestClient.QAServiceKotlinEntryPoint,
        RestClient.RatingServiceEntryPoint,
        RestClient.RatingServiceKotlinEntryPoint,
        RestClient.SearchServiceKotlinEntryPoint,
        RestClient.SolverQuestionServiceEntryPoint,
        RestClient.SymbolabServiceEntryPoint,
        RestClient.SymbolabServiceKotlinEntryPoint,
        RestClient.UserServiceEntryPoint,
        RestClient.UserServiceKotlinEntryPoint,
        RestClient.ClearableCookieJarEntryPoint,
        RestClient.RetrofitEntryPoint {
    private final ApplicationContextModule applicationContextModule;
    private ClearableCookieJar cookieJar;
    private Retrofit chRetrofit, mathRetrofit, symbolabRetrofit;

    public ApplicationContainer(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public Context getApplicationContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    @Override
    public synchronized ClearableCookieJar getClearableCookieJar() {
        if (cookieJar == null) cookieJar = NetworkModule_ProvidesCookieJarFactory.providesCookieJar();
        return cookieJar;
    }

    @Override
    public Retrofit getRetrofit() {
        return chRetrofit();
    }

    private synchronized Retrofit chRetrofit() {
        if (chRetrofit == null) chRetrofit = NetworkModule_ProvidesCHRetrofitBuilderFactory.providesCHRetrofitBuilder(
                NetworkModule_ProvidesGsonConverterFactoryFactory.providesGsonConverterFactory(),
                NetworkModule_ProvidesCHOkHttpClientFactory.providesCHOkHttpClient(getClearableCookieJar(),
                        NetworkModule_ProvidesChProtectionFactory.providesChProtection(getApplicationContext())));
        return chRetrofit;
    }

    private synchronized Retrofit mathRetrofit() {
        if (mathRetrofit == null) mathRetrofit = NetworkModule_ProvidesMathRetrofitBuilderFactory.providesMathRetrofitBuilder(
                NetworkModule_ProvidesGsonConverterFactoryFactory.providesGsonConverterFactory(),
                NetworkModule_ProvidesMathHttpClientFactory.providesMathHttpClient(
                        NetworkModule_ProvidesMathPixProtectionFactory.providesMathPixProtection(getApplicationContext())));
        return mathRetrofit;
    }

    private synchronized Retrofit symbolabRetrofit() {
        if (symbolabRetrofit == null) symbolabRetrofit = NetworkModule_ProvidesSymbolabRetrofitBuilderFactory.providesSymbolabRetrofitBuilder(
                NetworkModule_ProvidesGsonConverterFactoryFactory.providesGsonConverterFactory(),
                NetworkModule_ProvidesSymbolabHttpClientFactory.providesSymbolabHttpClient(getClearableCookieJar(),
                        NetworkModule_ProvidesSymbolabProtectionFactory.providesSymbolabProtection(getApplicationContext())));
        return symbolabRetrofit;
    }

    @Override
    public ABTestService getABTestService() {
        return NetworkModule_ProvidesABTestServiceFactory.providesABTestService(chRetrofit());
    }

    @Override
    public ABTestServiceKotlin getABTestServiceKotlin() {
        return NetworkModule_ProvidesABTestServiceKotlinFactory.providesABTestServiceKotlin(chRetrofit());
    }

    @Override
    public AnalyticsService getAnalyticsService() {
        return NetworkModule_ProvidesAnalyticsServiceFactory.providesAnalyticsService(chRetrofit());
    }

    @Override
    public AutocompleteService getAutocompleteService() {
        return NetworkModule_ProvidesAutocompleteServiceFactory.providesAutocompleteService(chRetrofit());
    }

    @Override
    public ContentViewService getContentViewService() {
        return NetworkModule_ProvidesContentViewServiceFactory.providesContentViewService(chRetrofit());
    }

    @Override
    public CoursesService getCoursesService() {
        return NetworkModule_ProvidesCoursesServiceFactory.providesCoursesService(chRetrofit());
    }

    @Override
    public CoursesServiceKotlin getCoursesServiceKotlin() {
        return NetworkModule_ProvidesCoursesServiceKotlinFactory.providesCoursesServiceKotlin(chRetrofit());
    }

    @Override
    public DeviceService getDeviceService() {
        return NetworkModule_ProvidesDeviceServiceFactory.providesDeviceService(chRetrofit());
    }

    @Override
    public DocumentService getDocumentService() {
        return NetworkModule_ProvidesDocumentServiceFactory.providesDocumentService(chRetrofit());
    }

    @Override
    public MathPixServiceKotlin getMathPixServiceKotlin() {
        return NetworkModule_ProvidesMathPixServiceKotlinFactory.providesMathPixServiceKotlin(mathRetrofit());
    }

    @Override
    public NotificationService getNotificationsService() {
        return NetworkModule_ProvidesNotificationServiceFactory.providesNotificationService(chRetrofit());
    }

    @Override
    public OnboardingService getOnboardingService() {
        return NetworkModule_ProvidesOnboardingServiceFactory.providesOnboardingService(chRetrofit());
    }

    @Override
    public PaymentService getPaymentService() {
        return NetworkModule_ProvidesPaymentServiceFactory.providesPaymentService(chRetrofit());
    }

    @Override
    public QAService getQAService() {
        return NetworkModule_ProvidesQAServiceFactory.providesQAService(chRetrofit());
    }

    @Override
    public QAServiceKotlin getQAServiceKotlin() {
        return NetworkModule_ProvidesQAServiceKotlinFactory.providesQAServiceKotlin(chRetrofit());
    }

    @Override
    public RatingService getRatingService() {
        return NetworkModule_ProvidesRatingServiceFactory.providesRatingService(chRetrofit());
    }

    @Override
    public RatingServiceKotlin getRatingServiceKotlin() {
        return NetworkModule_ProvidesRatingServiceKotlinFactory.providesRatingServiceKotlin(chRetrofit());
    }

    @Override
    public SearchServiceKotlin getSearchServiceKotlin() {
        return NetworkModule_ProvidesSearchServiceKotlinFactory.providesSearchServiceKotlin(chRetrofit());
    }

    @Override
    public SolverQuestionService getSolverQuestionService() {
        return NetworkModule_ProvidesSolverQuestionServiceFactory.providesSolverQuestionService(chRetrofit());
    }

    @Override
    public SymbolabService getSymbolabService() {
        return NetworkModule_ProvidesSymbolabServiceFactory.providesSymbolabService(symbolabRetrofit());
    }

    @Override
    public SymbolabServiceKotlin getSymbolabServiceKotlin() {
        return NetworkModule_ProvidesSymbolabServiceKotlinFactory.providesSymbolabServiceKotlin(symbolabRetrofit());
    }

    @Override
    public UserService getUserService() {
        return NetworkModule_ProvidesUserServiceFactory.providesUserService(chRetrofit());
    }

    @Override
    public UserServiceKotlin getUserServiceKotlin() {
        return NetworkModule_ProvidesUserServiceKotlinFactory.providesUserServiceKotlin(chRetrofit());
    }
}
