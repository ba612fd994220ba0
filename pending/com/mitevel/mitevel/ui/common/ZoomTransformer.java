/*
 * Applies one transform-gesture step: it scales the stored zoom by the gesture factor, clamps it,
 * then stores the offset that MiscUtilsKt.clampOffsetWithin returns for the sizes, the new zoom,
 * the current offset and the pan.
 */
package com.mitevel.mitevel.ui.common;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import functions.QuadFunction;
import offsets.PackedOffset;
import ranges.RangeMath;
import sizes.PackedSize;
import app.prilevio.ui.MiscUtilsKt;

import kotlin.Unit;

public final class ZoomTransformer implements QuadFunction {
   public final MutableFloatState zoomState;
   public final MutableState containerSize;
   public final MutableState contentSize;
   public final MutableState offsetState;

   public ZoomTransformer(MutableFloatState zoomState, MutableState containerSize, MutableState contentSize, MutableState offsetState) {
      this.zoomState = zoomState;
      this.containerSize = containerSize;
      this.contentSize = contentSize;
      this.offsetState = offsetState;
   }

   /**
    * Only the second argument (a PackedOffset pan) and the third (a Float factor) are read, and a
    * null or non-Float third argument fails on unboxing. Example: zoom 1.5 times factor 2 gives
    * 3.0, which the clamp cuts to 2.0.
    */
   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      PackedOffset pan = (PackedOffset) o1;
      float zoom = (Float) o2;
      MutableFloatState zoomValue = this.zoomState;
      zoomValue.setFloatValue(zoomValue.getFloatValue() * zoom);
      // Keep the zoom factor between 0.25x and 2x
      zoomValue.setFloatValue(RangeMath.clamp(zoomValue.getFloatValue(), 0.25F, 2.0F));
      long container = ((PackedSize) containerSize.getValue()).packedValue;
      long content = ((PackedSize) contentSize.getValue()).packedValue;
      // The scale is read after the clamp, so the offset is bounded for the zoom that will be
      // drawn.
      float scale = zoomValue.getFloatValue();
      MutableState offset = this.offsetState;
      long clamped = MiscUtilsKt.clampOffsetWithin(container, content, scale, ((PackedOffset) offset.getValue()).packedValue, pan.packedValue);
      offset.setValue(new PackedOffset(clamped));
      return Unit.INSTANCE;
   }
}
