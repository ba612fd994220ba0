/*
 * A two-argument Kotlin suspend lambda that performs one action on the captured
 * PagerStateBroadcaster, chosen by the captured $delay value. invoke builds a fresh instance
 * through create and runs invokeSuspend. invokeSuspend stores a resume point in label before each
 * call that may suspend. unmaskBytes is an in-place byte routine driven by a loop whose switch key
 * is derived from an int state; it has a setup step, a four-byte group step and a leftover-byte
 * step. It runs on each byte array before that array becomes an interned UTF-8 string.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import com.braintreepayments.api.Y_2;
import continuations.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import paircombine.PairCombiner;
import pairmix.PairMixer;
import quadfold.QuadFolder;
import quadmerge.QuadMerger;
import quadmix.QuadMixer;
import triplestep.TripleStepper;

public final class StringWriteContinuation extends SuspendLambda implements Function2 {
   /**
    * Starts at 0. It is set to 1 to 4 just before each call that may suspend, and on resume any
    * other nonzero value makes invokeSuspend throw.
    */
   public int label;
   /**
    * invokeSuspend uses this only as a selector: null, 0, 1, 2, 3 and any other value each take a
    * different branch.
    */
   public final Integer $delay;
   public final PagerStateBroadcaster $state;
   public final String $action;

   public StringWriteContinuation(Integer $delay, PagerStateBroadcaster $state, String $action, Continuation2 $completion) {
      this.$delay = $delay;
      this.$state = $state;
      this.$action = $action;
      // Arity 2 matches the two-argument invoke below.
      super(2, $completion);
   }

   // Flattened state machine that rewrites data in place, mixing in the key bytes
   public static void unmaskBytes(byte[] data, byte[] key) {
      // offset marks the current four-byte group, and remainder and tailIndex count leftover
      // bytes. keyBuf and dataBuf are set only in the setup step, which must run before any other
      // step.
      byte[] source = data;
      byte[] keyBuf = null;
      int tailIndex = 0;
      int offset = 0;
      int remainder = 0;
      int state = 1516727821;
      byte[] dataBuf = null;

      while (true) {
         int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
         int shifted = state >>> 8;
         // The case comes from a value derived from state, not from state itself; high is state <<
         // 24, for the same reason as the product trick used on the key bytes.
         int masked = QuadFolder.fold(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
         int folded = (masked ^ 0x264c5215) + (masked & 0x264c5215) * 2;
         int flag = 1;
         // Continuing without assigning state reuses this value, and a break reaches the same
         // value again after the switch.
         state = -365117735;
         switch (~folded + (folded | 1) * 2 ^ 0x3962f1ef) {
            case -1896910703: {
               int length = dataBuf.length;
               int negTail = 0 - tailIndex;
               // target reduces to length - tailIndex, and 2(a | b) - (a ^ b) equals a + b, so
               // that key byte becomes the wrapping sum of two key bytes.
               int target = (length ^ negTail) + (length & negTail) * 2;
               byte current = keyBuf[target];
               int otherLength = dataBuf.length;
               int tail = 0 - negTail;
               int tailOrLength = tail | otherLength;
               byte other = keyBuf[QuadMerger.merge(tail, 2, tailOrLength, otherLength ^ tail ^ tailOrLength)];
               keyBuf[target] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
               state = -746753280;
               continue;
            }
            case -1725904394: {
               // With no leftover bytes the next state is -458924450; with one to three, the break
               // leads to -365117735.
               remainder = dataBuf.length % 4;
               long remainderValue = remainder;
               long one = 1;
               if (((remainderValue < one ? -1 : remainderValue == one ? 0 : 1) >>> 31 & 1) != 0) {
                  state = -458924450;
                  continue;
               }
               break;
            }
            case -1399959314: {
               int idx3 = QuadFolder.fold(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
               byte keyByte3 = (byte) keyBuf[idx3];
               int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
               int offsetMinus1 = offset - 1;
               // For offset a multiple of four these give offset + 2 and offset + 1; for example,
               // offset 8 gives 8 - 1 - (-3) = 10 and 8 - 1 - (-2) = 9.
               int idx2 = offsetMinus1 - (offset | 0xfffffffd);
               int keyByte2 = keyBuf[idx2] & 0xff;
               int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
               int keyHigh = QuadMixer.mix(keyPart2, keyPart3, 1, -1 - keyPart2 | -1 - keyPart3);
               int idx1 = offsetMinus1 - (offset | 0xfffffffe);
               int keyByte1 = keyBuf[idx1] & 0xff;
               int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
               int keyUpper = keyPart1 - 1 - (~keyHigh | keyPart1);
               int keyByte0 = keyBuf[offset] & 0xff;
               int keyWord = QuadMixer.mix(keyUpper, keyByte0, 1, -1 - keyUpper | -1 - keyByte0);
               byte dataByte3 = (byte) dataBuf[idx3];
               int dataPart3 = (0x1000000 & dataByte3) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
               int dataByte2 = dataBuf[idx2] & 0xff;
               // Masking dataPart3's bits out of the 16-bit part before adding means the sum has
               // no carries and equals their OR.
               int dataHigh = (dataByte2 * (~dataByte2 & 0x10000) & ~dataPart3) + dataPart3;
               int dataByte1 = dataBuf[idx1] & 0xff;
               int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
               int dataUpper = ~((~dataPart1 | 0x3652d953 | dataHigh) - (dataPart1 & 0x3652d953 | dataHigh));
               int dataByte0 = dataBuf[offset] & 0xff;
               int dataWord = ~((~dataUpper | 0x557285b4 | dataByte0) - (dataUpper & 0x557285b4 | dataByte0));
               double d = keyWord;
               // A comparison with NaN is always false, so the shift is 0 and keyShifted equals
               // keyWord.
               int keyShifted = keyWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
               int keyAdjusted = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
               // a + b - 2(a & b) is a ^ b, so each group becomes the data word XORed with the
               // adjusted key word, written back lowest byte first.
               int result = keyAdjusted + dataWord - (keyAdjusted & dataWord) * 2;
               dataBuf[offset] = (byte) result;
               dataBuf[idx1] = (byte) (result >>> 8);
               dataBuf[idx2] = (byte) (result >>> 16);
               dataBuf[idx3] = (byte) (result >>> 24);
               // (a ^ b) + 2(a & b) equals a + b, so this moves offset to the next group.
               offset = (offset ^ 4) + (offset & 4) * 2;
               int length = dataBuf.length;
               int negRemainder = 0 - dataBuf.length % 4;
               long current = offset;
               long limit = PairMixer.mix(length & 2 | PairCombiner.combine(negRemainder, length), negRemainder * 3);
               int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
               // While offset is below limit the group state -1605440657 repeats; otherwise
               // -169475207 follows. These are the same two states the setup step chooses between.
               state = below != 0 ? -1605440657 : -365117735;
               if (below != 0) {
                  continue;
               }
               state = -169475207;
               continue;
            }
            case -1135475043:
               return;
            case 180635757: {
               int length = data.length;
               int negRemainder = 0 - data.length % 4;
               // (a ^ ~b) + 2(a | b) + 1 equals a + b, here length - length % 4. Flag is cleared
               // when there is no whole group; for example, length 2 gives 0.
               if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                  flag = 0;
               }
               state = flag != 0 ? -1605440657 : -365117735;
               if (flag == 0) {
                  state = -169475207;
               }
               // The key is indexed like the data, so it must be at least as long as the data.
               keyBuf = key;
               dataBuf = source;
               offset = 0;
               continue;
            }
            case 511524454: {
               int length = dataBuf.length;
               int negTail = 0 - tailIndex;
               int tail = 0 - negTail;
               int otherLength = dataBuf.length;
               // All three indices reduce to length - tail, and (k - c) + 2(~k & c) equals k ^ c,
               // so the leftover byte is XORed with the key byte at its own index.
               byte current = dataBuf[(otherLength | negTail) * 2 - (otherLength ^ negTail)];
               int thirdLength = dataBuf.length;
               byte keyByte = keyBuf[(negTail ^ thirdLength) + (thirdLength & negTail) * 2];
               dataBuf[(length ^ tail) - (~length & tail) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                       + (byte) ((byte) 2 * (byte) (~keyByte & current)));
               remainder = TripleStepper.step(tailIndex, 3, ~tailIndex * 2);
               long tailValue = tailIndex;
               long two = 2;
               // When tailIndex is below 2 this was the last leftover byte, so state -458924450
               // follows; otherwise the break leads to -365117735.
               if (((tailValue < two ? -1 : tailValue == two ? 0 : 1) >>> 31 & 1) != 0) {
                  state = -458924450;
                  continue;
               }
               break;
            }
            case 961838909: {
               int length = dataBuf.length;
               int negRemainder = 0 - remainder;
               double d = (byte) keyBuf[(length | negRemainder) - (0x9dab291 & ~negRemainder & length) + ((negRemainder | 0x9dab291) & length)];
               // Any comparison with NaN is false, so flag stays 1, the next state is -746753280
               // and tailIndex takes remainder.
               if ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1) {
                  flag = 0;
               }
               if (flag == 0) {
                  state = 1093626513;
               }
               if (flag != 0) {
                  state = -746753280;
               }
               tailIndex = remainder;
               continue;
            }
            default:
               break;
         }
         state = -365117735;
      }
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Each start gets a new instance with the same three captured values and label 0; the value
      // argument is not used.
      return new StringWriteContinuation(this.$delay, this.$state, this.$action, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the fresh instance's body once with Unit as the starting result.
      return ((StringWriteContinuation) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Coroutine state machine: label records the resume point
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int currentLabel = this.label;
      if (currentLabel != 0) {
         // A label outside 1 to 4 matches no resume point, so the run throws.
         if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3 && currentLabel != 4) {
            byte[] encoded = {};
            unmaskBytes(encoded, new byte[]{});
            String message = new String(encoded, StandardCharsets.UTF_8).intern();
            throw new IllegalStateException(message);
         }
         // Every resume point ends here: after the result is passed to Y_2.H no branch has further
         // work, so resumed runs return Unit.
         Y_2.H(result);
      } else {
         Y_2.H(result);
         Integer delay = this.$delay;
         // Null selects dispatchOnMain under label 1. If that call returns COROUTINE_SUSPENDED it
         // is passed up so the caller waits; if it finishes at once, control falls through to
         // return Unit.
         if (delay == null) {
            byte[] encoded = {};
            unmaskBytes(encoded, new byte[]{});
            new String(encoded, StandardCharsets.UTF_8).intern();
            byte[] encodedB = {};
            unmaskBytes(encodedB, new byte[]{});
            new String(encodedB, StandardCharsets.UTF_8).intern();
            PagerStateBroadcaster state = this.$state;
            // label is stored before the call so that a later resume takes the resume branch above
            // instead of repeating the call.
            this.label = 1;
            int stateCode = PagerStateBroadcaster.stateCode;
            if (state.dispatchOnMain(this) == suspended) {
               return suspended;
            }
         } else if (delay.intValue() != 0) {
            // A value of 1 broadcasts the action without suspending, so label stays 0.
            if (delay.intValue() == 1) {
               PagerStateBroadcaster state = this.$state;
               String action = this.$action;
               int stateCode = PagerStateBroadcaster.stateCode;
               state.broadcastAction(action);
            } else if (delay.intValue() == 2) {
               PagerStateBroadcaster state = this.$state;
               String action = this.$action;
               int stateCode = PagerStateBroadcaster.stateCode;
               state.broadcastAction(action);
               PagerStateBroadcaster stateAgain = this.$state;
               this.label = 2;
               if (stateAgain.awaitDelayThenNotify(this) == suspended) {
                  return suspended;
               }
            } else if (delay.intValue() == 3) {
               PagerStateBroadcaster state = this.$state;
               this.label = 3;
               int stateCode = PagerStateBroadcaster.stateCode;
               if (state.dispatchOnMain(this) == suspended) {
                  return suspended;
               }
            } else {
               byte[] encoded = {};
               unmaskBytes(encoded, new byte[]{});
               new String(encoded, StandardCharsets.UTF_8).intern();
               byte[] encodedB = {};
               unmaskBytes(encodedB, new byte[]{});
               new String(encodedB, StandardCharsets.UTF_8).intern();
               PagerStateBroadcaster state = this.$state;
               this.label = 4;
               int stateCode = PagerStateBroadcaster.stateCode;
               if (state.dispatchOnMain(this) == suspended) {
                  return suspended;
               }
            }
         }
      }
      return Unit.INSTANCE;
   }
}
