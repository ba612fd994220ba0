/*
 * Builds six untracked ComposableLambda wrappers once, in the static initializer, each under its
 * own key. Four wrap the ProfileLabelContent instances 7 to 10, and two wrap ProfileLabelLambdas
 * labels.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Menu bodies. menuContent1 wraps the padded button with its remembered handler. menuContent3 and
 * menuContent6 wrap text that passes packedBlack third. menuContent4 wraps the branch that passes 30
 * with its string.
 */
public abstract class ProfileMenuLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda menuContent1;
    public static final androidx.compose.runtime.internal.ComposableLambda menuContent2;
    public static final androidx.compose.runtime.internal.ComposableLambda menuContent3;
    public static final androidx.compose.runtime.internal.ComposableLambda menuContent4;
    public static final androidx.compose.runtime.internal.ComposableLambda menuContent5;
    public static final androidx.compose.runtime.internal.ComposableLambda menuContent6;

    static {
        // The fields are final and assigned once here, so every caller shares these instances; the
        // first argument is the key the composer uses to identify each lambda.
        menuContent1 = ComposableLambdaKt.composableLambdaInstance(-829379868, false, ProfileLabelContent.textContent7);
        // menuContent2 and menuContent5 take their bodies from ProfileLabelLambdas, and the other
        // four take theirs from ProfileLabelContent.
        menuContent2 = ComposableLambdaKt.composableLambdaInstance(-1321866888, false, ProfileLabelLambdas.eighthLabel);
        menuContent3 = ComposableLambdaKt.composableLambdaInstance(1518650641, false, ProfileLabelContent.textContent8);
        menuContent4 = ComposableLambdaKt.composableLambdaInstance(-1829149712, false, ProfileLabelContent.textContent9);
        menuContent5 = ComposableLambdaKt.composableLambdaInstance(-1644357488, false, ProfileLabelLambdas.ninthLabel);
        // textContent10 reaches the default branch of ProfileLabelContent.invoke, because 10 has
        // no case of its own.
        menuContent6 = ComposableLambdaKt.composableLambdaInstance(1339331735, false, ProfileLabelContent.textContent10);
    }
}
