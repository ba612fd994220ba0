/*
 * Composable body that draws ImageCropperView from the modifier, bitmap and isActive captured at
 * construction. It routes the cropper's two-argument callback to updateCroppingArea on cropState.
 * The callback object lives in the composer's remembered slot, so later recompositions reuse the
 * same Function2.
 */
package com.mitevel.mitevel.ui.Components.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.callbacks4.FunctionReferenceAdapter;

import androidx.compose.ui.graphics.ImageBitmap;
import com.mitevel.mitevel.ui.Components.ImageCropperViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes modifier, the image (overlayColor), isActive and a remembered updateCroppingArea reference to ImageCropperView.
 */
public final class CropAreaLambda implements Function2 {
    public final CropScreenState cropState;
    public final Modifier modifier;
    public final ImageBitmap overlayColor;
    public final boolean isActive;

    public CropAreaLambda(CropScreenState cropState, Modifier modifier, ImageBitmap overlayColor, boolean isActive) {
        this.cropState = cropState;
        this.modifier = modifier;
        this.overlayColor = overlayColor;
        this.isActive = isActive;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Composer composerImpl;
        // When the low two bits of p1 equal 2 (6 & 3 is 2) and getSkipping() returns true, only
        // skipToGroupEnd() runs and ImageCropperView is skipped.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl=(Composer) composer).getSkipping()) {

            composerImpl.skipToGroupEnd();
        } else {
            composerImpl = (Composer) composer;

            // startReplaceGroup and endReplaceGroup must stay paired around the remember logic, or
            // the composer's group structure is left unbalanced.
            composerImpl.startReplaceGroup(-1076596301);
            final CropScreenState currentState = cropState;
            boolean changed = composerImpl.changedInstance(currentState);
            // Composer.Companion.getEmpty() marks a slot that has never been written, so the first
            // composition builds the adapter even when changedInstance reports no change.
            Object remembered = composerImpl.rememberedValue();
            // Remembers a reference to updateCroppingArea, recreated only when the state changes.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new FunctionReferenceAdapter(2, currentState, CropScreenState.class, "updateCroppingArea", "updateCroppingArea-0kLqBqw$app_release(Landroidx/compose/ui/geometry/Rect;J)V", 0, 5);
                composerImpl.updateRememberedValue(remembered);
            }
            // The cast assumes the slot holds the adapter written above. Any other value at this
            // position would throw ClassCastException.
            Function2 updateCroppingArea = (Function2) remembered;


            composerImpl.endReplaceGroup();
            ImageCropperViewKt.ImageCropperView(modifier, this.overlayColor, this.isActive, updateCroppingArea, composerImpl, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
