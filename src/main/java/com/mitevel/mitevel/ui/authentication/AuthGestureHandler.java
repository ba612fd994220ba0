/*
 * Pointer-input handler that starts tap detection through ComposeGestures.detectTapGestures and
 * gives it a FocusRequestCallback over the shared FocusManager. The mode picks the callback kind:
 * 0 and 1 pass through unchanged, and every other value, negative ones included, becomes kind 2.
 */
package com.mitevel.mitevel.ui.authentication;

import com.mitevel.mitevel.ui.compose.ComposeGestures;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AuthGestureHandler implements PointerInputEventHandler {
   public final int mode;
   public final androidx.compose.ui.focus.FocusManager focusState;

   public AuthGestureHandler(androidx.compose.ui.focus.FocusManager focusState, int mode) {
      this.mode = mode;
      this.focusState = focusState;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
      switch (mode) {
         case 0:
            {
               Object result = ComposeGestures.detectTapGestures(scope, new FocusRequestCallback(focusState, 0), continuation);
               // The COROUTINE_SUSPENDED marker is returned unchanged so the caller suspends, and
               // a completed detection returns Unit.
               return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
         case 1:
            {
               Object result = ComposeGestures.detectTapGestures(scope, new FocusRequestCallback(focusState, 1), continuation);
               return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
         default:
            {
               Object result = ComposeGestures.detectTapGestures(scope, new FocusRequestCallback(focusState, 2), continuation);
               return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
      }
   }
}
