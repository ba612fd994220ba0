package com.mitevel.mitevel.Activities;

import androidx.compose.runtime.internal.f_2;

/**
 * Holds LAMBDA_2 and LAMBDA_3, which ComposeContentLambda case 3 refers to.
 */
public abstract class ComposeLambdasSetTwo {
    public static final f_2 cachedLambdaOne = new f_2(false, 2058346899, ComposeContentLambda.LAMBDA_2);
    public static final f_2 cachedLambdaTwo = new f_2(false, 1462691400, ComposeContentLambda.LAMBDA_3);
}
