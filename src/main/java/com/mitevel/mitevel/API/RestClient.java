/*
 * Gives code outside Hilt injection a static way to reach the Retrofit services, the Retrofit
 * itself and the cookie jar. get() lazily creates one RestClient, which holds no state of its own.
 * Every getter asks EntryPointAccessors for the matching entry-point interface declared below and
 * calls that interface's single method, so it returns whatever the singleton component binds. A
 * lookup works only once MyApplication.getAppContext() returns the Hilt application, because every
 * lookup starts there.
 */
package com.mitevel.mitevel.API;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.mitevel.mitevel.API.Services.ABTestService;
import com.mitevel.mitevel.API.Services.ABTestServiceKotlin;
import com.mitevel.mitevel.API.Services.AnalyticsService;
import com.mitevel.mitevel.API.Services.AutocompleteService;
import com.mitevel.mitevel.API.Services.ContentViewService;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin;
import com.mitevel.mitevel.API.Services.DeviceService;
import com.mitevel.mitevel.API.Services.DocumentService;
import com.mitevel.mitevel.API.Services.MathPixService;
import com.mitevel.mitevel.API.Services.MathPixServiceKotlin;
import com.mitevel.mitevel.API.Services.NotificationService;
import com.mitevel.mitevel.API.Services.OnboardingService;
import com.mitevel.mitevel.API.Services.PaymentService;
import com.mitevel.mitevel.API.Services.QAService;
import com.mitevel.mitevel.API.Services.QAServiceKotlin;
import com.mitevel.mitevel.API.Services.RatingService;
import com.mitevel.mitevel.API.Services.RatingServiceKotlin;
import com.mitevel.mitevel.API.Services.SearchService;
import com.mitevel.mitevel.API.Services.SearchServiceKotlin;
import com.mitevel.mitevel.API.Services.SolverQuestionService;
import com.mitevel.mitevel.API.Services.SymbolabService;
import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin;
import com.mitevel.mitevel.API.Services.UserService;
import com.mitevel.mitevel.API.Services.UserServiceKotlin;
import com.mitevel.mitevel.Application.MyApplication;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

/**
 * Static access to the Retrofit services for code that is not injected: each getter reads the
 * singleton binding (NetworkModule) through a Hilt entry point on the application.
 */
public class RestClient {
    /**
     * Created on first use by get(); only createNewRestClient replaces it.
     */
    private static RestClient instance;

    /**
     * Creates the instance on the first call, then returns that same one until createNewRestClient
     * replaces it.
     */
    public static RestClient get() {
        if (instance == null) {
            createNewRestClient();
        }
        return instance;
    }

    /**
     * Alias of get(): returns the same instance and triggers the same lazy creation.
     */
    public static RestClient getInstance() {
        return get();
    }

    /**
     * Swaps in a fresh RestClient. The class has no fields and every getter looks up the component
     * again, so services obtained afterwards come from the same bindings as before.
     */
    public static void createNewRestClient() {
        instance = new RestClient();
    }

    private static <T> T entryPoint(Class<T> type) {
        return EntryPointAccessors.fromApplication(MyApplication.getAppContext(), type);
    }

    /**
     * Every service getter follows this pattern and caches nothing, so calling it in a loop
     * repeats the lookup each time. Whether two calls return the same service object depends on
     * how the binding is scoped.
     */
    public UserService getUserService() {
        return entryPoint(UserServiceEntryPoint.class).getUserService();
    }

    public UserServiceKotlin getUserServiceKotlin() {
        return entryPoint(UserServiceKotlinEntryPoint.class).getUserServiceKotlin();
    }

    public QAService getQAService() {
        return entryPoint(QAServiceEntryPoint.class).getQAService();
    }

    public QAServiceKotlin getQAServiceKotlin() {
        return entryPoint(QAServiceKotlinEntryPoint.class).getQAServiceKotlin();
    }

    public DocumentService getDocumentService() {
        return entryPoint(DocumentServiceEntryPoint.class).getDocumentService();
    }

    public CoursesService getCoursesService() {
        return entryPoint(CoursesServiceEntryPoint.class).getCoursesService();
    }

    public AnalyticsService getAnalyticsService() {
        return entryPoint(AnalyticsServiceEntryPoint.class).getAnalyticsService();
    }

    public AutocompleteService getAutocompleteService() {
        return entryPoint(AutocompleteServiceEntryPoint.class).getAutocompleteService();
    }

    public PaymentService getPaymentService() {
        return entryPoint(PaymentServiceEntryPoint.class).getPaymentService();
    }

