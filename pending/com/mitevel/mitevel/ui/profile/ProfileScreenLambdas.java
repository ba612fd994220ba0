package com.mitevel.mitevel.ui.profile;

/**
 * Holders for the profile screen bodies. Each wraps one ProfileLabelContent or ProfileLabelLambdas
 * instance under a fixed int key, and all of them are built once in the static block.
 */
public abstract class ProfileScreenLambdas {
    public static final androidx.compose.runtime.internal.f_2 screenContent1;
    public static final androidx.compose.runtime.internal.f_2 screenContent10;
    public static final androidx.compose.runtime.internal.f_2 screenContent11;
    public static final androidx.compose.runtime.internal.f_2 screenContent2;
    public static final androidx.compose.runtime.internal.f_2 screenContent3;
    public static final androidx.compose.runtime.internal.f_2 screenContent4;
    public static final androidx.compose.runtime.internal.f_2 screenContent5;
    public static final androidx.compose.runtime.internal.f_2 screenContent6;
    public static final androidx.compose.runtime.internal.f_2 screenContent7;
    public static final androidx.compose.runtime.internal.f_2 screenContent8;
    public static final androidx.compose.runtime.internal.f_2 screenContent9;

    static {
        // The int keys differ across every holder in this class, and also from those in the
        // dialog, menu and footer holders.
        screenContent1 = new androidx.compose.runtime.internal.f_2(false, -2027834440, ProfileLabelLambdas.labelContent0);
        screenContent2 = new androidx.compose.runtime.internal.f_2(false, -1958186566, ProfileLabelLambdas.labelContent1);
        screenContent3 = new androidx.compose.runtime.internal.f_2(false, -1044104897, ProfileLabelContent.textContent2);
        screenContent4 = new androidx.compose.runtime.internal.f_2(false, -1009280960, ProfileLabelContent.textContent3);
        screenContent5 = new androidx.compose.runtime.internal.f_2(false, -701997458, ProfileLabelLambdas.labelContent2);
        screenContent6 = new androidx.compose.runtime.internal.f_2(false, 1975529388, ProfileLabelLambdas.labelContent3);
        screenContent7 = new androidx.compose.runtime.internal.f_2(false, 1910251079, ProfileLabelContent.textContent4);
        screenContent8 = new androidx.compose.runtime.internal.f_2(false, -729064959, ProfileLabelLambdas.labelContent4);
        screenContent9 = new androidx.compose.runtime.internal.f_2(false, -365598461, ProfileLabelLambdas.labelContent5);
        // The screenContentN numbering does not follow textContent numbering. For example,
        // screenContent10 wraps textContent0 and screenContent3 wraps textContent2.
        screenContent10 = new androidx.compose.runtime.internal.f_2(false, 602127112, ProfileLabelContent.textContent0);
        screenContent11 = new androidx.compose.runtime.internal.f_2(false, 783860361, ProfileLabelContent.textContent1);
    }
}
