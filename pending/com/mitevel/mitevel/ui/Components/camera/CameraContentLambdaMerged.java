/*
 * Re-invokes one of two calls, each given the stored content callback, the composer and
 * changedFlags with bit 0 set and passed through b_2.A. caseIndex 0 selects FullScreenCameraHost,
 * and any other value selects AbstractEncoder.BackNavigationBar.
 */
package com.mitevel.mitevel.ui.Components.camera;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import app.encoding.AbstractEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes a composable taking a single content callback; caseIndex picks which one.
public final class CameraContentLambdaMerged implements Function2 {
    public final int caseIndex;
    public final Function1 content;
    public final int changedFlags;

    public CameraContentLambdaMerged(Function1 content, int changedFlags, int caseIndex) {

        this.caseIndex = caseIndex;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int index = this.caseIndex;
        m_2 composer = (m_2) p0;
        ((Integer) p1).intValue();
        // Only 0 is matched, so 1, 7 or -1 all take the BackNavigationBar branch. Just before
        // this, p1 is unboxed only to require an Integer, and its value is dropped.
        switch (index) {
            case 0:
            {
                int flags = b_2.A(changedFlags | 1);
                ImageCropComposablesKt.FullScreenCameraHost(content,composer,flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = b_2.A(changedFlags | 1);
                AbstractEncoder.BackNavigationBar(content,composer,flags);
                return Unit.INSTANCE;
            }
        }
    }
}
