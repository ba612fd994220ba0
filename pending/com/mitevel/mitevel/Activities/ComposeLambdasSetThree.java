package com.mitevel.mitevel.Activities;

import androidx.compose.runtime.internal.f_2;

/**
 * Holds LAMBDA_4 and LAMBDA_5, which ComposeContentLambda's default case refers to.
 */
public abstract class ComposeLambdasSetThree {
    public static final f_2 cachedLambdaOne = new f_2(false, 894866329, ComposeContentLambda.LAMBDA_4);
    public static final f_2 cachedLambdaTwo = new f_2(false, -1949268978, ComposeContentLambda.LAMBDA_5);
}
