// Stand-in for reCAPTCHA Enterprise's RecaptchaAction (not served here): a named action a token is asked for.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    override fun toString(): String = action

    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
