/*
 * Runs a Kotlin suspend block as a two-argument function, with each invoke creating a fresh
 * instance and driving invokeSuspend, which records its progress in label. On the first pass it
 * passes the incoming result to Y_2.H, sets label to 1 and waits on the owner's job through q,
 * returning COROUTINE_SUSPENDED when that call does. When resumed with label 1 it passes the
 * result to Y_2.H again and finishes with Unit. Any other label runs a byte-mixing state machine
 * over two local arrays that can end only by throwing.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import arith.IntMath;
import bits.BitMath;
import calc.SizeMath;
import app.helpers2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AsyncInitContinuation extends Wb.i_2 implements Function2 {
   /**
    * Resume point: 0 on a fresh instance and set to 1 just before waiting on the job;
    * invokeSuspend treats any other value as an error and throws IllegalStateException.
    */
   public int label;
   /**
    * Source of the job awaited on the first pass; create and invoke hand it on to each new
    * instance.
    */
   public final StartupLoader owner;

   public AsyncInitContinuation(StartupLoader owner, Vb.d_2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Vb.d_2 create(Object value, Vb.d_2 completion) {
      // The value argument is ignored; the new instance starts at label 0 with the same owner and
      // the given completion.
      return new AsyncInitContinuation(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Vb.d_2 continuation = (Vb.d_2)completion;
      // Each call builds a new instance and starts it with Unit, so repeated invocations never
      // share a label.
      return new AsyncInitContinuation(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int currentLabel = this.label;
      // Label 1 means the job wait has finished; any label other than 0 or 1 falls into the
      // throwing branch below.
      if (currentLabel != 0) {
         if (currentLabel != 1) {
            // Decodes the error message in place, then throws it.
            byte[] message = {66, 115, -12, 78, -10, 13, -120, 94, -61, -52, -68, 29, -122, -41, -51, 9, 40, 110, 108,
                  -9, 46, 44, -58, -105, 99, 18, 52, 50, -123, -10, -51, 81, -22, 111, 111, -112, -61, 33, 112,
                  21, 50, 107, 101, 117, 96, -124, -21};
            // Both arrays are rewritten in place by the loop, which writes results back into
            // message and may change keyBytes; as local literals they are new on every run.
            byte[] keyBytes = {33, 18, -104, 34, -42, 121, -25, 126, -28, -66, -39, 110, -13, -70, -88, 46, 8, 12, 9,
                  -111, 65, 94, -93, -73, 68, 123, 90, 68, -22, -99, -88, 118, -54, 24, 6, -28, -85, 1, 19, 122,
                  64, 4, 16, 1, 9, -22, -114};
            byte[] buffer = null;
            int tailIndex = 0;
            int position = 0;
            int remainder = 0;
            // The state value feeds the selector computed on the next lines, and AppUtils.stateKey
            // maps that selector to a case label; each case sets state for the next step.
            int state = -585497720;
            byte[] key = null;
            // The loop has no normal exit and ends only when a case throws.
            while (true) {
               int topBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
               int shiftedState = state >>> 8;
               int masked = ~((~shiftedState | 0xf1cb17fb | topBit) - (shiftedState & 0xf1cb17fb | topBit));
               int selector = -1081514022 - (masked & 2 | -10362931 - masked);
               switch (AppUtils.stateKey(selector | 0xe67a7917, selector, -428181225)) {
                  // Handles the bytes after the last whole four-byte word, one at a time counting
                  // back from the end. (length | -t) * 2 - (length ^ -t) equals length - t, and 2
                  // * (k | c) - k - c equals k ^ c, so the byte at length - tailIndex is XORed
                  // with a key byte.
                  case -1819084085: {
                     int length = buffer.length;
                     int negIndex = 0 - tailIndex;
                     int otherLength = buffer.length;
                     int offset = 0 - negIndex;
                     byte current = buffer[(otherLength & ~offset) - (~otherLength & offset)];
                     int thirdLength = buffer.length;
                     byte keyByte = key[(thirdLength | negIndex) - (~negIndex & 0x9bfb9859 & thirdLength)
                           + ((0x9bfb9859 | negIndex) & thirdLength)];
                     buffer[(length | negIndex) * 2 - (length ^ negIndex)] = (byte) ((byte) ((byte) ((byte) 2
                           * (byte) (keyByte | current)) - (byte) keyByte) - (byte) current);
                     // Next tail index: tailIndex 3 gives 4 - (2 | 2) = 2, tailIndex 2 gives 4 -
                     // (3 | 2) = 1, and tailIndex 1 gives 4 - (4 | 0) = 0.
                     remainder = 4 - (5 - tailIndex | tailIndex & 2);
                     long lhs = tailIndex;
                     long rhs = 2;
                     int lessThan = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                     // While tailIndex is below 2 the loop continues with the state set here;
                     // otherwise break leaves the switch and the assignment after it replaces the
                     // state.
                     if (lessThan != 0) {
                        state = 2100390411;
                     } else {
                        state = -897645243;
                     }
                     if (lessThan != 0) {
                        continue;
                     }
                     break;
                  }
                  // Setup step: buffer and key alias the two literal arrays, and the word position
                  // starts at 0.
                  case -1350640889:
                     state = -1469476344;
                     buffer = message;
                     position = 0;
                     key = keyBytes;
                     continue;
                  // Rewrites one key byte in place from its own value and a second key byte, then
                  // moves on.
                  case -477594107: {
                     int length = buffer.length;
                     int negIndex = 0 - tailIndex;
                     int keyIndex = (length | negIndex) - (~negIndex & 0xe14783f0 & length) + ((0xe14783f0 | negIndex) & length);
                     byte keyByte = key[keyIndex];
                     int otherLength = buffer.length;
                     byte otherKeyByte = key[(negIndex | otherLength) * 2 - (otherLength ^ negIndex)];
                     int negated = (byte) 0 - (byte) keyByte;
                     int combined = negated | otherKeyByte;
                     key[keyIndex] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negated))
                           + (byte) (otherKeyByte ^ negated ^ combined));
                     state = -1057239115;
                     continue;
                  }
                  // Final step: message now holds the processed bytes, since buffer is the same
                  // array.
                  case 769572960: {
                     Charset charset = StandardCharsets.UTF_8;
                     String text = new String(message, charset).intern();
                     throw new IllegalStateException(text);
                  }
                  case 783648904: {
                     // Indexes of the upper three bytes of the word at position; for position 0
                     // they are 3, 2 and 1, and byte 0 is read from position itself.
                     int index3 = position + 4 + (-1 - position | 0xfffffffc);
                     byte keyHigh = (byte) key[index3];
                     int keyTop = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                     int bit2 = position & 2;
                     int index2 = position + 2 - bit2;
                     int keyByte2 = key[index2] & 0xff;
                     int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                     int keyUpper = ~((0x1bdaa809 | ~keyMid | keyTop) - (keyMid & 0x1bdaa809 | keyTop));
                     int index1 = position + 1 - (position & 1);
                     int keyByte1 = key[index1] & 0xff;
                     int keyLow = keyByte1 * (~keyByte1 & 0x100);
                     int keyPartial = ~((0x4f34c9ef | ~keyLow | keyUpper) - (keyLow & 0x4f34c9ef | keyUpper));
                     int keyByte0 = key[position] & 0xff;
                     int keyWord = BitMath.mergeInts(keyPartial, keyByte0, 1, -1 - keyPartial | -1 - keyByte0);
                     byte dataHigh = (byte) buffer[index3];
                     int dataTop = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (dataHigh & 0xfeffffff) * (~dataHigh & 0x1000000);
                     int dataByte2 = buffer[index2] & 0xff;
                     int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                     int dataUpper = IntMath.blend(~dataTop & 0x622bed86 & dataMid, dataMid, dataTop, (0x622bed86 | dataTop) & dataMid);
                     int dataByte1 = buffer[index1] & 0xff;
                     int dataLow = dataByte1 * (~dataByte1 & 0x100);
                     int dataPartial = ~((dataUpper | (~dataLow | 0x853f6546)) - (0x853f6546 & dataLow | dataUpper));
                     int dataByte0 = buffer[position] & 0xff;
                     int dataWord = BitMath.mergeInts(dataPartial, dataByte0, 1, -1 - dataPartial | -1 - dataByte0);
                     double keyValue = keyWord;
                     // Any comparison with NaN is false, so the comparison yields 1, shifting it
                     // right by 31 gives 0, and shiftedKey equals keyWord.
                     int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                     // a + b - 2 * (a & b) equals a ^ b, so decoded is keyWord XOR dataWord, and
                     // it is stored back low byte first.
                     int decoded = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                     buffer[position] = (byte) decoded;
                     buffer[index1] = (byte) (decoded >>> 8);
                     buffer[index2] = (byte) (decoded >>> 16);
                     buffer[index3] = (byte) (decoded >>> 24);
                     // Advances by four while bit 1 of position is clear: position 0 gives -11 -
                     // (-15 | 0) = 4.
                     position = -11 - (-15 - position | bit2);
                     int length = buffer.length;
                     int tail = SizeMath.tailLength(buffer.length);
                     long lhs = position;
                     // (a & ~b) * 2 - (a ^ b) equals a - b, so the word loop runs while position
                     // is below length minus SizeMath.tailLength(length).
                     long rhs = (length & ~tail) * 2 - (length ^ tail);
                     int more = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                     if (more != 0) {
                        state = -897645243;
                     } else {
                        state = 1251644638;
                     }
                     // The second check overrides the first, so the state is -1469476344 while
                     // more words remain and 1251644638 otherwise.
                     if (more != 0) {
                        state = -1469476344;
                     }
                     continue;
                  }
                  case 1758587480: {
                     int length = buffer.length;
                     int negIndex = 0 - remainder;
                     double value = (byte) key[(length | negIndex) - (0x310b7971 & ~negIndex & length)
                           + ((negIndex | 0x310b7971) & length)];
                     // Every comparison with NaN is false, so this test never holds: state always
                     // becomes -1057239115, and tailIndex takes the value of remainder.
                     if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                        state = -897645243;
                     } else {
                        state = -1057239115;
                     }
                     tailIndex = remainder;
                     continue;
                  }
                  case 2013813686: {
                     // remainder counts the bytes after the last whole word; a 10-byte buffer
                     // gives 2. When it is 0 the state becomes 2100390411, otherwise break hands
                     // over to the state set after the switch.
                     remainder = buffer.length % 4;
                     long lhs = remainder;
                     long rhs = 1;
                     int lessThan = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                     if (lessThan != 0) {
                        state = 2100390411;
                     } else {
                        state = -897645243;
                     }
                     if (lessThan != 0) {
                        continue;
                     }
                     break;
                  }
                  default:
                     // A key that matches no case resets the state and the loop tries again.
                     state = -897645243;
                     continue;
               }
               state = -2079636786;
            }
         }
         // Resumed after the job wait, the result is passed to Y_2.H and the method ends with
         // Unit.
         com.braintreepayments.api.Y_2.H(result);
      } else {
         com.braintreepayments.api.Y_2.H(result);
         StartupLoader loader = this.owner;
         // label is set before the wait so that a later resume enters the label 1 branch.
         this.label = 1;
         kotlinx.coroutines.s0_2 job = loader.job;
         Object outcome;
         // With no job, or when q returns without suspending, the first pass completes at once
         // with Unit; only a COROUTINE_SUSPENDED from q is passed up to the caller.
         if (job == null || (outcome = job.q(this)) != suspended) {
            outcome = Unit.INSTANCE;
         }
         if (outcome == suspended) {
            return suspended;
         }
      }
      return Unit.INSTANCE;
   }
}
