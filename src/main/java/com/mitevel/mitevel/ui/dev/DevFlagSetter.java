/*
 * Callback that writes a fixed Boolean into the shared MutableLiveData: mode 0 stores false, and
 * any other mode stores true.
 */
package com.mitevel.mitevel.ui.dev;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DevFlagSetter implements Function0 {
   public final int mode;
   public final MutableLiveData flagState;

   public DevFlagSetter(MutableLiveData flagState, int mode) {
      this.mode = mode;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            {
               Boolean value = Boolean.FALSE;
               // setValue is the main-thread LiveData setter, so this callback must run on the
               // main thread.
               flagState.setValue(value);
               return Unit.INSTANCE;
            }
         default:
            {
               Boolean value = Boolean.TRUE;
               flagState.setValue(value);
               return Unit.INSTANCE;
            }
      }
   }
}
