package app.analytics

import android.app.Application
import android.os.Bundle
import app.di.EntryPointAccessor
import app.hooks.ShutdownHookThread
import app.model2.UserProfile
import app.util.ViewModelProviderHelper
import app.util3.AppUtils
import ca.SchoolCourseResponseCallback
import com.appsflyer.AppsFlyerLib
import com.mitevel.mitevel.API.ApiClient
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.ApplicationComponentImpl
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.measurement.Y_2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.F_2
import kotlinx.coroutines.c0_2
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executors

/**
 * Sends each event to Amplitude, AppsFlyer and Firebase. Create it only through getInstance, which
 * sets up both firebaseAnalytics and amplitude.
 */
class AnalyticsManager {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logEvent(eventName: String, properties: Map<String, Any?>) {
        val jsonObject = JSONObject()
        // A property that JSONObject rejects is skipped from the AppsFlyer payload only. Amplitude
        // and Firebase still receive it.
        for (key in properties.keys) {
            try {
                jsonObject.put(key, properties[key])
            } catch (e: JSONException) {
            }
        }
        // Tracks the event in Amplitude
        com.amplitude.core.e_2.i(amplitude, eventName, properties, 4)
        val hashMap = HashMap<String, Any>()
        hashMap[eventName] = jsonObject
        // AppsFlyer gets all properties nested as one JSON value under the event name. This throws
        // if appContext has not been set.
        AppsFlyerLib.getInstance().logEvent(MyApplication.appContext!!, eventName, hashMap)

        val bundle = Bundle()
        // Values must be String or null. Any other type fails this cast after Amplitude and
        // AppsFlyer have already logged the event.
        for ((key, value) in properties) {
            bundle.putString(
                ViewModelProviderHelper.formatForFirebase(key),
                ViewModelProviderHelper.formatForFirebase(value as String?)
            )
        }
        val measurement = firebaseAnalytics.a
        measurement.b(Y_2(measurement, null, ViewModelProviderHelper.formatForFirebase(eventName), bundle, false))
        jsonObject.toString()
    }

    fun logSimpleEvent(eventName: String) = logEvent(eventName, hashMapOf())

    /**
     * Reports the open to the backend with version and session id, then as an "App Open" event.
     */
    fun trackAppOpen(isLaunch: Boolean) {
        ApiClient.getInstance().getAnalyticsService().run {
            logAppOpen(
                AppSession.getInstance().versionName,
                isLaunch,
                SessionInfo.get().sessionId
            )
        }.enqueue(SchoolCourseResponseCallback(24))

        // The flag goes out as the string "true" or "false", because logEvent's Firebase step
        // needs string values.
        logEvent("App Open", hashMapOf( "Launch" to isLaunch.toString()))
    }

    fun trackLogin(loginType: String, profile: UserProfile) {
        // Sets the Amplitude user id
        F_2.A(amplitude.c, amplitude.d, null, com.amplitude.core.d_2(amplitude, profile.userId, null), 2)
        // AppsFlyer takes the user id from the current session, not from the profile passed in.
        AppsFlyerLib.getInstance().setAdditionalData(HashMap<String, Any>().apply {
            put("username", AppSession.getInstance().userSession.userId)
        })
        logEvent(
            "Login", hashMapOf<String, String?>(
                "Login Type" to loginType,
                "Account Type" to if (profile.isSubscriptionActive) "Premier" else "Basic",
                "School Name" to profile.school,
                "Email" to profile.email,
                "User Name" to profile.username
            ).apply {
                // This runs before logEvent, so the login properties are set on the user before
                // the event is sent.
                setUserProperties(this)
            })
    }

    /**
     * Every error is also recorded as a zero-duration page view named after the event.
     */
    fun logErrorEvent(eventName: String, type: String?, message: String?) =
        logEvent(
            eventName, hashMapOf(
                "type" to type,
                "message" to message
            )).also { trackPageView(0, eventName) }

