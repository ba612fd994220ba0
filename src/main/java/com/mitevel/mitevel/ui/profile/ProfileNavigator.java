/*
 * Wraps AbstractRouter around a NavHostController without adding behavior; ProfileNavigationAction
 * calls its navigateToRoute and navigateUp.
 */
package com.mitevel.mitevel.ui.profile;

import androidx.navigation.NavHostController;

import app.core.AbstractRouter;

public final class ProfileNavigator extends AbstractRouter {
    public ProfileNavigator(NavHostController navController) {
        super(navController);
    }
}
