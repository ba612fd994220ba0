/*
 * Ignores its argument and returns null whatever the id; `primary` and `secondary` are shared
 * instances.
 */
package com.mitevel.mitevel.ui.common

class NullResultLambda(private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (id) {
            0 -> null
            else -> null
        }
    }

    companion object {
        val primary = NullResultLambda(0)
        val secondary = NullResultLambda(1)
    }
}
