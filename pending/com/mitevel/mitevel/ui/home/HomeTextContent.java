package com.mitevel.mitevel.ui.home;

import androidx.compose.material3.i3_2;

import app.mask.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared text slots: TITLE is kind 0 and SUBTITLE is kind 1. Any other kind behaves like SUBTITLE.
 */
public final class HomeTextContent implements Function2 {
    /**
     * These instances are created once at class load and reused by the lambdas in HomeComposables.
     */
    public static final HomeTextContent TITLE = new HomeTextContent(0);
    public static final HomeTextContent SUBTITLE = new HomeTextContent(1);
    public final int kind;

    public HomeTextContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                // No text is emitted when the low two bits of the flags equal 2 and x() is true;
                // N() is called instead.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return Unit.a;
                    }
                }
                // Only the text comes from the resource; every other argument is passed as its
                // fixed value.
                i3_2.b(AppUtils.getString3(2131951968, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.a;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                // Same early-return rule as the title branch.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return Unit.a;
                    }
                }
                i3_2.b(AppUtils.getString3(2131951967, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.a;
            }
        }
    }
}
