/*
 * Wraps a single native module for the React Native bridge, built from the context the bridge
 * supplies.
 */
package com.mitevel.mitevel.ReactNative

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** Hands React Native the app's QuestionModule; it adds no views. */
class QuestionPackage : ReactPackage {
    /**
     * Returns a one-element list with a new module instance on every call.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(QuestionModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
