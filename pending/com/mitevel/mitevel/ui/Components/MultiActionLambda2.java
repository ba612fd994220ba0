/*
 * Stores the arguments of one of three composable calls, ClickableTitledRow, ShapedButton or
 * TooltipHost, and repeats that call when invoked with a composer. Each constructor fixes classId
 * and puts its arguments into the shared untyped fields primary, secondary and callback. invoke
 * switches on classId and casts those fields back to the types that constructor stored. In every
 * branch the changed word gets bit 1 set before updateChangedFlags, and defaults passes through
 * unaltered.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bits.ComposeUtils;
import kotlin.Function;
import app.paint.ListItemModel;
import state.PopupState;
import widgets.Divider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One recomposition lambda class for three composables; classId picks which one is called.
public final class MultiActionLambda2 implements Function2 {
   public final String text;
   /**
    * Holds a Modifier for classId 0 and 1 and a PopupState for classId 2.
    */
   public final Object primary;
   /**
    * Holds a ListItemModel for classId 0, the shape for classId 1 and the Function1 change
    * callback for classId 2.
    */
   public final Object secondary;
   public final boolean flag;
   /**
    * Holds a Function0 for classId 0 and 1 and a ComposableLambda for classId 2.
    */
   public final Function callback;
   public final int changed;
   public final int defaults;
   /**
    * Set only by the constructors: 0 for the row, 1 for the button, 2 for the tooltip host. invoke
    * sends any value other than 0 or 1 to the TooltipHost branch.
    */
   public final int classId;

   public MultiActionLambda2(androidx.compose.ui.Modifier modifier, String text, ListItemModel item, boolean flag, Function0 onClick, int changed, int defaults) {
      this.classId = 0;
      this.primary = modifier;
      this.text = text;
      this.secondary = item;
      this.flag = flag;
      this.callback = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Declared second but assigns classId 2. Its slot layout differs from the row constructor, so
    * the casts in the default branch must match this layout.
    */
   public MultiActionLambda2(String text, boolean flag, PopupState popupState, Function1 onChange, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
      this.classId = 2;
      this.text = text;
      this.flag = flag;
      this.primary = popupState;
      this.secondary = onChange;
      this.callback = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Assigns classId 1: callback holds onClick and secondary holds the shape, which is the layout
    * case 1 casts back.
    */
   public MultiActionLambda2(Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.O_2 shape, boolean flag, String text, int changed, int defaults) {
      this.classId = 1;
      this.callback = onClick;
      this.primary = modifier;
      this.secondary = shape;
      this.flag = flag;
      this.text = text;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The casts in each branch are unchecked, so a constructor whose classId disagrees with its
      // field layout makes invoke throw ClassCastException.
      switch(this.classId) {
      case 0:
         androidx.compose.runtime.Composer rowComposer = (androidx.compose.runtime.Composer)o;
         // Example: a stored changed of 8 reaches updateChangedFlags as 9; the same OR with 1
         // happens in all three branches.
         int rowChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         Function0 onClick = (Function0)this.callback;
         int rowDefaults = this.defaults;
         ComposeUtils.ClickableTitledRow((androidx.compose.ui.Modifier)this.primary, this.text, (ListItemModel)this.secondary, this.flag, onClick, rowComposer, rowChanged, rowDefaults);
         return Unit.INSTANCE;
      case 1:
         androidx.compose.runtime.Composer buttonComposer = (androidx.compose.runtime.Composer)o;
         int buttonChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         String text = this.text;
         int buttonDefaults = this.defaults;
         Divider.ShapedButton((Function0)this.callback, (androidx.compose.ui.Modifier)this.primary, (androidx.compose.ui.graphics.O_2)this.secondary, this.flag, text, buttonComposer, buttonChanged, buttonDefaults);
         return Unit.INSTANCE;
      // Covers classId 2 and any other value outside 0 and 1.
      default:
         androidx.compose.runtime.Composer tooltipComposer = (androidx.compose.runtime.Composer)o;
         int tooltipChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda)this.callback;
         int tooltipDefaults = this.defaults;
         TooltipPopupKt.TooltipHost(this.text, this.flag, (PopupState)this.primary, (Function1)this.secondary, content, tooltipComposer, tooltipChanged, tooltipDefaults);
         return Unit.INSTANCE;
      }
   }
}
