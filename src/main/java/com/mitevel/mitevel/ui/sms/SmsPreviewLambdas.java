/*
 * Wraps the ErrorTextContent and PlaceholderContent bodies as static Compose composable lambdas,
 * each keyed by a fixed int and created with tracking turned off.
 */
package com.mitevel.mitevel.ui.sms;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SmsPreviewLambdas {
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(611035693, false, SmsComposableLambda.ErrorTextContent);
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(86451842, false, SmsComposableLambda.PlaceholderContent);
}
