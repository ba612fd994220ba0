/*
 * Turns onBackButtonPressed into a two-argument suspend lambda. invoke makes a new instance with
 * create and immediately runs invokeSuspend on a success result. That checks label, rethrows any
 * failure, calls the callback and returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.mitevel.mitevel.ui.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that calls [onBackButtonPressed] once when started.
 */
public class BackPressedDelegateCoroutine(
    @JvmField val onBackButtonPressed: () -> Unit,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * No code here changes label, so instances started by invoke pass the check below.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BackPressedDelegateCoroutine(onBackButtonPressed, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BackPressedDelegateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        onBackButtonPressed()
        return Unit
    }
}
