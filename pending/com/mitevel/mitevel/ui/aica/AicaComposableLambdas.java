package com.mitevel.mitevel.ui.aica;

// Singleton composable lambdas, each keyed by its compose hash.
public abstract class AicaComposableLambdas {
    public static final androidx.compose.runtime.internal.f_2 primaryLambda;
    public static final androidx.compose.runtime.internal.f_2 secondaryLambda;

    static {
        AicaLayoutLambda cardContent = AicaLayoutLambda.CARD_CONTENT;
        primaryLambda = new androidx.compose.runtime.internal.f_2(false, -563292093, cardContent);
        AicaLayoutLambda rowContent = AicaLayoutLambda.ROW_CONTENT;
        secondaryLambda = new androidx.compose.runtime.internal.f_2(false, 1658513687, rowContent);
    }
}
