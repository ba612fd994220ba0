/*
 * Wraps the TextContent and EmptyContent bodies as static Compose composable lambdas, each keyed
 * by a fixed int and created with tracking turned off.
 */
package com.mitevel.mitevel.ui.sms;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SmsComposableLambdas {
    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(-1173557160, false, SmsComposableLambda.TextContent);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(268557347, false, SmsComposableLambda.EmptyContent);
}
