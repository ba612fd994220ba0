/*
 * Continuation for d_2.d with one saved local. Resuming records the result, sets label's high bit
 * and calls d again with a null argument.
 */
package io.ktor.client.plugins.logging;

public final class b_2 extends Wb.c_2 {
    Object L$0;
    int label;
    Object result;
    final d_2 this$0;

    public b_2(d_2 outer, Wb.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.d(null, this);
    }
}
