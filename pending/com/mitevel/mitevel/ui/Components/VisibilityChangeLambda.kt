package com.mitevel.mitevel.ui.Components

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Coroutine body that reports false to onVisibilityChange each time it runs.
 */
class VisibilityChangeLambda(
    private val onVisibilityChange: Function1<Boolean, Unit>,
    completion: Vb.d_2?
) : Wb.i_2(2, completion), Function2<Any?, Any?, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Vb.d_2): Vb.d_2 {
        return VisibilityChangeLambda(onVisibilityChange, completion)
    }

    /**
     * Each call builds a fresh instance through create, so this object can be invoked repeatedly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.C_2, p2 as Vb.d_2) as VisibilityChangeLambda)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // The body has no suspension points, so label only ever holds 0.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        com.braintreepayments.api.Y_2.H(value)
        onVisibilityChange(false)
        return Unit
    }
}
