package app.prilevio.ui2;

import androidx.navigation.d0_2;

import app.core.AbstractRouter;

/**
 * Adds nothing to AbstractRouter; it only passes the navigation controller through.
 */
public final class NavHostHolder extends AbstractRouter {
    public NavHostHolder(d0_2 navController) {
        super(navController);
    }
}
