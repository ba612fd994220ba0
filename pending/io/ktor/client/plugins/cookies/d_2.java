/*
 * Continuation for e_2.Q. It keeps locals in L$0, L$1 and I$0, and on resume it records the
 * result, flags label's high bit and calls Q again.
 */
package io.ktor.client.plugins.cookies;

public final class d_2 extends Wb.c_2 {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final e_2 this$0;

    public d_2(e_2 outer, Wb.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.Q(null, this);
    }
}
