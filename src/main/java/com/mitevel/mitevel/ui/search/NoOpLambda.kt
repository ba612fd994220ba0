/*
 * The three companion instances differ only in variant, and every branch of invoke returns null,
 * so all three behave the same whatever argument they get.
 */
package com.mitevel.mitevel.ui.search

/**
 * Shared lambdas that ignore their argument and return null.
 */
class NoOpLambda(val variant: Int) : Function1<Any?, Any?> {
    override operator fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> return null
            1 -> return null
            else -> return null
        }
    }

    companion object {
        @JvmField
        val FIRST: NoOpLambda = NoOpLambda(0)

        @JvmField
        val SECOND: NoOpLambda = NoOpLambda(1)

        @JvmField
        val THIRD: NoOpLambda = NoOpLambda(2)
    }
}
