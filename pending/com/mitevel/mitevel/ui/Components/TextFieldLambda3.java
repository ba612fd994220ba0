/*
 * Captures the thirteen arguments of a ClassHasher.BitmapTextField call, plus three int words, and
 * replays that call with the composer given to invoke. Construction only assigns fields. invoke
 * reads them into locals, sets bit 1 of the first word, runs both change words through
 * updateChangedFlags and forwards defaults untouched. The second invoke argument is ignored, and
 * Unit is always returned.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import android.graphics.Bitmap;

import field.ClassHasher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the bitmap text field with the captured arguments and changed flags.
public final class TextFieldLambda3 implements Function2 {
   /**
    * ORed with 1 before updateChangedFlags, so for example 16 reaches it as 17.
    */
   public final int changed;
   /**
    * Goes through updateChangedFlags with no bit set by this class.
    */
   public final int changed1;
   /**
    * Passed directly as the final argument without updateChangedFlags.
    */
   public final int defaults;
   public final androidx.compose.ui.text.input.TextFieldValue value;
   public final Function1 onValueChange;
   public final Function1 secondCallback;
   public final Function0 firstAction;
   public final Function0 secondAction;
   public final String hint;
   public final androidx.compose.ui.Modifier modifier;
   public final int number;
   public final Bitmap bitmap;
   public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
   public final androidx.compose.foundation.text.KeyboardActions keyboardActions;
   /**
    * The same MutableState instance is handed over on every invoke, so its value at that moment,
    * not at construction, is what the call can read.
    */
   public final androidx.compose.runtime.MutableState state;
   public final boolean flag;

   /**
    * Parameter order matches the BitmapTextField argument order, with the three int words last.
    */
   public TextFieldLambda3(androidx.compose.ui.text.input.TextFieldValue value, Function1 onValueChange, Function1 secondCallback, Function0 firstAction, Function0 secondAction, String hint, androidx.compose.ui.Modifier modifier, int number, Bitmap bitmap, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, androidx.compose.runtime.MutableState state, boolean flag, int changed, int changed1, int defaults) {
      this.value = value;
      this.onValueChange = onValueChange;
      this.secondCallback = secondCallback;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.hint = hint;
      this.modifier = modifier;
      this.number = number;
      this.bitmap = bitmap;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.state = state;
      this.flag = flag;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Throws ClassCastException if o is not a Composer; o1 is never read.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      androidx.compose.ui.text.input.TextFieldValue value = this.value;
      Function1 onValueChange = this.onValueChange;
      Function1 secondCallback = this.secondCallback;
      Function0 firstAction = this.firstAction;
      Function0 secondAction = this.secondAction;
      String hint = this.hint;
      androidx.compose.ui.Modifier modifier = this.modifier;
      int number = this.number;
      Bitmap bitmap = this.bitmap;
      androidx.compose.foundation.text.KeyboardOptions keyboardOptions = this.keyboardOptions;
      androidx.compose.foundation.text.KeyboardActions keyboardActions = this.keyboardActions;
      androidx.compose.runtime.MutableState state = this.state;
      boolean flag = this.flag;
      // Bit 1 is forced on in the first flag word only. changed1 reaches updateChangedFlags as stored.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // defaults is read directly from the field rather than from a local; the value is the same.
      ClassHasher.BitmapTextField(value, onValueChange, secondCallback, firstAction, secondAction, hint, modifier, number, bitmap, keyboardOptions, keyboardActions, state, flag, composer, changedFlags, changedFlags1, this.defaults);
      return Unit.INSTANCE;
   }
}
