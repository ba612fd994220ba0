// Stand-in for reCAPTCHA Enterprise's Recaptcha entry point (not served here): getClient gives a client
// whose tokens name the site key and action ("standin-recaptcha:<siteKey>:<action>:<uuid>"); no
// Google service is asked.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> {
        if (siteKey.isBlank()) {
            return Result.failure(IllegalArgumentException("reCAPTCHA site key is blank"))
        }
        return Result.success(object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction): Result<String> =
                Result.success("standin-recaptcha:$siteKey:${action.action}:${UUID.randomUUID()}")
        })
    }
}
