/*
 * Zero-argument click handler that reports its fixed position through onClick. For example, index
 * 3 calls onClick with the boxed Integer 3 and returns Unit.
 */
package com.mitevel.mitevel.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SuggestionClickLambda implements Function0 {
    public final Function1 onClick;
    public final int index;

    public SuggestionClickLambda(int index, Function1 onClick) {
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
