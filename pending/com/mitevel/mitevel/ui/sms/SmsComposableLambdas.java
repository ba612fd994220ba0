package com.mitevel.mitevel.ui.sms;

import androidx.compose.runtime.internal.f_2;

/**
 * Shared wrappers for the text and empty content bodies.
 */
public abstract class SmsComposableLambdas {
    public static final f_2 textLambda = new f_2(false, -1173557160, SmsComposableLambda.TextContent);
    public static final f_2 emptyLambda = new f_2(false, 268557347, SmsComposableLambda.EmptyContent);
}
