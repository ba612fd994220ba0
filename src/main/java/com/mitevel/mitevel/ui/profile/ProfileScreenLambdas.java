/*
 * Creates eleven untracked ComposableLambda wrappers once, in the static initializer, each under
 * its own key around a shared body. Five wrap the ProfileLabelContent instances 0 to 4, and six
 * wrap the ProfileLabelLambdas labels first to sixth.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ProfileScreenLambdas {
    /**
     * The fields are declared with 10 and 11 right after 1, but the static block assigns them in
     * numeric order; declaration order has no effect, since each field is set exactly once.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent1;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent10;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent11;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent2;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent3;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent4;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent5;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent6;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent7;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent8;
    public static final androidx.compose.runtime.internal.ComposableLambda screenContent9;

    static {
        // Every wrapper passes false for tracking, with a key that no other wrapper here uses.
        screenContent1 = ComposableLambdaKt.composableLambdaInstance(-2027834440, false, ProfileLabelLambdas.firstLabel);
        screenContent2 = ComposableLambdaKt.composableLambdaInstance(-1958186566, false, ProfileLabelLambdas.secondLabel);
        // screenContent3, 4 and 7 wrap textContent2, 3 and 4, each of which draws a single plain
        // M3.Text.
        screenContent3 = ComposableLambdaKt.composableLambdaInstance(-1044104897, false, ProfileLabelContent.textContent2);
        screenContent4 = ComposableLambdaKt.composableLambdaInstance(-1009280960, false, ProfileLabelContent.textContent3);
        screenContent5 = ComposableLambdaKt.composableLambdaInstance(-701997458, false, ProfileLabelLambdas.thirdLabel);
        screenContent6 = ComposableLambdaKt.composableLambdaInstance(1975529388, false, ProfileLabelLambdas.fourthLabel);
        screenContent7 = ComposableLambdaKt.composableLambdaInstance(1910251079, false, ProfileLabelContent.textContent4);
        screenContent8 = ComposableLambdaKt.composableLambdaInstance(-729064959, false, ProfileLabelLambdas.fifthLabel);
        screenContent9 = ComposableLambdaKt.composableLambdaInstance(-365598461, false, ProfileLabelLambdas.sixthLabel);
        // The suffixes 10 and 11 do not match the ids: these two wrap textContent0 and
        // textContent1.
        screenContent10 = ComposableLambdaKt.composableLambdaInstance(602127112, false, ProfileLabelContent.textContent0);
        screenContent11 = ComposableLambdaKt.composableLambdaInstance(783860361, false, ProfileLabelContent.textContent1);
    }
}
