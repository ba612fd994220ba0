/*
 * Continuation for PurchaseHandler.processPurchase: on resume it stores the result, flags label
 * and calls processPurchase again with this continuation.
 */
package com.mitevel.mitevel.UseCase.payment;

public final class PaymentFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final PurchaseHandler outer;

    public PaymentFlowContinuation(PurchaseHandler handler, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label is the coroutine convention that distinguishes resuming
        // from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.processPurchase(null, this);
    }
}
