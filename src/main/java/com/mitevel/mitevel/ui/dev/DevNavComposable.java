/*
 * Navigation destination body with three screens chosen by mode: 0 draws DeveloperScreen, 1 draws
 * ABTestsScreen, and any other value draws TagQuestionScreen. Each branch checks that the scope
 * and back-stack entry are non-null. It then builds its DevMenuAction, DevNavGraphBuilder or
 * AicaDefaultLambda callbacks inside separate replace groups and remembers them in the composer,
 * so the same callback objects survive recomposition. Callbacks that capture the view model are
 * rebuilt when changedInstance reports a different instance, and the one that captures nothing is
 * created once.
 */
package com.mitevel.mitevel.ui.dev;


import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.mitevel.mitevel.ui.aica.AicaDefaultLambda;

import com.mitevel.mitevel.ui.home.TagQuestionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DevNavComposable implements kotlin.jvm.functions.Function4 {
   public final int mode;
   /**
    * Every remembered callback captures this router, and a new instance makes each branch rebuild
    * its callbacks on the next composition.
    */
   public final DevMenuViewModel viewModel;

   public DevNavComposable(DevMenuViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      switch (mode) {
         case 0:
            {
               AnimatedContentScope scope = (AnimatedContentScope) o;
               NavBackStackEntry entry = (NavBackStackEntry) o1;
               Composer composerImpl = (Composer) o2;
               ((Number) o3).intValue();
               // The fourth argument, the changed mask, is unboxed above and dropped.
               // checkNotNullParameter then throws on a null scope or entry before any group is
               // opened.
               Intrinsics.checkNotNullParameter(scope, "$this$composable");
               Intrinsics.checkNotNullParameter(entry, "it");
               composerImpl.startReplaceGroup(416754855);
               DevMenuViewModel model = this.viewModel;
               boolean changed = composerImpl.changedInstance(model);
               Object remembered = composerImpl.rememberedValue();
               // Composer.Companion.getEmpty() is the marker for a slot that holds nothing yet, so
               // the first composition always builds the callback.
               Object empty = Composer.Companion.getEmpty();
               if (changed || remembered == empty) {
                  remembered = new DevMenuAction(model, 0);
                  composerImpl.updateRememberedValue(remembered);
               }
               Function0 openAbTest = (Function0) remembered;
               composerImpl.endReplaceGroup();
               // Each remembered callback gets its own replace group with a distinct key, so the
               // two DevMenuAction objects do not share a slot.
               composerImpl.startReplaceGroup(416759012);
               boolean changedAgain = composerImpl.changedInstance(model);
               Object rememberedTag = composerImpl.rememberedValue();
               if (changedAgain || rememberedTag == empty) {
                  rememberedTag = new DevMenuAction(model, 1);
                  composerImpl.updateRememberedValue(rememberedTag);
               }
               Function0 openTagScreen = (Function0) rememberedTag;
               composerImpl.endReplaceGroup();
               // openAbTest goes to "ab_test" and openTagScreen to "tag_screen" through
               // DevMenuAction kinds 0 and 1.
               DeveloperScreenKt.DeveloperScreen(openAbTest, openTagScreen, composerImpl, 0);
               return Unit.INSTANCE;
            }
         case 1:
            {
               AnimatedContentScope scope = (AnimatedContentScope) o;
               NavBackStackEntry entry = (NavBackStackEntry) o1;
               Composer composerImpl = (Composer) o2;
               ((Number) o3).intValue();
               Intrinsics.checkNotNullParameter(scope, "$this$composable");
               Intrinsics.checkNotNullParameter(entry, "it");
               composerImpl.startReplaceGroup(416765621);
               DevMenuViewModel model = this.viewModel;
               boolean changed = composerImpl.changedInstance(model);
               Object remembered = composerImpl.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  // Kind 2 makes the back callback call navigateUp on the view model.
                  remembered = new DevMenuAction(model, 2);
                  composerImpl.updateRememberedValue(remembered);
               }
               Function0 onBack = (Function0) remembered;
               composerImpl.endReplaceGroup();
               ABTestsScreenKt.ABTestsScreen(onBack, composerImpl, 0);
               return Unit.INSTANCE;
            }
         default:
            {
               AnimatedContentScope scope = (AnimatedContentScope) o;
               NavBackStackEntry entry = (NavBackStackEntry) o1;
               Composer composerImpl = (Composer) o2;
               ((Number) o3).intValue();
               Intrinsics.checkNotNullParameter(scope, "$this$composable");
               Intrinsics.checkNotNullParameter(entry, "it");
               composerImpl.startReplaceGroup(416787801);
               DevMenuViewModel model = this.viewModel;
               boolean changed = composerImpl.changedInstance(model);
               Object remembered = composerImpl.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (changed || remembered == empty) {
                  // Kind 3 also ends in navigateUp, the same effect as the kind 2 used for the A/B
                  // tests screen.
                  remembered = new DevMenuAction(model, 3);
                  composerImpl.updateRememberedValue(remembered);
               }
               Function0 onBack = (Function0) remembered;
               composerImpl.endReplaceGroup();
               composerImpl.startReplaceGroup(416790531);
               boolean changedAgain = composerImpl.changedInstance(model);
               Object rememberedRoute = composerImpl.rememberedValue();
               if (changedAgain || rememberedRoute == empty) {
                  // DevNavGraphBuilder kind 1 receives the view model, so routes chosen on the
                  // question screen go through the same router.
                  rememberedRoute = new DevNavGraphBuilder(model, 1);
                  composerImpl.updateRememberedValue(rememberedRoute);
               }
               Function1 onRoute = (Function1) rememberedRoute;
               composerImpl.endReplaceGroup();
               composerImpl.startReplaceGroup(416795328);
               Object rememberedDefault = composerImpl.rememberedValue();
               // There is no changedInstance check here because AicaDefaultLambda is built from
               // the constant 10 and captures nothing from this instance, so it is created once
               // and kept.
               if (rememberedDefault == empty) {
                  rememberedDefault = new AicaDefaultLambda(10);
                  composerImpl.updateRememberedValue(rememberedDefault);
               }
               Function0 onDefault = (Function0) rememberedDefault;
               composerImpl.endReplaceGroup();
               // The question screen gets a fixed "Asking from dev" label along with the back,
               // route and default callbacks built above.
               TagQuestionScreenKt.TagQuestionScreen("Asking from dev", null, onBack, onRoute, onDefault, null, composerImpl, 24630, 32);
               return Unit.INSTANCE;
            }
      }
   }
}
