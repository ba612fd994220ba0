package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.internal.f_2;

/**
 * Both instances are built once, in order, in the static block, each keyed by the number in its
 * field name.
 */
public abstract class LambdaCacheD {
    public static final f_2 lambda29103230;
    public static final f_2 lambdaNeg2040533561;

    static {
        TokenChars firstContent = TokenChars.content29103230;
        lambda29103230 = new f_2(false, 29103230, firstContent);
        TokenChars secondContent = TokenChars.contentNeg2040533561;
        lambdaNeg2040533561 = new f_2(false, -2040533561, secondContent);
    }
}
