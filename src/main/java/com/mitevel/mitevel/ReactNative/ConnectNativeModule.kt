/*
 * Exposes one JavaScript-callable method, under the name ConnectNative, that finishes the Activity
 * currently hosting the React context.
 */
package com.mitevel.mitevel.ReactNative

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ConnectNativeModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun finishActivity() {
        // Does nothing when no Activity is attached.
        currentActivity?.finish()
    }

    /**
     * should return a string name to use in JS.
     */
    override fun getName(): String {
        return "ConnectNative"
    }

    companion object
}
