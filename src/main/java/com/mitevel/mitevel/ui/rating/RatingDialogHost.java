/*
 * Router for rating screens that hands its NavHostController to AbstractRouter and adds nothing
 * else.
 */
package com.mitevel.mitevel.ui.rating;

import androidx.navigation.NavHostController;

import app.core.AbstractRouter;

public final class RatingDialogHost extends AbstractRouter {
    public RatingDialogHost(NavHostController navController) {
        super(navController);
    }
}
