/*
 * Holds every argument of one AbstractEncoder.CameraImageButton call so that the call can be
 * repeated later with whatever composer invoke receives as its first argument. The constructor
 * only stores values and nothing changes afterwards, so each invoke forwards the same arguments.
 * invoke copies the fields to locals, adjusts the two change words through updateChangedFlags and
 * passes everything, with the composer, to CameraImageButton. The second invoke argument is never
 * read, and the result is always Unit.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import android.graphics.Bitmap;

import app.encoding.AbstractEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the camera image button with the captured arguments and changed flags.
public final class BitmapContentLambda implements Function2 {
   /**
    * First change word for CameraImageButton; invoke ORs in the value 1 before updateChangedFlags,
    * so a stored 4 reaches it as 5 and a stored 5 stays 5.
    */
   public final int changed;
   /**
    * Second change word; invoke passes it through updateChangedFlags without setting any bit of
    * its own.
    */
   public final int changed1;
   /**
    * Forwarded unaltered as the last argument of CameraImageButton; it never goes through
    * updateChangedFlags.
    */
   public final int defaults;
   public final androidx.compose.ui.Modifier modifier;
   public final androidx.compose.ui.Modifier imageModifier;
   public final String text;
   public final boolean flag;
   public final String secondaryText;
   public final float amount;
   public final Bitmap bitmap;
   public final int number;
   public final Function0 firstAction;
   public final Function0 secondAction;

   /**
    * The three int words are the last parameters here, and invoke keeps them last when it forwards
    * the call.
    */
   public BitmapContentLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier imageModifier, String text, boolean flag, String secondaryText, float amount, Bitmap bitmap, int number, Function0 firstAction, Function0 secondAction, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.imageModifier = imageModifier;
      this.text = text;
      this.flag = flag;
      this.secondaryText = secondaryText;
      this.amount = amount;
      this.bitmap = bitmap;
      this.number = number;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      androidx.compose.ui.Modifier modifier = this.modifier;
      androidx.compose.ui.Modifier imageModifier = this.imageModifier;
      String text = this.text;
      boolean flag = this.flag;
      String secondaryText = this.secondaryText;
      float amount = this.amount;
      Bitmap bitmap = this.bitmap;
      int number = this.number;
      Function0 firstAction = this.firstAction;
      Function0 secondAction = this.secondAction;
      // Bit 1 is set in the first flag word only. changed1 passes through updateChangedFlags as stored.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      int defaults = this.defaults;
      // Arguments follow constructor order, then the composer, the two adjusted change words and
      // the untouched defaults.
      AbstractEncoder.CameraImageButton(modifier, imageModifier, text, flag, secondaryText, amount, bitmap, number, firstAction, secondAction, composer, changedFlags, changedFlags1, defaults);
      return Unit.INSTANCE;
   }
}
