package com.mitevel.mitevel.ui.profile;

/**
 * Menu bodies. menuContent1 wraps the padded button with its remembered handler. menuContent3 and
 * menuContent6 wrap text that passes r_2.b third. menuContent4 wraps the branch that passes 30
 * with its string.
 */
public abstract class ProfileMenuLambdas {
    public static final androidx.compose.runtime.internal.f_2 menuContent1;
    public static final androidx.compose.runtime.internal.f_2 menuContent2;
    public static final androidx.compose.runtime.internal.f_2 menuContent3;
    public static final androidx.compose.runtime.internal.f_2 menuContent4;
    public static final androidx.compose.runtime.internal.f_2 menuContent5;
    public static final androidx.compose.runtime.internal.f_2 menuContent6;

    static {
        menuContent1 = new androidx.compose.runtime.internal.f_2(false, -829379868, ProfileLabelContent.textContent7);
        menuContent2 = new androidx.compose.runtime.internal.f_2(false, -1321866888, ProfileLabelLambdas.labelContent7);
        menuContent3 = new androidx.compose.runtime.internal.f_2(false, 1518650641, ProfileLabelContent.textContent8);
        menuContent4 = new androidx.compose.runtime.internal.f_2(false, -1829149712, ProfileLabelContent.textContent9);
        menuContent5 = new androidx.compose.runtime.internal.f_2(false, -1644357488, ProfileLabelLambdas.labelContent8);
        menuContent6 = new androidx.compose.runtime.internal.f_2(false, 1339331735, ProfileLabelContent.textContent10);
    }
}
