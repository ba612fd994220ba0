package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Its single instance is built once, keyed by the number its field name carries.
 */
public abstract class LambdaCacheC {
    public static final ComposableLambda lambdaNeg1633897364;

    static {
        TokenChars content = TokenChars.contentNeg1633897364;
        lambdaNeg1633897364 = ComposableLambdaKt.composableLambdaInstance(-1633897364, false, content);
    }
}
