package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.internal.f_2;

/**
 * Its single instance is built once, keyed by the number its field name carries.
 */
public abstract class LambdaCacheC {
    public static final f_2 lambdaNeg1633897364;

    static {
        TokenChars content = TokenChars.contentNeg1633897364;
        lambdaNeg1633897364 = new f_2(false, -1633897364, content);
    }
}
