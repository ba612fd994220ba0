/*
 * Sends analytics events to Amplitude, AppsFlyer and Firebase, and some of them to the app's
 * backend too. logEvent is the shared path: the tracking methods build a property map and pass it
 * there, and logEvent reshapes it for each service. getInstance must run first, since it sets the
 * Firebase instance and the shared Amplitude client that the other methods read.
 */
package app.analytics

import android.os.Bundle
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOption
import com.amplitude.android.Configuration
import com.amplitude.core.events.Identify
import com.appsflyer.AppsFlyerLib
import com.mitevel.mitevel.API.Callbacks.VoidCallBack
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Utils.Analytics.AnalyticsUtils
import com.mitevel.mitevel.Utils.toSnakeCase
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class AnalyticsManager {
    /**
     * Set only by getInstance; a manager created any other way throws
     * UninitializedPropertyAccessException on its first event.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logEvent(eventName: String, properties: Map<String, Any?>) {
        val jsonObject = JSONObject()
        for (key in properties.keys) {
            // A property that JSONObject rejects is left out of the JSON copy only; Amplitude and
            // Firebase still receive it.
            try {
                jsonObject.put(key, properties[key])
            } catch (e: JSONException) {
            }
        }
        // Tracks the event in Amplitude
        amplitude.track(eventName, properties)
        val hashMap = HashMap<String, Any>()
        // AppsFlyer gets one entry keyed by the event name, whose value is the whole JSON object,
        // e.g. "Login" mapped to {"Login Type": ...}.
        hashMap[eventName] = jsonObject
        // Throws NullPointerException if MyApplication.appContext has not been set yet.
        AppsFlyerLib.getInstance().logEvent(MyApplication.appContext!!, eventName, hashMap)

        val bundle = Bundle()
        for ((key, value) in properties) {
            // Every value must be a String or null, since any other type fails the cast; keys and
            // values are both snake-cased for Firebase.
            bundle.putString(
                key.toSnakeCase(),
                (value as String?).toSnakeCase()
            )
        }
        firebaseAnalytics.logEvent(eventName.toSnakeCase()!!, bundle)
        jsonObject.toString()
    }

    fun logSimpleEvent(eventName: String) = logEvent(eventName, hashMapOf())

    fun trackAppOpen(isLaunch: Boolean) {
        RestClient.get().getAnalyticsService().run {
            logAppOpen(
                AppSession.versionName,
                isLaunch,
                SessionInfo.get().sessionId
            )
        }.enqueue(VoidCallBack())

        // The flag is sent as "true" or "false" so that it passes the String cast in logEvent.
        logEvent("App Open", hashMapOf( "Launch" to isLaunch.toString()))
    }

    fun trackLogin(loginType: String, profile: UserInfo) {
        // Sets the Amplitude user id
        amplitude.setUserId(profile.userId)
        // The AppsFlyer username comes from the current session's userId, not from profile.
        AppsFlyerLib.getInstance().setAdditionalData(HashMap<String, Any>().apply {
            put("username", AppSession.getUserSession().userId)
        })
        logEvent(
            "Login", hashMapOf<String, String?>(
                "Login Type" to loginType,
                "Account Type" to if (profile.premier) "Premier" else "Basic",
                "School Name" to profile.school,
                "Email" to profile.email,
                "User Name" to profile.username
            ).apply {
                // apply returns the same map, so the login fields become Amplitude user properties
                // and also the event's properties; e.g. premier true gives "Account Type" =
                // "Premier".
                setUserProperties(this)
            })
    }

    fun logErrorEvent(eventName: String, type: String?, message: String?) =
        logEvent(
            eventName, hashMapOf(
                "type" to type,
                "message" to message
            )).also { trackPageView(0, eventName) }

    fun trackPageView(duration: Long, screenName: String?) {
        Bundle().run {
            putString("screen_name", screenName.toSnakeCase())
            firebaseAnalytics.logEvent("screen_view", this)
        }
        // This also goes through logEvent, so Firebase receives both screen_view and this event; a
        // null screenName gives "PageView - null".
        logEvent("PageView - $screenName", hashMapOf())
        RestClient.get().getAnalyticsService().logPageView(
            screenName,
            duration,
            SessionInfo.get().sessionId
        ).enqueue(VoidCallBack())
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
        lateinit var amplitude: Amplitude

        @JvmStatic
        fun getInstance(myApplication: MyApplication): AnalyticsManager? {

            // Creates the manager once; later calls return the same instance.
            if (instance == null) {
                val manager = AnalyticsManager()
                manager.firebaseAnalytics = FirebaseAnalytics.getInstance(myApplication).apply {
                    setAnalyticsCollectionEnabled(true)
                }

                val configuration = Configuration("YOUR_AMPLITUDE_API_KEY", myApplication.applicationContext).apply {
                    autocapture.add(AutocaptureOption.APP_LIFECYCLES)
                }
                val client = Amplitude(configuration)
                // Assigned before setUserProperties below, which reads amplitude.
                amplitude = client

                setUserProperties(hashMapOf<String, String?>(
                    "Emulator" to AnalyticsUtils.isEmulator().toString(),
                    "device_id" to AppSession.androidId
                ))
                instance = manager
            }
            return instance
        }

        /**
         * Requires getInstance to have set amplitude first; each key becomes an Amplitude user
         * property set to its value.
         */
        @JvmStatic
        fun setUserProperties(hashMap: Map<String, String?>) {
            amplitude.identify(Identify().also {
                hashMap.keys.forEach { key ->
                    it.set(key, hashMap[key])
                }
            })
        }

        @JvmStatic
        fun trackAbTestSeen(buckets: Map<String, String?>) {
            // The buckets are stored as user properties and also sent as the properties of the
            // seen event.
            amplitude.identify(Identify().also {
                buckets.keys.forEach { key ->
                    it.set(key, buckets[key])
                }
            } )
            amplitude.track("AB Test - Seen Bucket", buckets)
        }
    }
}
