package com.mitevel.mitevel.ui.Components.camera;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for CropImageContent; every case makes the same call.
public final class CropOverlayLambda implements Function2 {
    /**
     * Every index runs the same call, so caseIndex has no visible effect here.
     */
    public final int caseIndex;
    public final CropScreenState cropState;
    public final boolean isEnabled;
    public final s_2 modifier;
    public final Function0 onAction;
    public final int changedFlags;
    public final int defaults;

    public CropOverlayLambda(CropScreenState cropState, boolean isEnabled, s_2 modifier, Function0 onAction, int changedFlags, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cropState = cropState;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // All four branches are identical; a change to one must be copied to the rest, or behavior
        // starts to depend on caseIndex.
        switch (this.caseIndex) {
            case 0:
            {
                // p1 must be a non-null Integer; its value is ignored.
                m_2 composer = (m_2) p0; ((Integer) p1).intValue();
                // Only changedFlags gets bit 0 set (2 becomes 3); defaults is passed as stored.
                int flags = b_2.A(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) p0;((Integer) p1).intValue();
                int flags = b_2.A(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 composer = (m_2) p0;
                ((Integer) p1).intValue();
                int flags = b_2.A(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) p0;
                ((Integer) p1).intValue();
                int flags = b_2.A(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
