/*
 * Supplies the app's shared objects on demand, choosing by an integer id what to build: the HTTP
 * stack, Gson setup, cookie store, network capture plugin, Retrofit service proxies, a rating
 * cache, a credential provider and the billing client with its purchase listener. The network
 * pieces depend on each other through the component. Case 1 builds the Retrofit client from a
 * converter factory, cookie jar and network plugin taken from component providers, the same types
 * that cases 2, 3 and 4 return. Most other cases then create a service interface from the
 * component's Retrofit provider. get() keeps no state of its own and builds a new object on every
 * call.
 */
package com.mitevel.mitevel.Application

import app.gson.adapters.DateAdapter
import app.gson.adapters.FloatAdapter
import app.gson.adapters.LongAdapter
import app.billing.BillingClient
import billing.BillingClientBuilder
import billing.ExtendedBillingClient
import com.mitevel.mitevel.API.SessionCookieJar
import com.mitevel.mitevel.API.Services.ABTestServiceKotlin
import com.mitevel.mitevel.API.Services.AnalyticsService
import com.mitevel.mitevel.API.Services.AssetsService
import com.mitevel.mitevel.API.Services.AutocompleteService
import com.mitevel.mitevel.API.Services.CoursesService
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin
import com.mitevel.mitevel.API.Services.DeviceService
import com.mitevel.mitevel.API.Services.DocumentService
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin
import com.mitevel.mitevel.API.Services.LibraryServiceKotlin
import com.mitevel.mitevel.API.Services.LoginService
import com.mitevel.mitevel.API.Services.NotificationService
import com.mitevel.mitevel.API.Services.PaymentServiceKotlin
import com.mitevel.mitevel.API.Services.QAService
import com.mitevel.mitevel.API.Services.QAServiceKotlin
import com.mitevel.mitevel.API.Services.RatingService
import com.mitevel.mitevel.API.Services.RatingServiceKotlin
import com.mitevel.mitevel.API.Services.SchoolServiceKotlin
import com.mitevel.mitevel.API.Services.SearchServiceKotlin
import com.mitevel.mitevel.API.Services.UserService
import com.mitevel.mitevel.API.Services.UserServiceKotlin
import com.mitevel.mitevel.API.interceptor.AppInterceptor
import com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import retrofit2.converter.gson.GsonConverterFactory
import app.credentials2.ContextCredentialProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import network.StoredCookie
import prefs.RatingCache
import retrofit2.Retrofit
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Each instance is fixed to one providerId at construction, and get() always takes that one
 * branch. The component supplies the application context module and the other providers that some
 * branches read.
 */
