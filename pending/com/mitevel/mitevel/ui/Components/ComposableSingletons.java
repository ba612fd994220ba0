package com.mitevel.mitevel.ui.Components;

public abstract class ComposableSingletons {
    /**
     * Built once when the class loads and shared by every reader of this field.
     */
    public static final androidx.compose.runtime.internal.f_2 lambda;
    static {
        MultiContentLambda content = MultiContentLambda.composableContent;
        lambda = new androidx.compose.runtime.internal.f_2(false, -70878996, content);
    }
}
