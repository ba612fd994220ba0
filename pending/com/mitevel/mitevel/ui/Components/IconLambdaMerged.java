/*
 * A restart lambda that re-runs one of two composables with the stored float size and flags: kind
 * 0 calls Spacers.Spacer, and any other kind calls AuthScreensKt.emailFieldHeader. The int given
 * to invoke is read and discarded.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.Composer;

import app.layout.Spacers;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambdaMerged implements Function2 {
    public final int kind;
    public final float size;
    public final int flags;

    /**
     * kind comes last and flags second, so callers pass size, flags, kind.
     */
    public IconLambdaMerged(float f10, int i10, int i11) {
        this.kind = i11;
        this.size = f10;
        this.flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The low bit is set first, so flags 8 becomes 9 before b_2.A; both composables
                // receive that result as their flags.
                int update = androidx.compose.runtime.b_2.A(this.flags | 1);
                Spacers.Spacer(this.size, composer, update);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int update2 = androidx.compose.runtime.b_2.A(this.flags | 1);
                AuthScreensKt.emailFieldHeader(this.size, composer2, update2);
                return Unit.INSTANCE;
        }
    }
}
