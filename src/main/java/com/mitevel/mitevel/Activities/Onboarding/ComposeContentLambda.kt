/*
 * Serves as a two-argument callback whose behaviour is fixed by kind. Kinds 0 and 1 are composable
 * bodies that take a Composer and changed flags, and kind 1 wraps a fresh kind 0 instance in the
 * app theme. Any other kind copies one header name and value into a HeadersBuilder per call.
 * context is cast on every call, so it must be a LoginSignUpActivity for kinds 0 and 1 and a
 * HeadersBuilder otherwise; a ClassCastException follows if it is not.
 */
package com.mitevel.mitevel.Activities.Onboarding


import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.mitevel.mitevel.ui.authentication.authNavHost
import io.ktor.http.HeadersBuilder
import com.mitevel.mitevel.ui.compose.callComposable
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/**
 * kind picks the behaviour: 0 draws the auth nav host, 1 wraps kind 0 in AppTheme, any other value
 * copies name/value pairs into a HeadersBuilder.
 */
class ComposeContentLambda(
    private val kind: Int,
    private val context: Any,
    private val flag: Boolean
) : (Any?, Any?) -> Unit {

    /**
     * Takes kind as the last argument and forwards everything to the primary constructor in that
     * constructor's own order.
     */
    constructor(activity: LoginSignUpActivity, flag: Boolean, kind :Int) : this(kind, activity, flag)
    /**
     * The headers constructor fixes kind 2, the pair-copying mode.
     */
    constructor(flag: Boolean, headers: HeadersBuilder) : this(2, headers, flag)

    override fun invoke(param1: Any?, param2: Any?) {
        val activity = context
        when (kind) {
            0 -> {
                val composer = param1 as Composer
                // The body may be skipped only when the low two bits of the changed flags equal 2
                // and the composer allows skipping. For example, flags 2 can skip, while 0, 1 or 3
                // always run the body.
                val changed = ((param2 as Number).toInt() and 3) == 2
                if (changed && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    authNavHost((activity as LoginSignUpActivity).credentialManager, flag, composer, 0)
                }
            }

            1 -> {
                val composer = param1 as Composer
                val changed = ((param2 as Number).toInt() and 3) == 2
                if (changed && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    callComposable(composer) { MiteVelAppTheme(false) { composableLambda(currentComposer, 1306344592, true, ComposeContentLambda(activity as LoginSignUpActivity, flag, 0))
                            .invoke(currentComposer, 0) } }
                }
            }
            else -> {
                val name = param1 as String
                val value = param2 as String
                if (flag && name == "Content-Length") {
                    // Content-Length is not copied in this mode
                } else {
                    (activity as HeadersBuilder).append(name, value)
                }
            }
        }
    }
}
