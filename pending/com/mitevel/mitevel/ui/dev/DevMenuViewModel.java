package com.mitevel.mitevel.ui.dev;

import androidx.navigation.d0_2;

import app.core.AbstractRouter;

/**
 * Adds nothing to AbstractRouter. It exists as its own type bound to the given navController.
 */
public final class DevMenuViewModel extends AbstractRouter {
   public DevMenuViewModel(d0_2 navController) {
      super(navController);
   }
}
