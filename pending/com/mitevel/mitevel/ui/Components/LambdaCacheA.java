package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.internal.f_2;

/**
 * The stored instance is built once in the static block, keyed by the number in its field name.
 */
public abstract class LambdaCacheA {
    public static final f_2 lambdaNeg1956987293;

    static {
        TokenChars content = TokenChars.contentNeg1956987293;
        lambdaNeg1956987293 = new f_2(false, -1956987293, content);
        TokenChars unusedContent = TokenChars.content2110318484;
        // This instance is created but not stored.
        new f_2(false, 2110318484, unusedContent);
    }
}
