package com.mitevel.mitevel.ui.dev;

import androidx.compose.animation.q_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.platform.a0_2;
import androidx.navigation.p_2;

import com.mitevel.mitevel.ui.aica.AicaDefaultLambda;

import app.bits.ComposeUtils;
import devmenu.DevMenuScreens;
import functions.QuadFunction;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Destination content for the dev-menu graph. Mode 0 shows the menu, mode 1 only handles back
 * presses, and any other mode shows the question screen.
 */
public final class DevNavComposable implements QuadFunction {
   public final int mode;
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
               q_2 scope = (q_2) o;
               p_2 entry = (p_2) o1;
               m_2 composer = (m_2) o2;
               a0_2.u((Number) o3, scope, "$this$composable", entry, "it");
               t_2 composerImpl = (t_2) composer;
               composerImpl.S(416754855);
               DevMenuViewModel model = this.viewModel;
               boolean changed = composerImpl.i(model);
               Object remembered = composerImpl.H();
               e0_2 empty = l_2.a;
               // The action is rebuilt only when the view model differs or nothing was stored yet.
               // The menu therefore gets the same lambda between recompositions.
               if (changed || remembered == empty) {
                  remembered = new DevMenuAction(model, 0);
                  composerImpl.d0(remembered);
               }
               Function0 openAbTest = (Function0) remembered;
               composerImpl.p(false);
               composerImpl.S(416759012);
               boolean changedAgain = composerImpl.i(model);
               Object rememberedTag = composerImpl.H();
               // Same rule for the second action. It is stored separately, so changing one does
               // not replace the other.
               if (changedAgain || rememberedTag == empty) {
                  rememberedTag = new DevMenuAction(model, 1);
                  composerImpl.d0(rememberedTag);
               }
               Function0 openTagScreen = (Function0) rememberedTag;
               composerImpl.p(false);
               // Both actions are bound to the same view model. The A/B test action comes first
               // and the tag-screen action second.
               DevMenuScreens.DevMenuScreen(openAbTest, openTagScreen, composerImpl, 0);
               return Unit.INSTANCE;
            }
         case 1:
            {
               q_2 scope = (q_2) o;
               p_2 entry = (p_2) o1;
               m_2 composer = (m_2) o2;
               a0_2.u((Number) o3, scope, "$this$composable", entry, "it");
               t_2 composerImpl = (t_2) composer;
               composerImpl.S(416765621);
               DevMenuViewModel model = this.viewModel;
               boolean changed = composerImpl.i(model);
               Object remembered = composerImpl.H();
               if (changed || remembered == l_2.a) {
                  // Mode 2 navigates back, so this destination does nothing but react to the back
                  // press.
                  remembered = new DevMenuAction(model, 2);
                  composerImpl.d0(remembered);
               }
               Function0 onBack = (Function0) remembered;
               composerImpl.p(false);
               ComposeUtils.BackPressHandler(onBack, composerImpl, 0);
               return Unit.INSTANCE;
            }
         default:
            {
               q_2 scope = (q_2) o;
               p_2 entry = (p_2) o1;
               m_2 composer = (m_2) o2;
               a0_2.u((Number) o3, scope, "$this$composable", entry, "it");
               t_2 composerImpl = (t_2) composer;
               composerImpl.S(416787801);
               DevMenuViewModel model = this.viewModel;
               boolean changed = composerImpl.i(model);
               Object remembered = composerImpl.H();
               e0_2 empty = l_2.a;
               if (changed || remembered == empty) {
                  // Mode 3 falls into the default branch of DevMenuAction, which also navigates
                  // back.
                  remembered = new DevMenuAction(model, 3);
                  composerImpl.d0(remembered);
               }
               Function0 onBack = (Function0) remembered;
               composerImpl.p(false);
               composerImpl.S(416790531);
               boolean changedAgain = composerImpl.i(model);
               Object rememberedRoute = composerImpl.H();
               if (changedAgain || rememberedRoute == empty) {
                  // RouterCallback mode 1 receives the view model, so routes chosen on the
                  // question screen go through the same router.
                  rememberedRoute = new RouterCallback(model, 1);
                  composerImpl.d0(rememberedRoute);
               }
               Function1 onRoute = (Function1) rememberedRoute;
               Object rememberedDefault = a0_2.g(composerImpl, false, 416795328);
               // This callback depends on no input. It is created once and then reused, because
               // only the empty check applies.
               if (rememberedDefault == empty) {
                  rememberedDefault = new AicaDefaultLambda(10);
                  composerImpl.d0(rememberedDefault);
               }
               Function0 onDefault = (Function0) rememberedDefault;
               composerImpl.p(false);
               // The title is fixed. The second and sixth arguments are always null here.
               AppUtils.QuestionScreen("Asking from dev", null, onBack, onRoute, onDefault, null, composerImpl, 24630, 32);
               return Unit.INSTANCE;
            }
      }
   }
}
