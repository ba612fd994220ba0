/*
 * Creates three untracked ComposableLambda singletons once, at class initialization, each wrapping
 * a shared body under a fixed key.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ProfileDialogLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda dialogContent1;
    public static final androidx.compose.runtime.internal.ComposableLambda dialogContent2;
    public static final androidx.compose.runtime.internal.ComposableLambda dialogContent3;

    static {
        // textContent5 draws nothing, so dialogContent1 only takes part in skipping.
        dialogContent1 = ComposableLambdaKt.composableLambdaInstance(783101202, false, ProfileLabelContent.textContent5);
        dialogContent2 = ComposableLambdaKt.composableLambdaInstance(1516408529, false, ProfileLabelLambdas.seventhLabel);
        dialogContent3 = ComposableLambdaKt.composableLambdaInstance(350385174, false, ProfileLabelContent.textContent6);
    }
}
