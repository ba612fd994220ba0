/*
 * Emits one line of localized text as a composable body. The two shared instances differ only in
 * kind: TITLE (0) shows the first string resource, and SUBTITLE (1), like any other kind, shows
 * the second. Both go through M3.Text with all other arguments passed as null or zero.
 */
package com.mitevel.mitevel.ui.home;


import com.mitevel.mitevel.ui.compose.M3;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTextContent implements Function2 {
    /**
     * Shared instances, each wrapped once by HomeComposables in a composable lambda.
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // No text is emitted when the low two bits of the flags equal 2 and getSkipping() is true;
                // skipToGroupEnd() is called instead.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Flags whose low two bits are 0 or 1 (for example, 5 & 3 == 1) always reach this
                // call, as does 2 when the composer is not skipping.
                M3.Text(StringResources_androidKt.stringResource(2131951968, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                M3.Text(StringResources_androidKt.stringResource(2131951967, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }
}
