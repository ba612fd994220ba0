package com.mitevel.mitevel.ui.Components.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.callbacks4.FunctionReferenceAdapter;

import com.google.android.gms.internal.measurement.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes modifier, overlayColor, isActive and a remembered updateCroppingArea reference to f1_2.H.
 */
public final class CropAreaLambda implements Function2 {
    public final CropScreenState cropState;
    public final Modifier modifier;
    public final androidx.compose.ui.graphics.e_2 overlayColor;
    public final boolean isActive;

    public CropAreaLambda(CropScreenState cropState, Modifier modifier, androidx.compose.ui.graphics.e_2 overlayColor, boolean isActive) {
        this.cropState = cropState;
        this.modifier = modifier;
        this.overlayColor = overlayColor;
        this.isActive = isActive;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Composer composerImpl;
        // When the low two bits of p1 equal 2 (6 & 3 is 2) and x() returns true, only N() runs and
        // f1_2.H is skipped.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl=(Composer) composer).x()) {

            composerImpl.skipToGroupEnd();
        } else {
            // Assigned again because the short-circuit may have skipped the assignment inside the
            // condition.
            composerImpl = (Composer) composer;

            composerImpl.startReplaceGroup(-1076596301);
            final CropScreenState currentState = cropState;
            boolean changed = composerImpl.changedInstance(currentState);
            Object remembered = composerImpl.rememberedValue();
            // Remembers a reference to updateCroppingArea, recreated only when the state changes.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The reference names updateCroppingArea by its JVM signature string, so renaming
                // that method or changing its parameters must be mirrored here.
                remembered = new FunctionReferenceAdapter(2, currentState, CropScreenState.class, "updateCroppingArea", "updateCroppingArea-0kLqBqw$app_release(Landroidx/compose/ui/geometry/Rect;J)V", 0, 5);
                composerImpl.updateRememberedValue(remembered);
            }
            // H() must return something that is both an lc.e_2 and a Function2, or this cast or
            // the one below throws.
            lc.e_2 updateCroppingArea = (lc.e_2) remembered;


            composerImpl.endReplaceGroup();
            f1_2.H(modifier, this.overlayColor, this.isActive, (Function2) updateCroppingArea, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
