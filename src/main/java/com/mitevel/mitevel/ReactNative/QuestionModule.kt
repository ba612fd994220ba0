/*
 * Lets the React Native question screen open the native card-entry Activity and learn the result.
 * paymentPage starts AddCreditCardActivity with the question id. When a SnackbarEvent later
 * arrives on the default EventBus, onEvent turns it into a questionPayment event emitted to
 * JavaScript. The module registers with EventBus on creation, registers again on host resume only
 * if it is not already registered, and unregisters on host destroy.
 */
package com.mitevel.mitevel.ReactNative

import android.content.Intent
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import de.greenrobot.event.EventBus

/**
 * Module for Question screen
 */
class QuestionModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), LifecycleEventListener {

    init {
        EventBus.getDefault().register(this)
        reactContext.addLifecycleEventListener(this)
    }

    override fun onHostResume() {
        // The isRegistered check keeps the module registered at most once after the init
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onHostPause() {
    }

    override fun onHostDestroy() {
        // After this, snackbar events stop reaching the module until the host resumes again.
        EventBus.getDefault().unregister(this)
    }

    @ReactMethod
    fun paymentPage(questionId: Int, successCallback: Callback, errorCallback: Callback) {
        startCreditCardActivity(questionId)
    }

    private fun startCreditCardActivity(questionId: Int) {
        val reactContext = reactApplicationContext
        val intent = Intent(reactContext, AddCreditCardActivity::class.java)
        // The int id is widened to Long, so the receiving Activity must read it as a long extra.
        intent.putExtra("questionId", questionId.toLong())
        // NEW_TASK is needed because the Activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        reactContext.startActivity(intent)
    }

    /**
     * Events from other screens are ignored; isSuccess is true only when the message equals the
     * success text exactly, otherwise false.
     */
    fun onEvent(event: SnackbarEvent) {
        val params = Arguments.createMap()
        if (event.screen == "AddCreditCardActivity") {
            params.putBoolean("isSuccess", event.message == "Add card success")
            sendEvent(reactContext, "questionPayment", params)
        }
    }

    private fun sendEvent(
        reactContext: ReactContext,
        eventName: String,
        params: WritableMap
    ) {
        // JavaScript listeners receive params by subscribing to the event name on the device event
        // emitter.
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    /**
     * should return a string name to use in JS.
     */
    override fun getName(): String {
        return "QuestionModule"
    }

    companion object
}
