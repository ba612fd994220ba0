/*
 * Composable content whose output depends on one boolean fixed at construction. It either draws a
 * tinted icon or a spacer of size 24 with a border of width 1 in the outline color and the theme's
 * extra-large shape.
 */
package com.mitevel.mitevel.ui.Components;



import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ShapesKt;
import com.mitevel.mitevel.ui.compose.ComposeModifiers;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.theme.AppColors;

public final class ConditionalIconLambda implements Function2 {
    public final boolean enabled;

    public ConditionalIconLambda(boolean enabled) {
        this.enabled = enabled;
    }

    // Shows the icon when enabled, otherwise a bordered placeholder box.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the second argument equal 2 and the composer reports
        // skipping, e.g. 6 & 3 = 2. A value of 3 always recomposes.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.enabled) {
            // The two branches use separate replace-group keys, which keeps their slot contents
            // apart when the enabled value differs between instances.
            composer.startReplaceGroup(280595665);
            com.mitevel.mitevel.ui.compose.M3.Icon(PainterResources_androidKt.painterResource(2131231074, composer, 6), null, null, AppColors.iconTint, composer, 3120, 4);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(280843293);
            SpacerKt.Spacer(ComposeModifiers.border(ComposeModifiers.size(Modifier.Companion, 24), 1, AppColors.outline, ((Shapes) composer.consume(ShapesKt.getLocalShapes())).getExtraLarge()), composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
