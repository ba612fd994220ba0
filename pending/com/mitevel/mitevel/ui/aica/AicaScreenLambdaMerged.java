/*
 * Runs one of four composable bodies, picked by kind and fed from six untyped slots that each
 * branch casts to the types it needs. Kind 0 builds two ProfileSheetAction callbacks that differ
 * only in their last argument (0 and 1) and hands them to TextStreams.confirmActions. Kind 1
 * passes an AuthTopBarContent and a DevOptionsContent, each wrapped by g_2.d, to r2_2.a. Kind 2
 * and any other kind draw a search bar with suggestions, then pass a focus effect to b_2.f under
 * the string "schools_suggestions". Every branch first checks changedArg and may return Unit
 * without drawing.
 */
package com.mitevel.mitevel.ui.aica;

import android.app.Activity;

import androidx.compose.material3.D2_2;
import androidx.compose.material3.r2_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.m0_2;
import androidx.navigation.d0_2;

import common.AppUtils;
import selection.SelectableItem;
import selection.SuggestionItem;
import suggestions.SuggestionSearchBars;
import text.TextStreams;

import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel;
import com.mitevel.mitevel.ui.Components.DevOptionsContent;
import com.mitevel.mitevel.ui.authentication.AuthTopBarContent;
import com.mitevel.mitevel.ui.search.RequestFocusEffect;
import com.mitevel.mitevel.ui.search.RequestFocusEffect2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AicaScreenLambdaMerged implements Function2 {
   /**
    * Picks the branch in invoke: 0, 1 and 2 have their own cases, and any other value, negative
    * ones included, runs the last case.
    */
   public final int kind;
   /**
    * The seven-argument constructor fills the slots in parameter order, first to arg0 through
    * sixth to arg5. The six-argument constructor fills them out of order, so each branch reads a
    * value by slot, not by parameter position.
    */
   public final Object arg0;
   public final Object arg1;
   public final Object arg4;
   public final Object arg5;
   public final Object arg2;
   public final Object arg3;

   public AicaScreenLambdaMerged(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.arg0 = first;
      this.arg1 = second;
      this.arg2 = third;
      this.arg3 = fourth;
      this.arg4 = fifth;
      this.arg5 = sixth;
   }

   /**
    * Stores firstState and secondState in arg4 and arg5, and thirdState and fourthState in arg2
    * and arg3. The kind-1 branch reads them back so that DevOptionsContent gets firstState,
    * secondState, thirdState and fourthState in the order they were passed here.
    */
   public AicaScreenLambdaMerged(d0_2 navController, Activity activity, m0_2 firstState, m0_2 secondState, m0_2 thirdState, m0_2 fourthState) {
      this.kind = 1;
      this.arg0 = navController;
      this.arg1 = activity;
      this.arg4 = firstState;
      this.arg5 = secondState;
      this.arg2 = thirdState;
      this.arg3 = fourthState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
            // Drawing is skipped only when the low two bits of changedArg equal 2 and x() returns
            // true. For example, 6 & 3 is 2, so 6 may skip, while 7 & 3 is 3 and always draws.
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.t_2 skipComposer = (androidx.compose.runtime.t_2) composer;
               if (skipComposer.x()) {
                  skipComposer.N();
                  return Unit.a;
               }
            }

            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            composerImpl.S(-348446465);
            // changed becomes true if either i call, on the view model or the scope, returns true,
            // or if the g call on the sheet state does. |= does not short-circuit, so all three
            // calls run.
            boolean changed = composerImpl.i((ProfileSettingsViewModel) this.arg0);
            kotlinx.coroutines.C_2 scope = (kotlinx.coroutines.C_2) this.arg1;
            changed |= composerImpl.i(scope);
            D2_2 sheetState = (D2_2) this.arg2;
            changed |= composerImpl.g(sheetState);
            Object remembered = composerImpl.H();
            e0_2 empty = androidx.compose.runtime.l_2.a;
            // A new action is built only when changed is true or H() returned the very object
            // l_2.a. Otherwise the object from H() is reused. The new action goes to d0 before it
            // is used.
            if (changed || remembered == empty) {
               // ProfileSheetAction takes the slots as arg3 (cast to l0_2), arg4, arg0, arg1,
               // arg5, arg2. The final 0 is the only difference from the action built for
               // secondCallback.
               ProfileSheetAction firstAction = new ProfileSheetAction((l0_2) this.arg3, (m0_2) this.arg4, (ProfileSettingsViewModel) this.arg0, (kotlinx.coroutines.C_2) this.arg1, (m0_2) this.arg5, (D2_2) this.arg2, 0);
               composerImpl.d0(firstAction);
               remembered = firstAction;
            }

            Function0 firstCallback = (Function0) remembered;
            composerImpl.p(false);
            // Repeats the same three checks under a second key, -348431106, so the second action
            // is held apart from the first. It is built with final argument 1.
            composerImpl.S(-348431106);
            boolean changedAgain = composerImpl.i((ProfileSettingsViewModel) this.arg0);
            changedAgain |= composerImpl.i(scope);
            changedAgain |= composerImpl.g(sheetState);
            Object rememberedSecond = composerImpl.H();
            if (changedAgain || rememberedSecond == empty) {
               remembered = new ProfileSheetAction((l0_2) this.arg3, (m0_2) this.arg4, (ProfileSettingsViewModel) this.arg0, (kotlinx.coroutines.C_2) this.arg1, (m0_2) this.arg5, (D2_2) this.arg2, 1);
               composerImpl.d0(remembered);
               rememberedSecond = remembered;
            }

            Function0 secondCallback = (Function0) rememberedSecond;
            composerImpl.p(false);
            // confirmActions receives the action built with 0 first and the one built with 1
            // second.
            TextStreams.confirmActions(firstCallback, secondCallback, composerImpl, 0);
            return Unit.a;
         }
         case 1: {
            androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.t_2 skipComposer = (androidx.compose.runtime.t_2) composer;
               if (skipComposer.x()) {
                  skipComposer.N();
                  return Unit.a;
               }
            }

            d0_2 navController = (d0_2) this.arg0;
            Activity activity = (Activity) this.arg1;
            // AuthTopBarContent captures the nav controller and activity with its own kind 1, and
            // g_2.d receives a fixed key and the composer.
            androidx.compose.runtime.internal.f_2 topBar = androidx.compose.runtime.internal.g_2.d(-1134008879, new AuthTopBarContent(navController, activity, 1), composer);
            m0_2 firstState = (m0_2) this.arg3;
            m0_2 secondState = (m0_2) this.arg4;
            m0_2 thirdState = (m0_2) this.arg5;
            m0_2 fourthState = (m0_2) this.arg2;
            // r2_2.a gets the top bar as its second argument and the dev-options content as its
            // tenth. The other arguments are null or zero, and the trailing numbers are passed as
            // given.
            r2_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, androidx.compose.runtime.internal.g_2.d(1484615644, new DevOptionsContent(1, secondState, thirdState, fourthState, firstState), composer), composer, 805306416, 509);
            return Unit.a;
         }
         case 2: {
            androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.t_2 skipComposer = (androidx.compose.runtime.t_2) composer;
               if (skipComposer.x()) {
                  skipComposer.N();
                  return Unit.a;
               }
            }

            Function1 suggestionCallback = (Function1) this.arg5;
            // Kind 2 reads arg0 as the text, arg1 and arg5 as callbacks, arg2 as the focus object,
            // arg3 as a w_2 and arg4 as a SuggestionItem.
            AppUtils.SearchBarWithSuggestions((String) this.arg0, (Function1) this.arg1, (androidx.compose.ui.focus.t_2) this.arg2, (androidx.compose.runtime.snapshots.w_2) this.arg3, (SuggestionItem) this.arg4, suggestionCallback, composer, 384);
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            composerImpl.S(116408589);
            Object remembered = composerImpl.H();
            // Only a value from H() equal to l_2.a creates the effect, since no argument is
            // checked for change. A later call with a different arg2 keeps the effect built from
            // the first one.
            if (remembered == androidx.compose.runtime.l_2.a) {
               remembered = new RequestFocusEffect2((androidx.compose.ui.focus.t_2) this.arg2, null);
               composerImpl.d0(remembered);
            }

            Function2 focusEffect = (Function2) remembered;
            composerImpl.p(false);
            // Kind 2 and the default kind pass the same fixed string, "schools_suggestions", to
            // b_2.f along with their effect.
            androidx.compose.runtime.b_2.f(composerImpl, "schools_suggestions", focusEffect);
            return Unit.a;
         }
         default: {
            androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.t_2 skipComposer = (androidx.compose.runtime.t_2) composer;
               if (skipComposer.x()) {
                  skipComposer.N();
                  return Unit.a;
               }
            }

            Function1 suggestionCallback = (Function1) this.arg5;
            // Differs from kind 2 only in calling SearchBarWithSuggestionList with a List in arg3
            // and a SelectableItem in arg4, and in building RequestFocusEffect instead of
            // RequestFocusEffect2.
            SuggestionSearchBars.SearchBarWithSuggestionList((String) this.arg0, (Function1) this.arg1, (androidx.compose.ui.focus.t_2) this.arg2, (List) this.arg3, (SelectableItem) this.arg4, suggestionCallback, composer, 384);
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            composerImpl.S(579192550);
            Object remembered = composerImpl.H();
            if (remembered == androidx.compose.runtime.l_2.a) {
               remembered = new RequestFocusEffect((androidx.compose.ui.focus.t_2) this.arg2, null);
               composerImpl.d0(remembered);
            }

            Function2 focusEffect = (Function2) remembered;
            composerImpl.p(false);
            androidx.compose.runtime.b_2.f(composerImpl, "schools_suggestions", focusEffect);
            return Unit.a;
         }
      }
   }
}
