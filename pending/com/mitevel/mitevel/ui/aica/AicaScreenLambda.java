package com.mitevel.mitevel.ui.aica;



import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.Activity;

import androidx.compose.material3.SheetState;
import com.mitevel.mitevel.ui.compose.M3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import common.AppUtils;
import selection.SelectableItem;
import selection.SuggestionItem;
import suggestions.SuggestionSearchBars;
import text.TextStreams;

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;
import com.mitevel.mitevel.ui.Components.DevOptionsContent;
import com.mitevel.mitevel.ui.authentication.AuthTopBarContent;
import com.mitevel.mitevel.ui.search.RequestFocusEffect;
import com.mitevel.mitevel.ui.search.RequestFocusEffect2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body with four variants chosen by kind: 0 builds the two profile sheet actions, 1 the
 * dev options scaffold, and 2 or any other value a school search bar with a focus effect. Fields
 * are untyped and each branch casts them, so the objects passed in must match the kind.
 */
public final class AicaScreenLambda implements Function2 {
   public final int kind;
   public final Object arg0;
   public final Object arg1;
   public final Object arg4;
   public final Object arg5;
   public final Object arg2;
   public final Object arg3;

   /**
    * Stores the six values in order as arg0 through arg5, and the caller picks the kind.
    */
   public AicaScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.arg0 = first;
      this.arg1 = second;
      this.arg2 = third;
      this.arg3 = fourth;
      this.arg4 = fifth;
      this.arg5 = sixth;
   }

   /**
    * Always kind 1. The states are stored out of order: first and second go to arg4 and arg5,
    * third and fourth to arg2 and arg3. Case 1 reads them back so that DevOptionsContent receives
    * them in constructor order.
    */
   public AicaScreenLambda(NavHostController navController, Activity activity, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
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
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            // When the low two bits of the changed mask are 2 and x() is true, N() is called and
            // nothing is emitted on this pass.
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.Composer skipComposer = (androidx.compose.runtime.Composer) composer;
               if (skipComposer.getSkipping()) {
                  skipComposer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            composerImpl.startReplaceGroup(-348446465);
            boolean changed = composerImpl.changedInstance((ProfileViewModel) this.arg0);
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.arg1;
            changed |= composerImpl.changedInstance(scope);
            SheetState sheetState = (SheetState) this.arg2;
            changed |= composerImpl.changed(sheetState);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Only arg0, arg1 and arg2 are change keys. A new arg3, arg4 or arg5 on its own keeps
            // the cached action with the old values.
            if (changed || remembered == empty) {
               // Variant 0 of ProfileSheetAction becomes the first callback, and variant 1 below
               // becomes the second.
               ProfileSheetAction firstAction = new ProfileSheetAction((MutableIntState) this.arg3, (MutableState) this.arg4, (ProfileViewModel) this.arg0, (kotlinx.coroutines.CoroutineScope) this.arg1, (MutableState) this.arg5, (SheetState) this.arg2, 0);
               composerImpl.updateRememberedValue(firstAction);
               remembered = firstAction;
            }

            Function0 firstCallback = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // This second cached slot uses the same keys as the first, so both callbacks are
            // rebuilt together.
            composerImpl.startReplaceGroup(-348431106);
            boolean changedAgain = composerImpl.changedInstance((ProfileViewModel) this.arg0);
            changedAgain |= composerImpl.changedInstance(scope);
            changedAgain |= composerImpl.changed(sheetState);
            Object rememberedSecond = composerImpl.rememberedValue();
            if (changedAgain || rememberedSecond == empty) {
               remembered = new ProfileSheetAction((MutableIntState) this.arg3, (MutableState) this.arg4, (ProfileViewModel) this.arg0, (kotlinx.coroutines.CoroutineScope) this.arg1, (MutableState) this.arg5, (SheetState) this.arg2, 1);
               composerImpl.updateRememberedValue(remembered);
               rememberedSecond = remembered;
            }

            Function0 secondCallback = (Function0) rememberedSecond;
            composerImpl.endReplaceGroup();
            TextStreams.confirmActions(firstCallback, secondCallback, composerImpl, 0);
            return Unit.INSTANCE;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.Composer skipComposer = (androidx.compose.runtime.Composer) composer;
               if (skipComposer.getSkipping()) {
                  skipComposer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            NavHostController navController = (NavHostController) this.arg0;
            Activity activity = (Activity) this.arg1;
            // The top bar reuses AuthTopBarContent variant 1 with the stored nav controller and
            // activity.
            androidx.compose.runtime.internal.ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1134008879, true, new AuthTopBarContent(navController, activity, 1), composer, 54);
            MutableState firstState = (MutableState) this.arg3;
            MutableState secondState = (MutableState) this.arg4;
            MutableState thirdState = (MutableState) this.arg5;
            MutableState fourthState = (MutableState) this.arg2;
            M3.Scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1484615644, true, new DevOptionsContent(1, secondState, thirdState, fourthState, firstState), composer, 54), composer, 805306416, 509);
            return Unit.INSTANCE;
         }
         case 2: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.Composer skipComposer = (androidx.compose.runtime.Composer) composer;
               if (skipComposer.getSkipping()) {
                  skipComposer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            // The search bar is emitted before the focus effect is registered.
            Function1 suggestionCallback = (Function1) this.arg5;
            AppUtils.SearchBarWithSuggestions((String) this.arg0, (Function1) this.arg1, (androidx.compose.ui.focus.FocusRequester) this.arg2, (androidx.compose.runtime.snapshots.SnapshotStateList) this.arg3, (SuggestionItem) this.arg4, suggestionCallback, composer, 384);
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            composerImpl.startReplaceGroup(116408589);
            Object remembered = composerImpl.rememberedValue();
            // Cached with no input keys, so it is built once for this slot and keeps the first
            // arg2 even if a later composition passes another.
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new RequestFocusEffect2((androidx.compose.ui.focus.FocusRequester) this.arg2, null);
               composerImpl.updateRememberedValue(remembered);
            }

            Function2 focusEffect = (Function2) remembered;
            composerImpl.endReplaceGroup();
            // The key is a constant string, so b_2.f receives the same key on every composition.
            EffectsKt.LaunchedEffect("schools_suggestions", focusEffect, composerImpl, 0);
            return Unit.INSTANCE;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               androidx.compose.runtime.Composer skipComposer = (androidx.compose.runtime.Composer) composer;
               if (skipComposer.getSkipping()) {
                  skipComposer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            Function1 suggestionCallback = (Function1) this.arg5;
            // Same flow as case 2, but takes a plain List and a SelectableItem and uses
            // RequestFocusEffect.
            SuggestionSearchBars.SearchBarWithSuggestionList((String) this.arg0, (Function1) this.arg1, (androidx.compose.ui.focus.FocusRequester) this.arg2, (List) this.arg3, (SelectableItem) this.arg4, suggestionCallback, composer, 384);
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            composerImpl.startReplaceGroup(579192550);
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new RequestFocusEffect((androidx.compose.ui.focus.FocusRequester) this.arg2, null);
               composerImpl.updateRememberedValue(remembered);
            }

            Function2 focusEffect = (Function2) remembered;
            composerImpl.endReplaceGroup();
            EffectsKt.LaunchedEffect("schools_suggestions", focusEffect, composerImpl, 0);
            return Unit.INSTANCE;
         }
      }
   }
}
