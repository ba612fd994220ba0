/*
 * Runs one of three deferred actions when invoked, chosen by caseId and using target and value.
 * Cases 0 and 1 call DocumentQuestionFragment methods with value and return Unit. Any other caseId
 * treats target as a bd.o_2 and checks its counters under its lock. It then either calls a and
 * returns -1L, or calls y.o and returns value boxed as a Long.
 */
package com.mitevel.mitevel.Fragments.Documents;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskInvokerMerged implements Function0 {
    public final Object target;
    public final int caseId;
    public final long value;

    public TaskInvokerMerged(Object obj, int i, long j) {
        this.caseId = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((DocumentQuestionFragment) this.target).launchSmsVerification(this.value);
                return Unit.INSTANCE;
            case 1:
                ((DocumentQuestionFragment) this.target).checkSubscriptionAndUnlock(this.value, "outOfCreditsCTA");
                return Unit.INSTANCE;
            default:
                bd.o_2 connection = (bd.o_2) this.target;
                long j = this.value;
                int i;
                // Reading n and m and incrementing m happen in one locked step, so concurrent
                // invocations see a consistent pair. n below m sets i to 1 and leaves m unchanged.
                synchronized (connection) {
                    long j2 = connection.n;
                    long j3 = connection.m;
                    if (j2 < j3) {
                        i = 1;
                    } else {
                        connection.m = j3 + 1;
                        i = 0;
                    }
                }
                if (i != 0) {
                    connection.a(bd.b_2.PROTOCOL_ERROR, bd.b_2.PROTOCOL_ERROR, null);
                    // On this path y.o is never called.
                    return -1L;
                }
                try {
                    connection.y.o(1, 0, false);
                } catch (IOException e) {
                    // An IOException from y.o is passed to a, but value is still returned
                    // afterwards.
                    connection.a(bd.b_2.PROTOCOL_ERROR, bd.b_2.PROTOCOL_ERROR, e);
                }
                return Long.valueOf(j);
        }
    }
}
