package com.mitevel.mitevel.ui.profile;

/**
 * Single holder for the footer body, wrapping labelContent9 under its own key.
 */
public abstract class ProfileFooterLambda {
    public static final androidx.compose.runtime.internal.f_2 footerContent;

    static {
        footerContent = new androidx.compose.runtime.internal.f_2(false, 1031726153, ProfileLabelLambdas.labelContent9);
    }
}
