/*
 * Bridges analytics calls from JavaScript to the app's analytics tracker: logEvent forwards a
 * named event with its properties, and sendPageInfo records a screen view with a numeric id.
 */
package com.mitevel.mitevel.ReactNative

import com.mitevel.mitevel.Application.MyApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class TrackingModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun logEvent(eventName: String, withTrackInfo: ReadableMap?) {
        //extract tracking info map
        val info: MutableMap<String, String> = HashMap()
        // A null property map sends the event with an empty map.
        if (withTrackInfo != null) {
            val values = withTrackInfo.toHashMap()
            val iter = withTrackInfo.keySetIterator()
            while (iter.hasNextKey()) {
                val key = iter.nextKey()
                // Every value is turned into a string; a JavaScript number 3 arrives as a Double
                // and becomes "3.0", and a null value becomes "null".
                info[key] = values[key].toString()
            }
        }
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(eventName, info)
    }

    @ReactMethod
    fun sendPageInfo(pageName: String, withPageNameId: Int) {
        // The int page id is widened to Long for the tracker.
        MyApplication.getAnalyticsTracker().trackScreenView(pageName, withPageNameId.toLong())
    }

    /**
     * should return a string name to use in JS.
     */
    override fun getName(): String {
        return "TrackingModule"
    }

    companion object
}
