package com.mitevel.mitevel.ui.payments;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentsComposable implements Function2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PaymentsComposable INSTANCE = new PaymentsComposable();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the bottom two bits of changed equal 2 and the composer is skipping, only skipToGroupEnd() runs. Every other
        // value draws with argument 0.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            com.google.android.gms.internal.auth.h_2.b(0, composer);
            return Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
