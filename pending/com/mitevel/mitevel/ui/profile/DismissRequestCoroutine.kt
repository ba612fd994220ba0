package com.mitevel.mitevel.ui.profile

/**
 * Coroutine body that calls [onDismissRequest] once when started.
 */
public class DismissRequestCoroutine(
    @JvmField val onDismissRequest: () -> Unit,
    completion: Vb.d_2,
) : Wb.i_2(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Vb.d_2): Vb.d_2 {
        return DismissRequestCoroutine(onDismissRequest, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance through create and runs it at once.
        return (create(p1, p2 as Vb.d_2) as DismissRequestCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // label is never changed here, so the body always runs straight through and never
        // suspends.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        com.braintreepayments.api.Y_2.H(result)
        onDismissRequest()
        return Unit
    }
}