class ServiceFactory(val component: ApplicationComponentImpl, val providerId: Int) : Provider<Any> {
    /**
     * Picks the branch by providerId and returns the built object as Any. Callers must cast the
     * result to the type that branch produces.
     */
    override fun get(): Any {
        when (providerId) {
            0 -> {
                // Retrofit.create returns a proxy that implements the interface's annotated
                // methods as HTTP calls against the base URL. checkNotNullFromProvides throws
                // NullPointerException if the result is null. Cases 5 through 28 that create
                // services repeat this pattern, differing only in the interface class.
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(AnalyticsService::class.java) as AnalyticsService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            1 -> {
                // The three dependencies come from other component providers and are cast to
                // concrete types; a provider returning anything else fails here with
                // ClassCastException.
                val gsonConverterFactory = component.gsonConverterFactoryProvider.get() as GsonConverterFactory
                val sessionCookieJar = component.cookieJarProvider.get() as ClearableCookieJar
                val networkTrackingPlugin = component.amplitudeNetworkProvider.get() as com.amplitude.core.network.g_2
                // Each Retrofit built here gets its own Dispatcher, so the per-host request cap
                // applies only to calls made through this client.
                val dispatcher = Dispatcher()
                synchronized(dispatcher) {
                    dispatcher.maxRequestsPerHost = 10
                }
                val clientBuilder = OkHttpClient.Builder()
                // OkHttp runs application interceptors in the order they are added. So
                // AppInterceptor(3) sees each request first and each response last, and the
                // network plugin sits closest to the wire. Reordering these lines changes what
                // each interceptor sees.
                clientBuilder.addInterceptor(AppInterceptor(3))
                clientBuilder.addInterceptor(AppInterceptor(0))
                clientBuilder.addInterceptor(AppInterceptor(1))
                clientBuilder.addInterceptor(AppInterceptor(2))
                clientBuilder.addInterceptor(networkTrackingPlugin)
                // The jar saves cookies from responses and attaches matching ones to later
                // requests on this client.
                clientBuilder.cookieJar(sessionCookieJar)
                // Connect, read and write timeouts are all 30 seconds.
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(30L, unit)
                clientBuilder.readTimeout(30L, unit)
                clientBuilder.writeTimeout(30L, unit)
                clientBuilder.dispatcher(dispatcher)
                val httpClient = clientBuilder.build()
                val retrofitBuilder = Retrofit.Builder()
                // Endpoint paths declared on the service interfaces are resolved against this
                // host. Case 4 reads the host from the same literal, so the two must change
                // together.
                retrofitBuilder.baseUrl("https://www.app.example")
                // Throws NullPointerException with this message if the component handed back a
                // null factory, before Retrofit is built.
                Objects.requireNonNull(gsonConverterFactory, "factory == null")
                retrofitBuilder.addConverterFactory(gsonConverterFactory)
                retrofitBuilder.client(httpClient)
                // Returns the Retrofit itself rather than a service, unlike the service cases.
                return retrofitBuilder.build()
            }
            2 -> {
                val gsonBuilder = com.google.gson.GsonBuilder()
                // With this setting, only fields marked with Gson's @Expose annotation are read or
                // written. Unannotated fields in request and response models stay at their
                // defaults.
                gsonBuilder.excludeFieldsWithoutExposeAnnotation()
                // The adapters are registered for the classes Date::class.java, Long::class.java
                // and Float::class.java, and they replace Gson's handling for exactly those types.
                gsonBuilder.registerTypeAdapter(Date::class.java, DateAdapter())
                gsonBuilder.registerTypeAdapter(Long::class.java, LongAdapter())
                gsonBuilder.registerTypeAdapter(Float::class.java, FloatAdapter())
                val gson = gsonBuilder.create()
                return GsonConverterFactory.create(gson)
            }
            3 -> {
                // Throws NullPointerException via the check below if the module yields no context.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                Preconditions.checkNotNullFromProvides(context)
                val cache = SetCookieCache()
                val persistor = SharedPrefsCookiePersistor(context)
                // The jar is declared as PersistentCookieJar, and the cache and persistor are
                // wired into its b and c fields before any cookies are loaded.
                val jar: PersistentCookieJar = SessionCookieJar()
                jar.b = cache
                jar.c = persistor
                val preferences = persistor.a
                // The number of stored preference entries only sizes the list; entries that fail
                // to decode make the final list shorter.
                val size = preferences.all.size
                val list = ArrayList<StoredCookie>(size)
                // Each stored value is a hex-encoded serialized cookie; unreadable entries are skipped
                for (entry in preferences.all.entries) {
                    // Every stored value is cast to String, so a non-string entry in this
                    // preferences store throws ClassCastException.
                    val value = entry.value as String
                    SerializableCookie()
                    val length = value.length
                    // The code takes two hex characters per byte, the high digit shifted left by
                    // 4. For example, "1f" gives 1 shl 4 = 16, plus 15, which is 31. The pair "ff"
                    // gives 255, which toByte turns into -1.
                    val bytes = ByteArray(length / 2)
                    for (index in 0 until length step 2) {
                        val high = Character.digit(value[index], 16) shl 4
                        bytes[index / 2] = (Character.digit(value[index + 1], 16) + high).toByte()
                    }
                    val byteStream = ByteArrayInputStream(bytes)
                    var objectStream: ObjectInputStream? = null
                    // The bytes are read back as a serialized SerializableCookie, and its b field
                    // is the cookie kept. IOException or ClassNotFoundException turns the entry
                    // into null, so that entry is dropped and the loop goes on.
                    val cookie: StoredCookie? = try {
                        objectStream = ObjectInputStream(byteStream)
                        (objectStream.readObject() as SerializableCookie).b
                    } catch (e: IOException) {
                        null
                    } catch (e: ClassNotFoundException) {
                        null
                    } finally {
                        // objectStream is still null if the ObjectInputStream constructor threw.
                        // Errors while closing are ignored so that they cannot hide the result.
                        try {
                            objectStream?.close()
                        } catch (e: IOException) {
                        }
                    }
                    if (cookie != null) {
                        list.add(cookie)
                    }
                }
                // The decoded cookies are handed to the cache held by the jar before the jar is
                // returned.
                cache.a(list)
                return jar
            }
            4 -> {
                // The list holds one entry, the host part of the same base URL that case 1 uses.
                val hosts = listOf("https://www.app.example".toHttpUrl().host)
                // The range is inclusive, so it yields the 200 codes 400, 401, ..., 599 in
                // ascending order.
                val statusCodes = (400..599).toList()
                val captureRules = listOf(com.amplitude.core.network.c_2(hosts, statusCodes))
                val options = com.amplitude.core.network.e_2(2, captureRules, true)
                // Case 1 casts this return value to the same type and adds it as the last
                // application interceptor.
                return com.amplitude.core.network.g_2(options)
            }
            5 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(AutocompleteService::class.java) as AutocompleteService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            6 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(CoursesService::class.java) as CoursesService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            7 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(DocumentService::class.java) as DocumentService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            8 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(QAService::class.java) as QAService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            9 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(QAServiceKotlin::class.java) as QAServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            10 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(RatingService::class.java) as RatingService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            11 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(RatingServiceKotlin::class.java) as RatingServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            12 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(UserService::class.java) as UserService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            13 -> {
                // A new RatingCache is returned on every call, so any sharing depends on how the
                // component holds this provider.
                return RatingCache()
            }
            14 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(DeviceService::class.java) as DeviceService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            15 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(AssetsService::class.java) as AssetsService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            16 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(UserServiceKotlin::class.java) as UserServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            17 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                Preconditions.checkNotNullFromProvides(context)
                // The provider is built on the application context, not on an activity context.
                return ContextCredentialProvider(context)
            }
            18 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(ABTestServiceKotlin::class.java) as ABTestServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            19 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(SchoolServiceKotlin::class.java) as SchoolServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            20 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(PaymentServiceKotlin::class.java) as PaymentServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            21 -> {
                val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                // The listener comes from the component's billing update provider; case 22
                // constructs a PurchaseUpdateHandler of this type.
                val purchaseUpdateHandler = component.billingUpdateListenerProvider.get() as PurchaseUpdateHandler
                val builder = BillingClientBuilder(applicationContext)
                builder.pendingPurchasesParams = io.ktor.client.engine.k_2(7)
                builder.purchasesUpdatedListener = purchaseUpdateHandler
                // All three builder fields are set before the checks below read them back.
                builder.reconnectEnabled = true
                // Either missing field makes construction fail with IllegalArgumentException and
                // the given message.
                if (builder.purchasesUpdatedListener == null) {
                    throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                }
                if (builder.pendingPurchasesParams == null) {
                    throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
                }
                val billingClient: BillingClient
                // The listener-taking constructors are used when a listener is present.
                // useExtendedClient decides between ExtendedBillingClient and the base
                // BillingClient in both branches, and both receive the builder itself.
                if (builder.purchasesUpdatedListener != null) {
                    val params = builder.pendingPurchasesParams
                    val listener = builder.purchasesUpdatedListener
                    billingClient = if (builder.useExtendedClient()) {
                        ExtendedBillingClient(params, applicationContext, listener, builder)
                    } else {
                        BillingClient(params, applicationContext, listener, builder)
                    }
                } else {
                    val params = builder.pendingPurchasesParams
                    billingClient = if (builder.useExtendedClient()) {
                        ExtendedBillingClient(params, applicationContext, builder)
                    } else {
                        BillingClient(params, applicationContext, builder)
                    }
                }
                // A new client is built on each call; connecting it is left to callers.
                return billingClient
            }
            22 -> {
                // The handler is created without arguments, and each call yields a distinct
                // instance.
                return PurchaseUpdateHandler()
            }
            23 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(DocumentServiceKotlin::class.java) as DocumentServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            24 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(SearchServiceKotlin::class.java) as SearchServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            25 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(LibraryServiceKotlin::class.java) as LibraryServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            26 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(LoginService::class.java) as LoginService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            27 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(NotificationService::class.java) as NotificationService
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            28 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(CoursesServiceKotlin::class.java) as CoursesServiceKotlin
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            else -> {
                // The unmatched providerId is passed as the AssertionError's detail, so the
                // failing id shows in the error.
                throw AssertionError(providerId)
            }
        }
    }
}
