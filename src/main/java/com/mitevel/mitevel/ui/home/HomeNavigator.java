/*
 * Adds nothing to AbstractRouter beyond a constructor that passes the NavHostController up.
 */
package com.mitevel.mitevel.ui.home;

import app.core.AbstractRouter;

public final class HomeNavigator extends AbstractRouter {
    public HomeNavigator(androidx.navigation.NavHostController navController) {
        super(navController);
    }
}
