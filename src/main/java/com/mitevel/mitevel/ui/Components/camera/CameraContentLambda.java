package com.mitevel.mitevel.ui.Components.camera;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes FullScreenCameraHost (the other decompiled branch stands in CameraContentLambdaMerged.java).
public final class CameraContentLambda implements Function2 {
    public final int caseIndex;
    public final Function1 content;
    public final int changedFlags;

    /**
     * Both trailing parameters are ints, so swapping changedFlags and caseIndex still compiles.
     */
    public CameraContentLambda(Function1 content, int changedFlags, int caseIndex) {

        this.caseIndex = caseIndex;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.caseIndex) {
            default:
            {
                // Bit 0 is set on the stored flags before the call, so 4 is passed as 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ImageCropComposablesKt.FullScreenCameraHost(content,composer,flags);
                return Unit.INSTANCE;
            }
        }
    }
}
