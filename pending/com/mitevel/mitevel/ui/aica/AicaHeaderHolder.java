package com.mitevel.mitevel.ui.aica;

// Singleton composable lambda keyed by its compose hash.
public abstract class AicaHeaderHolder {
    public static final androidx.compose.runtime.internal.f_2 headerLambda;

    static {
        AicaLayoutLambda itemContent = AicaLayoutLambda.ITEM_CONTENT;
        headerLambda = new androidx.compose.runtime.internal.f_2(false, -1197512818, itemContent);
    }
}
