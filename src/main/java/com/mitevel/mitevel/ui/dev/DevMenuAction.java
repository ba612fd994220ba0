/*
 * Click callback that routes through DevMenuViewModel by mode: 0 opens "ab_test", 1 opens
 * "tag_screen", and 2 or any other value navigates up.
 */
package com.mitevel.mitevel.ui.dev;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DevMenuAction implements Function0 {
   public final int mode;
   public final DevMenuViewModel viewModel;

   public DevMenuAction(DevMenuViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            this.viewModel.navigateTo("ab_test");
            return Unit.INSTANCE;
         case 1:
            this.viewModel.navigateTo("tag_screen");
            return Unit.INSTANCE;
         case 2:
            this.viewModel.navigateUp();
            return Unit.INSTANCE;
         // DevNavComposable builds kind 3 for its tag-question screen, and that kind lands here
         // with the same effect as kind 2.
         default:
            this.viewModel.navigateUp();
            return Unit.INSTANCE;
      }
   }
}
