/*
 * Builds one ComposableLambda from TokenChars.content1734252651 under the matching key 1734252651
 * when the class initializes, and keeps it as a shared constant.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LambdaCacheB {
    public static final ComposableLambda lambda1734252651;

    static {
        TokenChars content = TokenChars.content1734252651;
        lambda1734252651 = ComposableLambdaKt.composableLambdaInstance(1734252651, false, content);
    }
}
