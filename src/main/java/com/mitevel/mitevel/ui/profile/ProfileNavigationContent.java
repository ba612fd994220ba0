/*
 * Serves as the content of a navigation destination, one per classId, receiving an
 * AnimatedContentScope, the NavBackStackEntry, the Composer and a Number. Each branch null-checks
 * the first two arguments, remembers one ProfileNavigationAction per callback keyed on the
 * navigator, and calls a screen composable with those actions. classId 0 shows ProfileScreen with
 * account and terms actions, and 1 shows AccountScreen with subscription, back and
 * question-sharing actions. 2 shows SubscriptionModificationScreen, 3 shows TermsAndPolicesScreen,
 * and any other value shows QuestionSharingScreen, each of these with a back action.
 */
package com.mitevel.mitevel.ui.profile;



import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavigationContent implements Function4 {
    /**
     * Chooses the destination branch: 0 to 3 have their own case, and every other value builds the
     * question-sharing screen.
     */
    public final int classId;
    /**
     * Every action this content builds is given this one navigator.
     */
    public final ProfileNavigator navigator;

    public ProfileNavigationContent(ProfileNavigator profileNavigator, int i) {
        this.classId = i;
        this.navigator = profileNavigator;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0: {
                // obj to obj3 must be the scope, the back-stack entry and the Composer, or the
                // casts throw ClassCastException; obj4 must be a non-null Number, and its value is
                // discarded.
                androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj3;
                ((Number) obj4).intValue();
                // checkNotNullParameter throws when the scope or the entry is null, naming the
                // parameter in the message; neither value is used afterwards in this branch.
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "entry");
                // Each callback gets its own replace group with a distinct key, keeping its slots
                // apart from the next group's; each start must be closed by endReplaceGroup before
                // the next group opens.
                composerImpl.startReplaceGroup(-412973031);
                ProfileNavigator profileNavigator = this.navigator;
                // changedInstance reads and updates the slot holding the last navigator, and it
                // must come before rememberedValue because each call moves on to the next slot in
                // the group. A different navigator instance returns true and forces fresh actions,
                // so no action keeps an earlier navigator.
                boolean changed = composerImpl.changedInstance(profileNavigator);
                Object rememberedValue = composerImpl.rememberedValue();
                // Read once and compared by identity in both groups of this branch.
                Object empty = Composer.Companion.getEmpty();
                // A new action is built when i reports a change for this navigator or the slot
                // still holds Composer.Empty. Otherwise the stored action is reused, so the callback passed
                // on is the same object from pass to pass.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ProfileNavigationAction(profileNavigator, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onAccount = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-412968607);
                // The terms action, id 1, gets the same check in its own group; changedInstance
                // runs again because the first group's result covered only that group's slots.
                boolean changedTerms = composerImpl.changedInstance(profileNavigator);
                Object rememberedTerms = composerImpl.rememberedValue();
                if (changedTerms || rememberedTerms == empty) {
                    rememberedTerms = new ProfileNavigationAction(profileNavigator, 1);
                    composerImpl.updateRememberedValue(rememberedTerms);
                }
                Function0 onTerms = (Function0) rememberedTerms;
                composerImpl.endReplaceGroup();
                // The defaults mask 7 sets bits 0 to 2, so ProfileScreen's first three parameters
                // take their defaults despite the nulls, while the two actions are passed
                // explicitly; the 0 before the mask is the changed flags.
                ProfileScreenKt.ProfileScreen(null, null, null, onAccount, onTerms, composerImpl, 0, 7);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "entry");
                // The account destination remembers three actions the same way: id 2 opens
                // subscriptionModification, id 3 goes back and id 4 opens question_sharing.
                composerImpl.startReplaceGroup(-412959770);
                ProfileNavigator profileNavigator = this.navigator;
                boolean changed = composerImpl.changedInstance(profileNavigator);
                Object rememberedValue = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ProfileNavigationAction(profileNavigator, 2);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onSubscription = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-412956210);
                boolean changedBack = composerImpl.changedInstance(profileNavigator);
                Object rememberedBack = composerImpl.rememberedValue();
                if (changedBack || rememberedBack == empty) {
                    rememberedBack = new ProfileNavigationAction(profileNavigator, 3);
                    composerImpl.updateRememberedValue(rememberedBack);
                }
                Function0 onBack = (Function0) rememberedBack;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-412952191);
                boolean changedSharing = composerImpl.changedInstance(profileNavigator);
                Object rememberedSharing = composerImpl.rememberedValue();
                if (changedSharing || rememberedSharing == empty) {
                    rememberedSharing = new ProfileNavigationAction(profileNavigator, 4);
                    composerImpl.updateRememberedValue(rememberedSharing);
                }
                Function0 onQuestionSharing = (Function0) rememberedSharing;
                composerImpl.endReplaceGroup();
                // As with ProfileScreen, mask 7 leaves AccountScreen's first three parameters at
                // their defaults, and the three actions are passed explicitly.
                AccountScreenKt.AccountScreen(null, null, null, onSubscription, onBack, onQuestionSharing, composerImpl, 0, 7);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                // Only the parameter name in the exception message differs from cases 0 and 1.
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                composerImpl.startReplaceGroup(-412943832);
                ProfileNavigator profileNavigator = this.navigator;
                boolean changed = composerImpl.changedInstance(profileNavigator);
                Object rememberedValue = composerImpl.rememberedValue();
                // With a single remembered slot, Composer.Empty is read inline instead of through
                // a local.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ProfileNavigationAction(profileNavigator, 5);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onBack = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
                // No defaults mask is passed here; the call gives SubscriptionModificationScreen
                // onBack plus the composer and the changed flags.
                SubscriptionModificationScreenKt.SubscriptionModificationScreen(onBack, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                composerImpl.startReplaceGroup(-412937618);
                ProfileNavigator profileNavigator = this.navigator;
                boolean changed = composerImpl.changedInstance(profileNavigator);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ProfileNavigationAction(profileNavigator, 6);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onBack = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
                // The trailing 0 is a defaults mask with no bits set, so onBack is used as passed.
                TermsAndPolicesScreenKt.TermsAndPolicesScreen(onBack, composerImpl, 0, 0);
                return Unit.INSTANCE;
            }
            // Reached for classId 4 and any value outside 0 to 3, each of which builds the
            // question-sharing screen with action id 7, which goes back.
            default: {
                androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                composerImpl.startReplaceGroup(-412929842);
                ProfileNavigator profileNavigator = this.navigator;
                boolean changed = composerImpl.changedInstance(profileNavigator);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ProfileNavigationAction(profileNavigator, 7);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onBack = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
                // Mask 1 sets bit 0, so QuestionSharingScreen's first parameter takes its default
                // and only onBack is supplied.
                QuestionSharingScreenKt.QuestionSharingScreen(null, onBack, composerImpl, 0, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
