/*
 * Wraps two shared ComposeContentLambda instances as ComposableLambda objects, built once at class
 * initialization, so every caller gets the same wrapper.
 */
package com.mitevel.mitevel.Activities;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds LAMBDA_0 and LAMBDA_1, which ComposeContentLambda case 1 refers to.
 */
public abstract class ComposeLambdasSetOne {
    public static final ComposableLambda cachedLambdaOne = ComposableLambdaKt.composableLambdaInstance(-863389545, false, ComposeContentLambda.LAMBDA_0);
    /**
     * Running this draws AppTheme around cachedLambdaOne above, so HomeScreen content appears
     * inside the theme.
     */
    public static final ComposableLambda cachedLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1534656830, false, ComposeContentLambda.LAMBDA_1);
}
