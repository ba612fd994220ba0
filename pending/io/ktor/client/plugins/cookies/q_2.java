/*
 * Continuation for the static s_2.a, keeping two locals. Resuming stores the result, marks label's
 * high bit and calls a again.
 */
package io.ktor.client.plugins.cookies;

public final class q_2 extends Wb.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public q_2(Vb.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return s_2.a(null, null, this);
    }
}
