/*
 * Hosts the React Native TextbookApp component in its own Activity, with a dedicated
 * ReactInstanceManager that loads the bundled JS asset with the listed packages, including the
 * app's own native modules. The textbook id from the launching intent is passed in as the initial
 * prop textbookId. Lifecycle changes, activity results and back presses are forwarded to the
 * instance manager, and onDestroy unmounts the root view and destroys the manager.
 */
package com.mitevel.mitevel.ReactNative

import android.content.Intent
import android.os.Bundle
import com.RNFetchBlob.RNFetchBlobPackage
import com.facebook.react.ReactActivity
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.shell.MainReactPackage
import com.proyecto26.inappbrowser.RNInAppBrowserPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage

class TextbookSolutionsDetailsActivity : ReactActivity(), DefaultHardwareBackBtnHandler {


    /**
     * Nullable because the manager and root view are only built in onCreate, so later callbacks
     * use safe calls.
     */
    private var mReactInstanceManager: ReactInstanceManager? = null
    private var mReactRootView: ReactRootView? = null
    /**
     * Given to the builder as the initial lifecycle state and updated on every pause and resume.
     */
    private var mLifecycleState = LifecycleState.RESUMED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReactRootView = ReactRootView(this)
        // Developer support is off, so the JS comes from the packaged asset and not a development
        // server.
        mReactInstanceManager = ReactInstanceManager.builder()
            .setCurrentActivity(this)
            .setApplication(application)
            .setBundleAssetName("index.android.bundle")
            .setJSMainModulePath("index")
            .addPackages(getPackages())
            .setUseDeveloperSupport(false)
            .setInitialLifecycleState(mLifecycleState)
            .setDefaultHardwareBackBtnHandler(this)
            .build()

        val intent: Intent = intent
        val bundle = Bundle()
        // Falls back to 0 when the intent has no textbook id.
        val textbookId = intent.getIntExtra(TEXTBOOK_ID,0)
        bundle.putInt("textbookId", textbookId)

        // The string here (e.g. "MyReactNativeApp") has to match
        // the string in AppRegistry.registerComponent() in index.js
        mReactRootView?.startReactApplication(
            mReactInstanceManager,
            "TextbookApp",
            bundle
        )
        // The root view becomes the content only after the React app is started in it.
        setContentView(mReactRootView)

    }

    /**
     * Only modules in these packages are visible to the JS app, so a native module missing from
     * this list cannot be reached from JavaScript.
     */
    protected fun getPackages(): List<ReactPackage> {
        return mutableListOf<ReactPackage>(
            MainReactPackage(),
            SafeAreaContextPackage(),
            RNGestureHandlerPackage(),
            ReanimatedPackage(),
            RNFetchBlobPackage(),
            RNCWebViewPackage(),
            RNInAppBrowserPackage(),
            ConnectNativePackage(),
            SessionStoragePackage(),
            TrackingPackage(),
            QuestionPackage()
        )
    }

    override fun onPause() {
        super.onPause()
        // BEFORE_RESUME marks the paused state.
        mLifecycleState = LifecycleState.BEFORE_RESUME
        mReactInstanceManager?.onHostPause(this)
    }

    override fun onResume() {
        super.onResume()
        mLifecycleState = LifecycleState.RESUMED
        mReactInstanceManager?.onHostResume(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The React app is unmounted before the manager that runs it is destroyed.
        mReactRootView?.unmountReactApplication()
        mReactRootView = null
        mReactInstanceManager?.destroy()


    }

    companion object {
        const val TEXTBOOK_ID = "textbook_id"
        const val SOURCE = "source"
    }

    override public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding results lets native modules that start other Activities receive their
        // results.
        mReactInstanceManager?.onActivityResult(this, requestCode, resultCode, data)
    }

    override public fun onBackPressed() {
        // Back presses go to JavaScript first; if JavaScript does not handle one, React calls
        // invokeDefaultOnBackPressed.
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }


    override public fun invokeDefaultOnBackPressed() {
        // Calls the superclass directly, so the press is not sent back into the manager.
        super.onBackPressed()
    }

}
