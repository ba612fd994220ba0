/*
 * Performs one navigation step on a captured HomeNavigator: kind 0 navigates up, and any other
 * kind navigates to HomeRoute with HomeRoute also as the pop-up destination.
 */
package com.mitevel.mitevel.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.AbstractRouter;

public final class HomeNavigationAction implements Function0 {
    public final int kind;
    public final HomeNavigator navigator;

    public HomeNavigationAction(HomeNavigator home_navigator, int i) {
        this.kind = i;
        this.navigator = home_navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            default:
                HomeNavigator homeNavigator = this.navigator;
                // A null navigator throws NullPointerException at this getClass() call, before
                // navigateAndPopUpTo runs.
                homeNavigator.getClass();
                HomeRoute homeRoute = HomeRoute.INSTANCE;
                AbstractRouter.navigateAndPopUpTo(homeNavigator, homeRoute, homeRoute);
                return Unit.INSTANCE;
        }
    }
}
