/*
 * Builds, once at class load, a shared untracked ComposableLambda wrapping
 * MultiContentLambda.composableContent, exposed through the static lambda field.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;
    static {
        MultiContentLambda content = MultiContentLambda.composableContent;
        lambda = ComposableLambdaKt.composableLambdaInstance(-70878996, false, content);
    }
}
