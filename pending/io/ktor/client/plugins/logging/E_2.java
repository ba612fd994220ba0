/*
 * Continuation for the static F_2.d with four saved locals. Resuming stores the result, sets
 * label's high bit and re-enters d with null arguments.
 */
package io.ktor.client.plugins.logging;

public final class E_2 extends Wb.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;

    public E_2(Vb.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return F_2.d(null, null, this);
    }
}
