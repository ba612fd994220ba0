/*
 * Creates one untracked ComposableLambda, keyed 1031726153, around ProfileLabelLambdas.tenthLabel
 * when the class initializes.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ProfileFooterLambda {
    public static final androidx.compose.runtime.internal.ComposableLambda footerContent;

    static {
        footerContent = ComposableLambdaKt.composableLambdaInstance(1031726153, false, ProfileLabelLambdas.tenthLabel);
    }
}
