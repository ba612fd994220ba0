/*
 * Performs one navigation on a ProfileNavigator when invoked, chosen by the id given at
 * construction. Ids 0, 1, 2 and 4 call navigateToRoute with account, terms_and_polices,
 * subscriptionModification and question_sharing. Ids 3, 5 and 6, and every other id, call
 * navigateUp. ProfileNavigationContent builds and remembers these actions per screen.
 */
package com.mitevel.mitevel.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavigationAction implements Function0 {
    public final int classId;
    public final ProfileNavigator navigator;

    public ProfileNavigationAction(ProfileNavigator profileNavigator, int i) {
        this.classId = i;
        this.navigator = profileNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.navigator.navigateToRoute("account");
                return Unit.INSTANCE;
            case 1:
                // The route string goes to navigateToRoute exactly as written, spelling included,
                // so editing it changes which destination is requested.
                this.navigator.navigateToRoute("terms_and_polices");
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigateToRoute("subscriptionModification");
                return Unit.INSTANCE;
            case 3:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 4:
                this.navigator.navigateToRoute("question_sharing");
                return Unit.INSTANCE;
            case 5:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 6:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            default:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
