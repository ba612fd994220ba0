/*
 * Builds two ComposableLambda singletons once, when the class initializes, from the CARD_CONTENT
 * and ROW_CONTENT values of AicaLayoutLambda. The false argument creates them untracked, and each
 * keeps its fixed key.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.internal.ComposableLambdaKt;
// Singleton composable lambdas, each keyed by its compose hash.
public abstract class AicaComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda;

    static {
        AicaLayoutLambda cardContent = AicaLayoutLambda.CARD_CONTENT;
        primaryLambda = ComposableLambdaKt.composableLambdaInstance(-563292093, false, cardContent);
        AicaLayoutLambda rowContent = AicaLayoutLambda.ROW_CONTENT;
        secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1658513687, false, rowContent);
    }
}
