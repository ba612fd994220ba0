/*
 * Holds two ComposableLambda wrappers over shared ComposeContentLambda instances, each created
 * once when the class loads.
 */
package com.mitevel.mitevel.Activities;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds LAMBDA_2 and LAMBDA_3, which ComposeContentLambda case 3 refers to.
 */
public abstract class ComposeLambdasSetTwo {
    /**
     * The false argument makes the instance untracked; running it calls
     * CameraContentActivity.Content.
     */
    public static final ComposableLambda cachedLambdaOne = ComposableLambdaKt.composableLambdaInstance(2058346899, false, ComposeContentLambda.LAMBDA_2);
    /**
     * Running this renders cachedLambdaOne above, the camera content, inside AppTheme.
     */
    public static final ComposableLambda cachedLambdaTwo = ComposableLambdaKt.composableLambdaInstance(1462691400, false, ComposeContentLambda.LAMBDA_3);
}
