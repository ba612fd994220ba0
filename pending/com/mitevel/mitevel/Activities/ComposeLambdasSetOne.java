package com.mitevel.mitevel.Activities;

import androidx.compose.runtime.internal.f_2;

/**
 * Holds LAMBDA_0 and LAMBDA_1, which ComposeContentLambda case 1 refers to.
 */
public abstract class ComposeLambdasSetOne {
    public static final f_2 cachedLambdaOne = new f_2(false, -863389545, ComposeContentLambda.LAMBDA_0);
    public static final f_2 cachedLambdaTwo = new f_2(false, -1534656830, ComposeContentLambda.LAMBDA_1);
}
