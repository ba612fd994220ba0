/*
 * Continuation for e_2.O. L$0–L$2 and I$0 keep its locals across suspension, and invokeSuspend
 * stores the result, sets label's high bit and re-enters O.
 */
package io.ktor.client.plugins.cookies;

public final class c_2 extends Wb.c_2 {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final e_2 this$0;

    public c_2(e_2 outer, Wb.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.O(null, null, this);
    }
}
