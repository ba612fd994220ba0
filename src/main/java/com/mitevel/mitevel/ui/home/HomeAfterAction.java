/*
 * Runs a captured onBefore callback and then navigates with a HomeNavigator. Kinds 0 and 1 then
 * navigate up one step; kind 2 and any other kind navigate to HomeRoute, passing HomeRoute as both
 * the target and the pop-up destination.
 */
package com.mitevel.mitevel.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.AbstractRouter;

public final class HomeAfterAction implements Function0 {
    public final int kind;
    public final Function0 onBefore;
    public final HomeNavigator navigator;

    public HomeAfterAction(Function0 onBefore, HomeNavigator home_navigator, int i) {
        this.kind = i;
        this.onBefore = onBefore;
        this.navigator = home_navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // onBefore runs first in every kind, so if it throws, no navigation happens.
                this.onBefore.invoke();
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 1:
                this.onBefore.invoke();
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 2: {
                this.onBefore.invoke();
                HomeNavigator homeNavigator = this.navigator;
                // getClass() here only forces a null check; a null navigator throws before
                // navigateAndPopUpTo is reached.
                homeNavigator.getClass();
                HomeRoute homeRoute = HomeRoute.INSTANCE;
                AbstractRouter.navigateAndPopUpTo(homeNavigator, homeRoute, homeRoute);
                return Unit.INSTANCE;
            }
            default: {
                this.onBefore.invoke();
                HomeNavigator homeNavigator = this.navigator;
                homeNavigator.getClass();
                HomeRoute homeRoute = HomeRoute.INSTANCE;
                AbstractRouter.navigateAndPopUpTo(homeNavigator, homeRoute, homeRoute);
                return Unit.INSTANCE;
            }
        }
    }
}
