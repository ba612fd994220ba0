/*
 * Wraps a single call to onVisibilityChange(false) in a suspend lambda of arity 2. When run with a
 * CoroutineScope, it makes the call and completes without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.mitevel.mitevel.ui.Components

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class VisibilityChangeLambda(
    private val onVisibilityChange: Function1<Boolean, Unit>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Stays 0 because the body has no suspension point.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return VisibilityChangeLambda(onVisibilityChange, completion as Continuation<Any?>)
    }

    /**
     * Each invoke builds a new instance through create, then runs its body at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as VisibilityChangeLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Any nonzero label means it was resumed before being started, which is rejected.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed incoming result is rethrown before the callback is reached.
        value.throwOnFailure()
        onVisibilityChange(false)
        return Unit
    }
}
