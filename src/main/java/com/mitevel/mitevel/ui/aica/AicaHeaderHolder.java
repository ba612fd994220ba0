/*
 * Builds headerLambda once at class initialization, wrapping AicaLayoutLambda.ITEM_CONTENT in an
 * untracked ComposableLambda under a fixed key.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.internal.ComposableLambdaKt;
// Singleton composable lambda keyed by its compose hash.
public abstract class AicaHeaderHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda headerLambda;

    static {
        AicaLayoutLambda itemContent = AicaLayoutLambda.ITEM_CONTENT;
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-1197512818, false, itemContent);
    }
}
