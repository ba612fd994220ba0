/*
 * Holds one shared ComposableLambda, clearIcon, built from TokenChars.contentNeg1633897364 under
 * key -1633897364 with the second flag false when the class initializes.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LambdaCacheC {
    public static final ComposableLambda clearIcon;

    static {
        TokenChars content = TokenChars.contentNeg1633897364;
        clearIcon = ComposableLambdaKt.composableLambdaInstance(-1633897364, false, content);
    }
}
