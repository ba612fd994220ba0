/*
 * Continuation object for the suspending deliverCroppedFile. invokeSuspend records the resumed
 * result, sets the sign bit of label, and calls deliverCroppedFile again with null, false, null,
 * 0.0f, null and this object as its continuation.
 */
package com.mitevel.mitevel.ui.Components.camera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraCropContinuation extends ContinuationImpl {

    int label;
    Object result;
    Object L$0;
    Object L$1;
    float F$0;



    public CameraCropContinuation(Continuation completion) {
        super(completion);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImageCropComposablesKt.deliverCroppedFile(null, false, null, 0.0f, null, this);
    }
}
