/*
 * Supplies three composable lambdas, each created once with a fixed key and tracked set to false;
 * two wrap the HomeTextContent singletons, and the RowScope one forwards to OkButtonContent.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds three ComposableLambda wrappers built once at class initialisation and shared by every caller.
 */
public abstract class HomeComposables {
    /**
     * Masks the flags with 14, keeping only bits 1 to 3, which belong to the scope argument; for
     * example, 22 & 14 gives 6.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1283094584, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { OkButtonContentKt.OkButtonContent(scope, composer, changed & 14); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-2028143169, false, HomeTextContent.TITLE);
    public static final androidx.compose.runtime.internal.ComposableLambda subtitleLambda = ComposableLambdaKt.composableLambdaInstance(-1993319232, false, HomeTextContent.SUBTITLE);
}
