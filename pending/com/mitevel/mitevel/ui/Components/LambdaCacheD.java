/*
 * Builds two ComposableLambda constants at class initialization, each from the TokenChars content
 * whose name carries the same number as its key. Every reader shares those two instances.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LambdaCacheD {
    public static final ComposableLambda lambda29103230;
    public static final ComposableLambda lambdaNeg2040533561;

    static {
        TokenChars firstContent = TokenChars.content29103230;
        lambda29103230 = ComposableLambdaKt.composableLambdaInstance(29103230, false, firstContent);
        TokenChars secondContent = TokenChars.contentNeg2040533561;
        lambdaNeg2040533561 = ComposableLambdaKt.composableLambdaInstance(-2040533561, false, secondContent);
    }
}
