/*
 * Adapts a three-argument callback by kind: 0 forwards three strings plus false to a four-argument
 * function, and 1 passes p1 as a Throwable to SmsNavLambda. Any other kind does nothing, and
 * mismatched types throw ClassCastException.
 */
package com.mitevel.mitevel.ui.payments

import com.mitevel.mitevel.ui.sms.SmsNavLambda

/** Three-argument callback whose action is picked by [kind]. */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> (target as Function4<String, String, String, Boolean, Any?>)
                .invoke(p1 as String, p2 as String, p3 as String, false)
            1 -> (target as SmsNavLambda).invoke(p1 as Throwable)
        }
    }
}
