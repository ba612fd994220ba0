// Stand-in for reCAPTCHA Enterprise's RecaptchaClient (not served here): hands out a local token per action.
package com.google.android.recaptcha

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}
