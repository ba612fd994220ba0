/*
 * One-argument function that returns null whatever the argument or kind. INSTANCE (kind 0) and
 * ITEM_KEY (kind 1) are shared instances, and kind does not change the result.
 */
package com.mitevel.mitevel.ui.payments

import kotlin.jvm.internal.Lambda

/** Null-producing lambdas. */
class NullLambdas(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> null
        else -> null
    }

    companion object {
        @JvmField
        val INSTANCE = NullLambdas(1, 0)

        @JvmField
        val ITEM_KEY = NullLambdas(1, 1)
    }
}
