/*
 * Wraps a NavHostController in an AbstractRouter, adding nothing beyond the superclass
 * constructor.
 */
package app.prilevio.ui2;

import androidx.navigation.NavHostController;

import app.core.AbstractRouter;

public final class NavHostHolder extends AbstractRouter {
    public NavHostHolder(NavHostController navController) {
        super(navController);
    }
}