    /**
     * Records the screen in four places: Firebase screen_view, a "PageView" event, the backend,
     * and the session's entry history.
     */
    fun trackPageView(duration: Long, screenName: String?) {
        Bundle().run {
            putString("screen_name", ViewModelProviderHelper.formatForFirebase(screenName))
            val measurement = firebaseAnalytics.a
            measurement.b(Y_2(measurement, null, "screen_view", this, false))
        }
        // A null screen name produces the event "PageView - null".
        logEvent("PageView - $screenName", hashMapOf())
        ApiClient.getInstance().getAnalyticsService().logPageView(
            screenName,
            duration,
            SessionInfo.get().sessionId
        ).enqueue(SchoolCourseResponseCallback(24))
        SessionInfo.get().addScreen(screenName)
    }

    fun logEventWithParam(eventName: String, key: String, value: String?) {
        logEvent(eventName, hashMapOf(
            key to value
        ))
    }

    companion object {
        @JvmField
        var instance: AnalyticsManager? = null
        lateinit var amplitude: com.amplitude.android.c_2

        /**
         * Builds the manager on the first call. After a normal return the result is never null.
         */
        @JvmStatic
        fun getInstance(myApplication: MyApplication): AnalyticsManager? {

            if (instance == null) {
                val manager = AnalyticsManager()
                manager.firebaseAnalytics = FirebaseAnalytics.getInstance(myApplication).apply {
                    this.a.b(S_2(this.a, true, 1))
                }

                val configuration = com.amplitude.android.g_2(myApplication.applicationContext).apply {
                    s.add(com.amplitude.android.d_2.APP_LIFECYCLES)
                }
                val client = com.amplitude.android.c_2(
                    configuration,
                    io.ktor.client.plugins.api.c_2(20),
                    F_2.c(F_2.e()),
                    c0_2(Executors.newCachedThreadPool()),
                    c0_2(Executors.newSingleThreadExecutor()),
                    c0_2(Executors.newSingleThreadExecutor())
                )
                Runtime.getRuntime().addShutdownHook(ShutdownHookThread(client, 1))

                // This always passes, because APP_LIFECYCLES was added to the configuration just
                // above.
                if (configuration.s.contains(com.amplitude.android.d_2.APP_LIFECYCLES)) {
                    (configuration.b as Application).registerActivityLifecycleCallbacks(client.o)
                }
                // amplitude must be assigned before setUserProperties below, which reads it.
                amplitude = client

                client.a(
                    (EntryPointAccessor.fromContext(
                        myApplication.applicationContext,
                        AnalyticsEntryPoint::class.java
                    ) as ApplicationComponentImpl).amplitudeNetworkProvider.get() as com.amplitude.core.network.g_2
                )
                amplitude.k.e()

                setUserProperties(hashMapOf<String, String?>(
                    "Emulator" to AppUtils.isEmulator().toString(),
                    "device_id" to AppSession.getInstance().androidId
                ))
                // instance is set last, so if setup throws it stays null and the next call builds
                // again.
                instance = manager
            }
            return instance
        }

        /**
         * Call this only after getInstance has run, or the lateinit amplitude throws.
         */
        @JvmStatic
        fun setUserProperties(hashMap: java.util.HashMap<String, String?>) {
            amplitude.f(E4_2(15).also {
                hashMap.keys.forEach { key ->
                    it.n(key, hashMap[key])
                }
            })
        }

        /**
         * Buckets are stored as user properties and also sent as one "AB Test - Seen Bucket"
         * event.
         */
        @JvmStatic
        fun trackAbTestSeen(buckets: LinkedHashMap<String?, String?>) {
            amplitude.f(E4_2(15).also {
                buckets.keys.forEach { key ->
                    it.n(key, buckets[key])
                }
            } )
            com.amplitude.core.e_2.i(amplitude, "AB Test - Seen Bucket", buckets, 4)
        }
    }
}
