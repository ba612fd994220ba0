package com.mitevel.mitevel.ui.rating;

import androidx.navigation.d0_2;

import app.core.AbstractRouter;

/**
 * Declares no members of its own, so everything comes from AbstractRouter.
 */
public final class RatingDialogHost extends AbstractRouter {
    public RatingDialogHost(d0_2 navController) {
        super(navController);
    }
}
