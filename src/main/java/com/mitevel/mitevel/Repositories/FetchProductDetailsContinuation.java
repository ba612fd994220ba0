/*
 * Resumes a suspended fetchProductDetails call: invokeSuspend keeps the resumed value in result,
 * sets the sign bit of label and calls fetchProductDetails again with this continuation.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of PaymentRepository.fetchProductDetails. */
public final class FetchProductDetailsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final PaymentRepository this$0;

    public FetchProductDetailsContinuation(PaymentRepository paymentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProductDetails(null, this);
    }
}
