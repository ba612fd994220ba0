/*
 * Pointer-input handler that starts one of two gesture paths over a shared set of zoom and layout
 * states. In mode 0 the states go into a ZoomTransformer, which multiplies and clamps the zoom and
 * then rewrites the offset on each callback. Any other mode hands the same four states to a
 * DispatchingLambda of kind 8. Zoom and offset are written while the two sizes are only read, so
 * all four MutableState objects must be the ones the drawing code observes.
 */
package com.mitevel.mitevel.ui.common;

import androidx.compose.foundation.gestures.Y1_2;
import androidx.compose.foundation.gestures.b2_2;
import androidx.compose.foundation.gestures.p0;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.credentials.DispatchingLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ZoomGestureHandler implements PointerInputEventHandler {
   public final int mode;
   public final MutableFloatState zoomState;
   public final MutableState containerSize;
   public final MutableState contentSize;
   public final MutableState offsetState;

   /**
    * The constructor takes zoom first and mode last, while ZoomTransformer and DispatchingLambda
    * receive zoom, container, content and offset in that order.
    */
   public ZoomGestureHandler(MutableFloatState zoomState, MutableState containerSize, MutableState contentSize, MutableState offsetState, int mode) {
      this.mode = mode;
      this.zoomState = zoomState;
      this.containerSize = containerSize;
      this.contentSize = contentSize;
      this.offsetState = offsetState;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      switch (mode) {
         case 0:
            {
               MutableState offset = this.offsetState;
               MutableFloatState zoom = this.zoomState;
               MutableState container = this.containerSize;
               MutableState content = this.contentSize;
               ZoomTransformer transformer = new ZoomTransformer(zoom, container, content, offset);
               Object result = p0.d(scope, new b2_2(false, transformer, null), continuation);
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               if (result != suspended) {
                  result = Unit.INSTANCE;
               }
               // A suspended call returns the COROUTINE_SUSPENDED marker so the caller suspends
               // too, and any finished result becomes Unit.
               return result != suspended ? Unit.INSTANCE : result;
            }
         default:
            {
               MutableState container = this.containerSize;
               MutableState content = this.contentSize;
               MutableState offset = this.offsetState;
               MutableFloatState zoom = this.zoomState;
               Object result = Y1_2.d(scope, new DispatchingLambda(zoom, container, content, offset, 8), null, continuation, 14);
               return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
      }
   }
}
