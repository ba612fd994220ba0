/*
 * Builds the network graph for three backend hosts, each with its own chain: a Protection bound to
 * the host URL, an OkHttpClient whose header interceptor takes that Protection, and a Retrofit
 * that combines that client with the one shared Gson converter. Each service interface is created
 * from the Retrofit of its host. Most use the CH chain, the MathPix interfaces use the Math chain
 * and the Symbolab interfaces use the Symbolab chain. The three chains share Java types, so the
 * qualifier annotations at the bottom are the only thing that keeps Dagger from mixing them. The
 * singleton cookie jar is shared by the CH and Symbolab clients.
 */
package com.mitevel.mitevel.di

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.HeaderInterceptor
import com.mitevel.mitevel.API.JsonAdapters.DateTypeAdapter
import com.mitevel.mitevel.API.JsonAdapters.FloatAdapter
import com.mitevel.mitevel.API.JsonAdapters.LongAdapter
import com.mitevel.mitevel.API.LogInterceptor
import com.mitevel.mitevel.API.MathPixHeaderInterceptor
import com.mitevel.mitevel.API.SanitizedCookieJarKotlin
import com.mitevel.mitevel.API.Services.ABTestService
import com.mitevel.mitevel.API.Services.ABTestServiceKotlin
import com.mitevel.mitevel.API.Services.AnalyticsService
import com.mitevel.mitevel.API.Services.AutocompleteService
import com.mitevel.mitevel.API.Services.ContentViewService
import com.mitevel.mitevel.API.Services.CoursesService
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin
import com.mitevel.mitevel.API.Services.DeviceService
import com.mitevel.mitevel.API.Services.DocumentService
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin
import com.mitevel.mitevel.API.Services.LibraryServiceKotlin
import com.mitevel.mitevel.API.Services.LoginService
import com.mitevel.mitevel.API.Services.MathPixService
import com.mitevel.mitevel.API.Services.MathPixServiceKotlin
import com.mitevel.mitevel.API.Services.NotificationService
import com.mitevel.mitevel.API.Services.OnboardingService
import com.mitevel.mitevel.API.Services.PaymentService
import com.mitevel.mitevel.API.Services.PaymentServiceKotlin
import com.mitevel.mitevel.API.Services.QAService
import com.mitevel.mitevel.API.Services.QAServiceKotlin
import com.mitevel.mitevel.API.Services.RatingService
import com.mitevel.mitevel.API.Services.RatingServiceKotlin
import com.mitevel.mitevel.API.Services.SchoolServiceKotlin
import com.mitevel.mitevel.API.Services.SearchService
import com.mitevel.mitevel.API.Services.SearchServiceKotlin
import com.mitevel.mitevel.API.Services.SolverQuestionService
import com.mitevel.mitevel.API.Services.SymbolabService
import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin
import com.mitevel.mitevel.API.Services.UserService
import com.mitevel.mitevel.API.Services.UserServiceKotlin
import com.mitevel.mitevel.API.SymbolabHeaderInterceptor
import com.mitevel.mitevel.Application.MyApplication
import com.welrorel.protection.android.Protection
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Of the three Retrofits, only this one sets a callback executor explicitly. The Math and
     * Symbolab ones keep whatever Retrofit picks for the platform.
     */
    @CHRetrofitBuilder
    @Singleton
    @Provides
    fun providesCHRetrofitBuilder(
        gsonConverterFactory: GsonConverterFactory,
        @CHOkHttpClient chOkHttpClient: OkHttpClient,
    ): Retrofit {
        // The base URL has no path, so endpoint paths resolve from the host root whether or not
        // they start with a slash. Callbacks run on the main thread, as Retrofit does on Android (it
        // tells Android by the VM name, which a JVM host such as Robolectric does not give).
        return Retrofit.Builder().baseUrl(ApiHosts.apiUrl())
            .addConverterFactory(gsonConverterFactory).client(chOkHttpClient).callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
    }

    /**
     * Pairs the shared Gson converter with the Math client. That client has no cookie jar and no
     * log interceptor, so requests made through this Retrofit send no stored cookies.
     */
    @MathRetrofitBuilder
    @Singleton
    @Provides
    fun providesMathRetrofitBuilder(
        gsonConverterFactory: GsonConverterFactory,
        @MathOkHttpClient mathOkHttpClient: OkHttpClient,
    ): Retrofit {
        // Retrofit rejects a base URL that has a path not ending in a slash, throwing
        // IllegalArgumentException while the singleton graph is built. This applies equally to the
        // other two hosts.
        return Retrofit.Builder().baseUrl(ApiHosts.mathPixUrl())
            .addConverterFactory(gsonConverterFactory).client(mathOkHttpClient).build()
    }

    /**
     * Same shape as the Math builder but uses the Symbolab client, which logs and shares the
     * cookie jar with the CH client.
     */
    @SymbolabRetrofitBuilder
    @Singleton
    @Provides
    fun providesSymbolabRetrofitBuilder(
        gsonConverterFactory: GsonConverterFactory,
        @SymbolabHttpClient symbolabHttpClient: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder().baseUrl(ApiHosts.symbolabUrl())
            .addConverterFactory(gsonConverterFactory).client(symbolabHttpClient).build()
    }

    @Singleton
    @Provides
    fun providesUserService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): UserService {
        return chRetrofitBuilder.create(UserService::class.java)
    }

    /**
     * The plain and Kotlin variants of a service come from the same CH Retrofit. They therefore
     * share headers, cookies, timeouts and the main-thread callback executor.
     */
    @Singleton
    @Provides
    fun providesUserServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): UserServiceKotlin {
        return chRetrofitBuilder.create(UserServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesCoursesService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): CoursesService {
        return chRetrofitBuilder.create(CoursesService::class.java)
    }

    @Singleton
    @Provides
    fun providesCoursesServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): CoursesServiceKotlin {
        return chRetrofitBuilder.create(CoursesServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesDocumentService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): DocumentService {
        return chRetrofitBuilder.create(DocumentService::class.java)
    }

    @Singleton
    @Provides
    fun providesDocumentServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): DocumentServiceKotlin {
        return chRetrofitBuilder.create(DocumentServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesAutocompleteService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): AutocompleteService {
        return chRetrofitBuilder.create(AutocompleteService::class.java)
    }

    @Singleton
    @Provides
    fun providesAnalyticsService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): AnalyticsService {
        return chRetrofitBuilder.create(AnalyticsService::class.java)
    }

    @Singleton
    @Provides
    fun providesPaymentService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): PaymentService {
        return chRetrofitBuilder.create(PaymentService::class.java)
    }

    @Singleton
    @Provides
    fun providesPaymentServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): PaymentServiceKotlin {
        return chRetrofitBuilder.create(PaymentServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesQAService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): QAService {
        return chRetrofitBuilder.create(QAService::class.java)
    }

    @Singleton
    @Provides
    fun providesDeviceService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): DeviceService {
        return chRetrofitBuilder.create(DeviceService::class.java)
    }

    @Singleton
    @Provides
    fun providesABTestService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): ABTestService {
        return chRetrofitBuilder.create(ABTestService::class.java)
    }

    @Singleton
    @Provides
    fun providesABTestServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): ABTestServiceKotlin {
        return chRetrofitBuilder.create(ABTestServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesContentViewService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): ContentViewService {
        return chRetrofitBuilder.create(ContentViewService::class.java)
    }

    @Singleton
    @Provides
    fun providesOnboardingService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): OnboardingService {
        return chRetrofitBuilder.create(OnboardingService::class.java)
    }

    @Singleton
    @Provides
    fun providesSolverQuestionService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): SolverQuestionService {
        return chRetrofitBuilder.create(SolverQuestionService::class.java)
    }

    @Singleton
    @Provides
    fun providesRatingService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): RatingService {
        return chRetrofitBuilder.create(RatingService::class.java)
    }

    @Singleton
    @Provides
    fun providesRatingServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): RatingServiceKotlin {
        return chRetrofitBuilder.create(RatingServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesSearchServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): SearchServiceKotlin {
        return chRetrofitBuilder.create(SearchServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesQAServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): QAServiceKotlin {
        return chRetrofitBuilder.create(QAServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesLoginService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): LoginService {
        return chRetrofitBuilder.create(LoginService::class.java)
    }

    @Singleton
    @Provides
    fun providesLibraryServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): LibraryServiceKotlin {
        return chRetrofitBuilder.create(LibraryServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesNotificationService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): NotificationService {
        return chRetrofitBuilder.create(NotificationService::class.java)
    }

    @Singleton
    @Provides
    fun providesSearchService(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): SearchService {
        return chRetrofitBuilder.create(SearchService::class.java)
    }

    /**
     * MathPix interfaces are the only ones bound to the Math Retrofit, so their calls carry
     * MathPixHeaderInterceptor headers instead of the CH ones.
     */
    @Singleton
    @Provides
    fun providesMathPixService(@MathRetrofitBuilder mathRetrofitBuilder: Retrofit): MathPixService {
        return mathRetrofitBuilder.create(MathPixService::class.java)
    }

    @Singleton
    @Provides
    fun providesMathPixServiceKotlin(@MathRetrofitBuilder mathRetrofitBuilder: Retrofit): MathPixServiceKotlin {
        return mathRetrofitBuilder.create(MathPixServiceKotlin::class.java)
    }

    /**
     * Symbolab interfaces go through the Symbolab Retrofit and get SymbolabHeaderInterceptor
     * headers plus the shared cookies.
     */
    @Singleton
    @Provides
    fun providesSymbolabService(@SymbolabRetrofitBuilder symbolabRetrofitBuilder: Retrofit): SymbolabService {
        return symbolabRetrofitBuilder.create(SymbolabService::class.java)
    }

    @Singleton
    @Provides
    fun providesSymbolabServiceKotlin(@SymbolabRetrofitBuilder symbolabRetrofitBuilder: Retrofit): SymbolabServiceKotlin {
        return symbolabRetrofitBuilder.create(SymbolabServiceKotlin::class.java)
    }

    /**
     * Although it sits after the Symbolab providers, this service uses the CH Retrofit and its
     * host.
     */
    @Singleton
    @Provides
    fun providesSchoolServiceKotlin(@CHRetrofitBuilder chRetrofitBuilder: Retrofit): SchoolServiceKotlin {
        return chRetrofitBuilder.create(SchoolServiceKotlin::class.java)
    }

    @Singleton
    @Provides
    fun providesGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create(
            GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                .registerTypeAdapter(Long::class.javaPrimitiveType, LongAdapter())
                .registerTypeAdapter(Float::class.javaPrimitiveType, FloatAdapter())
                .create()
        )
    }

    /**
     * Unscoped, so each injection gets a new client. Application interceptors run in the order
     * added: HeaderInterceptor first, then LogInterceptor, which therefore sees the added headers.
     * OkHttp attaches cookies from the jar in a later internal step, so neither interceptor sees
     * the Cookie header. All three timeouts are raised to 30 s from OkHttp's 10 s default.
     */
    @CHOkHttpClient
    @Provides
    fun providesCHOkHttpClient(
        cookieJar: ClearableCookieJar,
        @ChProtection protection: Protection,
    ): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(HeaderInterceptor(protection))
            .addInterceptor(LogInterceptor()).cookieJar(cookieJar).connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    /**
     * No cookie jar is set, so OkHttp stores no cookies for this host. Without LogInterceptor,
     * MathPix traffic is not logged.
     */
    @MathOkHttpClient
    @Provides
    fun providesMathHttpClient(
        @MathPixProtection protection: Protection,
    ): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(MathPixHeaderInterceptor(protection))
            .connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build()
    }

    /**
     * Built like the CH client but with the Symbolab header interceptor. Because the cookie jar is
     * the same singleton, clearing it wipes cookies for both hosts.
     */
    @SymbolabHttpClient
    @Provides
    fun providesSymbolabHttpClient(
        cookieJar: ClearableCookieJar,
        @SymbolabProtection protection: Protection,
    ): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(SymbolabHeaderInterceptor(protection))
            .addInterceptor(LogInterceptor()).cookieJar(cookieJar).connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    /**
     * SetCookieCache holds cookies in memory and SharedPrefsCookiePersistor saves them to
     * SharedPreferences, so they survive restarts. The context comes from
     * MyApplication.getAppContext() rather than the injected ApplicationContext. That call must
     * return a usable context before this singleton is first requested.
     */
    @Singleton
    @Provides
    fun providesCookieJar(): ClearableCookieJar {
        return SanitizedCookieJarKotlin(
            SetCookieCache(),
            SharedPrefsCookiePersistor(MyApplication.getAppContext())
        )
    }

    /**
     * The URL is built from the same ApiHosts call as the CH base URL, so the Protection and the
     * Retrofit target the same host. The URL constructor throws MalformedURLException if that
     * string is not a valid URL. The provider is unscoped, so each injection calls
     * Protection.protection again.
     */
    @ChProtection
    @Provides
    fun providesChProtection(@ApplicationContext context: Context): Protection {
        return Protection.protection(context, URL(ApiHosts.apiUrl()))
    }

    /**
     * Bound to the MathPix host, matching the base URL of the Math Retrofit. It is consumed only
     * by the Math client's header interceptor.
     */
    @MathPixProtection
    @Provides
    fun providesMathPixProtection(@ApplicationContext context: Context): Protection {
        return Protection.protection(context, URL(ApiHosts.mathPixUrl()))
    }

    /**
     * Bound to the Symbolab host and consumed only by the Symbolab client's header interceptor.
     */
    @SymbolabProtection
    @Provides
    fun providesSymbolabProtection(@ApplicationContext context: Context): Protection {
        return Protection.protection(context, URL(ApiHosts.symbolabUrl()))
    }

    /**
     * Each qualifier on a provider must match the one on the parameter that consumes it. Leaving
     * one out makes Dagger look for an unqualified Retrofit, OkHttpClient or Protection, and the
     * build fails. BINARY retention keeps the annotation in class files, which is all Dagger's
     * processor needs.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class CHRetrofitBuilder

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MathRetrofitBuilder

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SymbolabRetrofitBuilder

    /**
     * The three client qualifiers are used only on the Retrofit builder parameters above.
     * Injecting a client elsewhere with one of them would build a separate, unscoped instance.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class CHOkHttpClient

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MathOkHttpClient

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SymbolabHttpClient

    /**
     * The three Protection qualifiers tie each header interceptor to the Protection created for
     * its own host URL.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ChProtection

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MathPixProtection

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SymbolabProtection
}
