/*
 * Composable callback that redraws one labeled row from a saved modifier, title and two flags. The
 * constructor used picks the target: (Modifier, String, ...) sets mode 0, which calls
 * ComposeUtils.LabeledIconRow, and (String, Modifier, ...) sets mode 1, which calls
 * AppHelpers.StyledLabel.
 */
package com.mitevel.mitevel.ui.dev;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bits.ComposeUtils;
import app.arith.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DevScreenContent implements Function2 {
   public final int mode;
   public final Modifier modifier;
   public final String title;
   public final boolean isVisible;
   public final boolean isSelected;
   public final int changed;

   public DevScreenContent(Modifier modifier, String title, boolean isVisible, boolean isSelected, int changed) {
      this.mode = 0;
      this.modifier = modifier;
      this.title = title;
      this.isVisible = isVisible;
      this.isSelected = isSelected;
      this.changed = changed;
   }

   /**
    * Only the order of the first two parameters tells the constructors apart, so swapping modifier
    * and title at a call site switches the drawn layout.
    */
   public DevScreenContent(String title, Modifier modifier, boolean isVisible, boolean isSelected, int changed) {
      this.mode = 1;
      this.title = title;
      this.modifier = modifier;
      this.isVisible = isVisible;
      this.isSelected = isSelected;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.mode) {
         case 0:
            {
               Composer composer = (Composer) o;
               // The low bit is set on the saved changed mask before updateChangedFlags adjusts it
               // for the repeated call, and the second invoke argument is not read.
               int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
               boolean visible = this.isVisible;
               boolean selected = this.isSelected;
               ComposeUtils.LabeledIconRow(updatedChanged, composer, modifier, this.title, visible, selected);
               return Unit.INSTANCE;
            }
         default:
            {
               Composer composer = (Composer) o;
               int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
               boolean visible = this.isVisible;
               boolean selected = this.isSelected;
               String label = this.title;
               AppHelpers.StyledLabel(updatedChanged, composer, modifier, label, visible, selected);
               return Unit.INSTANCE;
            }
      }
   }
}
