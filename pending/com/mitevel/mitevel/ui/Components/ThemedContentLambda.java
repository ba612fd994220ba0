/*
 * Replays a TooltipPopupKt.TooltipAnimation call using stored arguments and two stored change
 * words. invoke copies the twelve captured values and sets bit 1 of the first word. It passes both
 * words through updateChangedFlags and hands everything to TooltipAnimation with the composer from
 * its first argument. Unlike DefaultContentLambda, which takes the same twelve values, it never
 * checks skipping and forwards the stored words instead of zeros. The result is always Unit.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.PopupState;
import units.Constraints;
import units.SizeValue;

// Recomposes the tooltip animation with the captured arguments and changed flags.
public final class ThemedContentLambda implements Function2 {
   /**
    * First change word; a stored 0 reaches updateChangedFlags as 1, and a stored 2 as 3.
    */
   public final int changed;
   /**
    * Second change word, altered only by updateChangedFlags.
    */
   public final int changed2;
   public final androidx.compose.animation.core.T_2 transition;
   public final androidx.compose.ui.Modifier modifier;
   public final Constraints constraints;
   public final androidx.compose.runtime.internal.ComposableLambda content;
   public final SizeValue firstSize;
   public final SizeValue secondSize;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final int firstValue;
   public final int secondValue;
   public final PopupState popupState;

   /**
    * The two change words are the last parameters and the only values invoke alters before
    * forwarding.
    */
   public ThemedContentLambda(androidx.compose.animation.core.T_2 transition, androidx.compose.ui.Modifier modifier, Constraints constraints, androidx.compose.runtime.internal.ComposableLambda content, SizeValue firstSize, SizeValue secondSize, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int firstValue, int secondValue, PopupState popupState, int changed, int changed2) {
      this.transition = transition;
      this.modifier = modifier;
      this.constraints = constraints;
      this.content = content;
      this.firstSize = firstSize;
      this.secondSize = secondSize;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.popupState = popupState;
      this.changed = changed;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      androidx.compose.animation.core.T_2 transition = this.transition;
      androidx.compose.ui.Modifier modifier = this.modifier;
      Constraints constraints = this.constraints;
      androidx.compose.runtime.internal.ComposableLambda content = this.content;
      SizeValue firstSize = this.firstSize;
      SizeValue secondSize = this.secondSize;
      boolean firstFlag = this.firstFlag;
      boolean secondFlag = this.secondFlag;
      boolean thirdFlag = this.thirdFlag;
      int firstValue = this.firstValue;
      int secondValue = this.secondValue;
      PopupState popupState = this.popupState;
      // Bit 1 is forced on in the first flag word only. changed2 goes to updateChangedFlags as stored.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
      // Order matches the constructor, except that the composer sits between popupState and the
      // two change words.
      TooltipPopupKt.TooltipAnimation(transition, modifier, constraints, content, firstSize, secondSize, firstFlag, secondFlag, thirdFlag, firstValue, secondValue, popupState, composer, changedFlags, changedFlags2);
      return Unit.INSTANCE;
   }
}
