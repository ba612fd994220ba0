/*
 * Holds the arguments of one of five composable calls and replays that call when invoked with a
 * Composer and an Integer. The Integer is only dereferenced, so a null throws, and its value is
 * never read; the changed mask instead comes from a stored int with its low bit set, passed
 * through b_2.A.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel;
import app.helpers2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.support2.SplineCurve;
import app.util.CommonUtils;
import widgets.Divider;

// Restart lambda for several composables; kind selects which one is invoked again.
public final class ComposeLambdaMerged implements Function2 {
   /**
    * Chooses the branch: 0 to 3 pick fixed targets, and any other value falls to
    * SmsVerificationContent.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   /**
    * Changed mask in every kind except 3, where it goes as an ordinary int argument instead.
    */
   public final int firstInt;
   public final int secondInt;

   public ComposeLambdaMerged(Object first, Object second, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      Integer flags = (Integer)changedArg;
      switch (kind) {
         case 0: {
            flags.getClass();
            int changed = androidx.compose.runtime.b_2.A(this.firstInt | 1);
            androidx.compose.ui.text.I_2 content = (androidx.compose.ui.text.I_2)this.second;
            int defaults = this.secondInt;
            AppUtils.TooltipText((androidx.compose.ui.s_2)this.first, content, composer, changed, defaults);
            return Unit.INSTANCE;
         }
         case 1: {
            flags.getClass();
            int changed = androidx.compose.runtime.b_2.A(this.firstInt | 1);
            String text = (String)this.second;
            int defaults = this.secondInt;
            Divider.Divider((androidx.compose.ui.s_2)this.first, text, composer, changed, defaults);
            return Unit.INSTANCE;
         }
         case 2: {
            flags.getClass();
            int changed = androidx.compose.runtime.b_2.A(this.firstInt | 1);
            Function0 onClick = (Function0)this.second;
            int defaults = this.secondInt;
            SplineCurve.sendMessageCard((String)this.first, onClick, composer, changed, defaults);
            return Unit.INSTANCE;
         }
         case 3: {
            // Kind 3 passes no defaults mask: first and second go as two strings, firstInt as a
            // plain argument, and secondInt with its low bit set becomes the changed mask.
            flags.intValue();
            int changed = androidx.compose.runtime.b_2.A(this.secondInt | 1);
            com.google.android.gms.internal.auth.h_2.c((String)this.first, (String)this.second, this.firstInt, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            flags.getClass();
            int changed = androidx.compose.runtime.b_2.A(this.firstInt | 1);
            Function1 onEvent = (Function1)this.second;
            int defaults = this.secondInt;
            CommonUtils.SmsVerificationContent((VerifyCodeViewModel)this.first, onEvent, composer, changed, defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
