/*
 * Runs in a coroutine scope to set up the reCAPTCHA client for the activity's application. An
 * attempt event is logged first. On success, RecaptchaManager receives the client only if it holds
 * none yet, so a later run keeps the first client. On failure, an event with the error message,
 * the action type and the device id is logged, and the stack trace is printed.
 */
package com.mitevel.mitevel.Activities

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.RecaptchaManager
import com.google.android.recaptcha.Recaptcha
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

/** Creates the reCAPTCHA Enterprise client once and reports failures to analytics. */
class RecaptchaInitCoroutine(
    private val activity: CameraFirstMainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MyApplication.analyticsManager!!.logSimpleEvent("Enterprise Captcha Client Init Attempt")
        val result = Recaptcha.getClient(activity.application, "YOUR_RECAPTCHA_SITE_KEY")
        result.onSuccess { client ->
            if (RecaptchaManager.getRecaptchaClient() == null) {
                RecaptchaManager.setRecaptchaClient(client)
            }
        }
        // A Result is either a success or a failure, so only one of the two branches acts.
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message
            val properties = HashMap<String, Any?>()
            properties.put("Email", "")
            properties.put("Failure Reason", message)
            properties.put("Action Type", "Init")
            properties.put("device_id", AppSession.androidId)
            MyApplication.analyticsManager!!.logEvent("Enterprise Captcha Client Init Failed", properties)
            error.printStackTrace()
        }
    }
}
