/*
 * Continuation for the static F_2.f with three saved locals. Resuming records the result, sets
 * label's high bit and re-enters f.
 */
package io.ktor.client.plugins.logging;

public final class G_2 extends Wb.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    public G_2(Vb.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return F_2.f(null, null, this);
    }
}
