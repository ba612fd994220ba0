/*
 * Replays one SmsVerificationContent call when invoked. It dereferences the Integer argument, so a
 * null throws, sets the low bit of firstInt and passes it through updateChangedFlags as the
 * changed mask, and hands secondInt on unchanged as the defaults mask.
 */
package unnamed;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.mitevel.mitevel.ui.sms.SmsVerificationContentKt;
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda of SmsVerificationContent (the other composables' branches stand in ComposeLambdaMerged.java).
public final class ComposeLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final int firstInt;
   public final int secondInt;

   /**
    * The argument order matches ComposeLambdaMerged, so first must be a VerifyCodeViewModel and
    * second a Function1 for the casts in invoke to succeed.
    */
   public ComposeLambda(Object first, Object second, int firstInt, int secondInt, int kind) {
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
      flags.getClass();
      // The Integer passed to invoke is not consulted; the stored mask alone decides the changed
      // flags.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
      Function1 onEvent = (Function1)this.second;
      int defaults = this.secondInt;
      SmsVerificationContentKt.SmsVerificationContent((VerifyCodeViewModel)this.first, onEvent, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
