/*
 * Continuation for d_2.b with no saved locals. Resuming records the result, sets label's high bit
 * and calls b again with itself.
 */
package io.ktor.client.plugins.logging;

public final class a_2 extends Wb.c_2 {
    int label;
    Object result;
    final d_2 this$0;

    public a_2(d_2 outer, Wb.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.b(this);
    }
}
