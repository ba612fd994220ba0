/*
 * Wraps a single native module for the React Native bridge, creating it with the context the
 * bridge passes in.
 */
package com.mitevel.mitevel.ReactNative

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** Hands React Native the app's SessionStorageModule; it adds no views. */
class SessionStoragePackage : ReactPackage {
    /**
     * Returns a one-element list holding a new module instance on every call.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SessionStorageModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
