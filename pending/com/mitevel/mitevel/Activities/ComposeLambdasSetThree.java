/*
 * Builds ComposableLambda wrappers once, at class initialization, around two shared
 * ComposeContentLambda instances.
 */
package com.mitevel.mitevel.Activities;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds LAMBDA_4 and LAMBDA_5, which ComposeContentLambda's default case refers to.
 */
public abstract class ComposeLambdasSetThree {
    /**
     * Reading this field first initializes ComposeContentLambda, so LAMBDA_4 is already set when
     * wrapped; running it calls AppHelpers.devScreen.
     */
    public static final ComposableLambda cachedLambdaOne = ComposableLambdaKt.composableLambdaInstance(894866329, false, ComposeContentLambda.LAMBDA_4);
    /**
     * Running this renders cachedLambdaOne above inside AppTheme.
     */
    public static final ComposableLambda cachedLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1949268978, false, ComposeContentLambda.LAMBDA_5);
}
