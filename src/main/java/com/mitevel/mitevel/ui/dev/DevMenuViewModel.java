/*
 * Passes the navigation controller to AbstractRouter and adds no members of its own.
 */
package com.mitevel.mitevel.ui.dev;

import androidx.navigation.NavHostController;

import app.core.AbstractRouter;

public final class DevMenuViewModel extends AbstractRouter {
   public DevMenuViewModel(NavHostController navController) {
      super(navController);
   }
}
