package com.mitevel.mitevel.ui.profile;

/**
 * Dialog bodies. dialogContent1 wraps textContent5, whose branch draws nothing.
 */
public abstract class ProfileDialogLambdas {
    public static final androidx.compose.runtime.internal.f_2 dialogContent1;
    public static final androidx.compose.runtime.internal.f_2 dialogContent2;
    public static final androidx.compose.runtime.internal.f_2 dialogContent3;

    static {
        dialogContent1 = new androidx.compose.runtime.internal.f_2(false, 783101202, ProfileLabelContent.textContent5);
        dialogContent2 = new androidx.compose.runtime.internal.f_2(false, 1516408529, ProfileLabelLambdas.labelContent6);
        dialogContent3 = new androidx.compose.runtime.internal.f_2(false, 350385174, ProfileLabelContent.textContent6);
    }
}