    public DeviceService getDeviceService() {
        return entryPoint(DeviceServiceEntryPoint.class).getDeviceService();
    }

    public ContentViewService getContentViewService() {
        return entryPoint(ContentViewServiceEntryPoint.class).getContentViewService();
    }

    public OnboardingService getOnboardingService() {
        return entryPoint(OnboardingServiceEntryPoint.class).getOnboardingService();
    }

    public RatingService getRatingService() {
        return entryPoint(RatingServiceEntryPoint.class).getRatingService();
    }

    public RatingServiceKotlin getRatingServiceKotlin() {
        return entryPoint(RatingServiceKotlinEntryPoint.class).getRatingServiceKotlin();
    }

    /**
     * The getter's name spells Ab, while the entry-point method is getABTestService; both reach
     * the same ABTestService binding.
     */
    public ABTestService getAbTestService() {
        return entryPoint(ABTestServiceEntryPoint.class).getABTestService();
    }

    public SolverQuestionService getSolverQuestionService() {
        return entryPoint(SolverQuestionServiceEntryPoint.class).getSolverQuestionService();
    }

    public SymbolabService getSymbolabService() {
        return entryPoint(SymbolabServiceEntryPoint.class).getSymbolabService();
    }

    /** The older search service is not bound in NetworkModule; it is built on the same Retrofit. */
    public SearchService getSearchService() {
        // Retrofit.create builds a new proxy on every call, so each caller gets a fresh
        // SearchService rather than a shared one.
        return getRetrofit().create(SearchService.class);
    }

    /**
     * Exposes the Retrofit that getSearchService creates its service from.
     */
    public Retrofit getRetrofit() {
        return entryPoint(RetrofitEntryPoint.class).getRetrofit();
    }

    /**
     * Returns the ClearableCookieJar binding; its clear() drops the cookies it has stored.
     */
    public ClearableCookieJar getCookieJar() {
        return entryPoint(ClearableCookieJarEntryPoint.class).getClearableCookieJar();
    }

    /**
     * Each nested interface is a Hilt entry point with one getter. Dagger checks at build time
     * that the singleton component can supply each return type, so removing a binding breaks the
     * build instead of failing at run time.
     */
    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface ABTestServiceEntryPoint { ABTestService getABTestService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface ABTestServiceKotlinEntryPoint { ABTestServiceKotlin getABTestServiceKotlin(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface AnalyticsServiceEntryPoint { AnalyticsService getAnalyticsService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface AutocompleteServiceEntryPoint { AutocompleteService getAutocompleteService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface ClearableCookieJarEntryPoint { ClearableCookieJar getClearableCookieJar(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface ContentViewServiceEntryPoint { ContentViewService getContentViewService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface CoursesServiceEntryPoint { CoursesService getCoursesService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface CoursesServiceKotlinEntryPoint { CoursesServiceKotlin getCoursesServiceKotlin(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface DeviceServiceEntryPoint { DeviceService getDeviceService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface DocumentServiceEntryPoint { DocumentService getDocumentService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface MathPixServiceEntryPoint { MathPixService getMathPixService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface MathPixServiceKotlinEntryPoint { MathPixServiceKotlin getMathPixServiceKotlin(); }

    /**
     * Its getter is named getNotificationsService, in the plural, so callers must use that exact
     * name.
     */
    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface NotificationServiceEntryPoint { NotificationService getNotificationsService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface OnboardingServiceEntryPoint { OnboardingService getOnboardingService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface PaymentServiceEntryPoint { PaymentService getPaymentService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface QAServiceEntryPoint { QAService getQAService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface QAServiceKotlinEntryPoint { QAServiceKotlin getQAServiceKotlin(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface RatingServiceEntryPoint { RatingService getRatingService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface RatingServiceKotlinEntryPoint { RatingServiceKotlin getRatingServiceKotlin(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface RetrofitEntryPoint { Retrofit getRetrofit(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface SearchServiceEntryPoint { SearchService getSearchService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface SearchServiceKotlinEntryPoint { SearchServiceKotlin getSearchServiceKotlin(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface SolverQuestionServiceEntryPoint { SolverQuestionService getSolverQuestionService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface SymbolabServiceEntryPoint { SymbolabService getSymbolabService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface SymbolabServiceKotlinEntryPoint { SymbolabServiceKotlin getSymbolabServiceKotlin(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface UserServiceEntryPoint { UserService getUserService(); }

    @EntryPoint @InstallIn(SingletonComponent.class)
    public interface UserServiceKotlinEntryPoint { UserServiceKotlin getUserServiceKotlin(); }
}
