/*
 * Creates a ComposableLambda from TokenChars.contentNeg1956987293 under key -1956987293, with the
 * second flag false, once during class initialization. It exposes that lambda as a static
 * constant, and the abstract class is used without instances.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LambdaCacheA {
    public static final ComposableLambda lambdaNeg1956987293;

    static {
        TokenChars content = TokenChars.contentNeg1956987293;
        lambdaNeg1956987293 = ComposableLambdaKt.composableLambdaInstance(-1956987293, false, content);
        TokenChars unusedContent = TokenChars.content2110318484;
        // This instance is created but not stored.
        ComposableLambdaKt.composableLambdaInstance(2110318484, false, unusedContent);
    }
}
