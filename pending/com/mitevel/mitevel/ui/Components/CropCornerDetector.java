/*
 * Handles one touch position for a crop box. It decides which of four corners, if any, the touch
 * selects, then records whether a touch that selected no corner falls in the region spanned by the
 * top-left and bottom-right corners. Corner positions are read from shared MutableState objects on
 * each call, so the result follows their latest values. selectedCorner and outsideCrop are both
 * overwritten on every call.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.runtime.MutableState;

import geometry.PackedPoint;
import geometry.PointRegion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropCornerDetector implements Function1 {
    /**
     * Passed as the third argument to every f1_2.P corner check.
     */
    public final float threshold;
    public final MutableState topLeft;
    public final MutableState topRight;
    public final MutableState bottomLeft;
    public final MutableState bottomRight;
    /**
     * Written on every call, so a touch that matches no corner resets it to CropCorner.None.
     */
    public final MutableState selectedCorner;
    public final MutableState outsideCrop;

    public CropCornerDetector(float threshold, MutableState topLeft, MutableState topRight, MutableState bottomLeft,
            MutableState bottomRight, MutableState selectedCorner, MutableState outsideCrop) {
        this.threshold = threshold;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.selectedCorner = selectedCorner;
        this.outsideCrop = outsideCrop;
    }

    @Override
    public final Object invoke(Object obj) {
        PackedPoint point = (PackedPoint) obj;
        long position = point.packedValue;
        float radius = this.threshold;
        MutableState cornerState = this.selectedCorner;
        MutableState topLeftState = this.topLeft;
        Object value = topLeftState.getValue();
        PackedPoint topLeftPoint = (PackedPoint) value;
        long topLeftPosition = topLeftPoint.packedValue;
        MutableState bottomRightState = this.bottomRight;
        // Corners are tested in the fixed order top-left, top-right, bottom-left, bottom-right,
        // and the first match wins. If one touch passes two checks, the earlier corner is chosen.
        if (com.google.android.gms.internal.measurement.f1_2.P(position, topLeftPosition, radius)) {
            cornerState.setValue(CropCorner.TopLeft);
        } else {
            long touchPosition = point.packedValue;
            if (com.google.android.gms.internal.measurement.f1_2.P(touchPosition, ((PackedPoint) this.topRight.getValue()).packedValue, radius)) {
                cornerState.setValue(CropCorner.TopRight);
            } else if (com.google.android.gms.internal.measurement.f1_2.P(point.packedValue, ((PackedPoint) this.bottomLeft.getValue()).packedValue, radius)) {
                cornerState.setValue(CropCorner.BottomLeft);
            } else if (com.google.android.gms.internal.measurement.f1_2.P(point.packedValue, ((PackedPoint) bottomRightState.getValue()).packedValue, radius)) {
                cornerState.setValue(CropCorner.BottomRight);
            } else {
                cornerState.setValue(CropCorner.None);
            }
        }
        // True when no corner was hit and the touch lies within the crop rectangle.
        boolean hit = false;
        // Only a touch that selected no corner can set the flag; after any corner match it is
        // written as false.
        if (((CropCorner) cornerState.getValue()) == CropCorner.None) {
            // The region is built from the top-left and bottom-right values only; the other two
            // corners play no part here.
            PointRegion region = org.slf4j.helpers.n_2.e(((PackedPoint) topLeftState.getValue()).packedValue, ((PackedPoint) bottomRightState.getValue()).packedValue);
            long touch = point.packedValue;
            if (region.contains(touch)) {
                hit = true;
            }
        }
        this.outsideCrop.setValue(Boolean.valueOf(hit));
        return Unit.INSTANCE;
    }
}
