package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.internal.f_2;

/**
 * Its single instance is built once, keyed by the number its field name carries.
 */
public abstract class LambdaCacheB {
    public static final f_2 lambda1734252651;

    static {
        TokenChars content = TokenChars.content1734252651;
        lambda1734252651 = new f_2(false, 1734252651, content);
    }
}
