/*
 * Wraps a TooltipPopupKt.TooltipAnimation call as content that a composer can either run or skip.
 * invoke reads its second argument as an int change mask. When the low two bits are 2 and the
 * composer reports that it is skipping, it calls skipToGroupEnd and draws nothing. Otherwise it
 * forwards the twelve stored values unaltered, with both flag words set to 0. Unit is returned on
 * both paths.
 */
package com.mitevel.mitevel.ui.Components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.PopupState;
import units.Constraints;
import units.SizeValue;

// Content lambda that draws the tooltip animation unless the composer can skip it.
public final class DefaultContentLambda implements Function2 {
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

   public DefaultContentLambda(androidx.compose.animation.core.T_2 transition, androidx.compose.ui.Modifier modifier, Constraints constraints, androidx.compose.runtime.internal.ComposableLambda content, SizeValue firstSize, SizeValue secondSize, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int firstValue, int secondValue, PopupState popupState) {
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
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      // o1 must be a Number or the cast throws ClassCastException; only its int value is used.
      int changed = ((Number)o1).intValue();
      // Example: changed 6 gives 6 & 3 = 2, so the body is skipped while the composer is skipping;
      // changed 7 gives 3 and always draws, and bits above the low two never affect the choice.
      if ((changed & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
         ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
      } else {
         androidx.compose.animation.core.T_2 transition = this.transition;
         androidx.compose.ui.Modifier modifier = this.modifier;
         SizeValue firstSize = this.firstSize;
         SizeValue secondSize = this.secondSize;
         boolean firstFlag = this.firstFlag;
         boolean secondFlag = this.secondFlag;
         boolean thirdFlag = this.thirdFlag;
         int firstValue = this.firstValue;
         int secondValue = this.secondValue;
         PopupState popupState = this.popupState;
         Constraints constraints = this.constraints;
         androidx.compose.runtime.internal.ComposableLambda content = this.content;
         // Both flag words are literal 0 rather than derived from changed, unlike
         // ThemedContentLambda, which forwards its stored words for the same twelve values.
         TooltipPopupKt.TooltipAnimation(transition, modifier, constraints, content, firstSize, secondSize, firstFlag, secondFlag, thirdFlag, firstValue, secondValue, popupState, composer, 0, 0);
      }

      return Unit.INSTANCE;
   }
}
