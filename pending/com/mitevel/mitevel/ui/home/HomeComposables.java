package com.mitevel.mitevel.ui.home;

/**
 * Holds three f_2 wrappers built once at class initialisation and shared by every caller.
 */
public abstract class HomeComposables {
    /**
     * Each wrapper pairs a fixed number with its content instance; the three numbers are all
     * different.
     */
    public static final androidx.compose.runtime.internal.f_2 emptyStateLambda = new androidx.compose.runtime.internal.f_2(false, 1283094584, OkButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.f_2 titleLambda = new androidx.compose.runtime.internal.f_2(false, -2028143169, HomeTextContent.TITLE);
    public static final androidx.compose.runtime.internal.f_2 subtitleLambda = new androidx.compose.runtime.internal.f_2(false, -1993319232, HomeTextContent.SUBTITLE);
}
