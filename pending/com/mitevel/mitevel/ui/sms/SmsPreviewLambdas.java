package com.mitevel.mitevel.ui.sms;

import androidx.compose.runtime.internal.f_2;

/**
 * Shared wrappers for the error text and placeholder bodies.
 */
public abstract class SmsPreviewLambdas {
    public static final f_2 errorLambda = new f_2(false, 611035693, SmsComposableLambda.ErrorTextContent);
    public static final f_2 placeholderLambda = new f_2(false, 86451842, SmsComposableLambda.PlaceholderContent);
}
