/*
 * Both caseIndex branches do the same work: write false into cropState's
 * showImageErrorDialogState, then call onConfirm. As a result, onConfirm runs with that state
 * already false.
 */
package com.mitevel.mitevel.ui.Components.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Hides the image error dialog, then runs the confirm callback.
public final class CropConfirmLambda implements Function0 {
    public final int caseIndex;
    public final CropScreenState cropState;
    public final Function0 onConfirm;

    /**
     * invoke dereferences cropState and onConfirm without checks, so neither may be null.
     */
    public CropConfirmLambda(CropScreenState cropState, Function0 onConfirm, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cropState = cropState;
        this.onConfirm = onConfirm;
    }

    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Boolean hidden = Boolean.FALSE;
                cropState.getShowImageErrorDialogState().setValue(hidden);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Boolean hidden = Boolean.FALSE;
                cropState.getShowImageErrorDialogState().setValue(hidden);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
