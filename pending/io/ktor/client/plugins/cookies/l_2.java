/*
 * Continuation for p_2.b with one saved local. On resume it stores the result, sets label's high
 * bit and calls b again with a null input.
 */
package io.ktor.client.plugins.cookies;

public final class l_2 extends Wb.c_2 {
    Object L$0;
    int label;
    Object result;
    final p_2 this$0;

    public l_2(p_2 outer, Wb.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.b(null, this);
    }
}
