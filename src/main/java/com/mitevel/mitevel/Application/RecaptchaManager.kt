package com.mitevel.mitevel.Application

import android.util.Log
import com.google.android.recaptcha.RecaptchaClient

/**
 * Process-wide holder for the reCAPTCHA client; it stays null until setRecaptchaClient runs.
 */
object RecaptchaManager {
    private var recaptchaClient: RecaptchaClient? = null
    // Debug override (the switch on OtherOptionsActivity): while false, the shared client is not
    // handed out, so readers act as if no client was created yet.
    private var useRecaptchaClient = true
    val captchaKey : String
        get() ="YOUR_RECAPTCHA_SITE_KEY"

    /**
     * Callers must handle null, which is returned before any client is set and while its use is
     * overridden off.
     */
    fun getRecaptchaClient(): RecaptchaClient? {
        return if (useRecaptchaClient) recaptchaClient else null
    }

    fun overrideRecaptchaClientUse(use: Boolean) {
        Log.d("ENTERPRISE", "Client use overridden: $use")
        useRecaptchaClient = use
    }

    // The client is only set once; later calls are ignored
    fun setRecaptchaClient(client: RecaptchaClient) {
        if (recaptchaClient == null) {
            Log.d("ENTERPRISE", "Setting client ")

            recaptchaClient = client
        } else Log.d("ENTERPRISE", "Client already set")
    }


    /**
     * message may be null and is then stored as a null value. The map keys become the event
     * property names.
     */
    fun trackEnterpriseCaptchaFailure(email: String , message: String? , eventName: String , action : String){
        val attributes = HashMap<String, String?>()
        attributes["Email"] = email
        attributes["Failure Reason"] = message
        attributes["Action Type"] = action
        // The device id is read from CurrentUser each time an event is tracked.
        attributes["device_id"] = CurrentUser.get().deviceId
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(eventName, attributes)
    }

    fun trackEnterpriseCaptchaClientInitAttempt(){
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Enterprise Captcha Client Init Attempt")
    }

    fun trackEnterpriseCaptchaTokenGenAttempt(){
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Enterprise Captcha Token Gen Attempted")
    }
}
