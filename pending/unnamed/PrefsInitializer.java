/*
 * Runs a timed check at start-up and records its outcome through the shared prefs broadcaster.
 * initialize wraps a DispatchRunnable in timedRun and passes the value from
 * prefs.initCodeSource.t() to prefs.initialize. It then stores the CheckResult under a string
 * rebuilt by unscramble, and flushes or sends a state update only when the result asks for them.
 * isInitialized reads the same source through isOtherCode, and isEnabled always reports false.
 * decode and unscramble are identical in-place byte transforms run as a state machine: whole
 * 4-byte words are combined with the matching key word, and leftover tail bytes with single key
 * bytes.
 */
package unnamed;

import android.content.Context;

import align.SizeAligner;
import arith.ArithmeticHelper;
import arrays.ArrayMath;
import bits.BitMath;
import device.InitParams;
import indexing.IndexMath;
import masking.BitMasker;
import tasks.DispatchRunnable;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class PrefsInitializer extends BatchedReporter {

  /**
   * Shared by initialize and isInitialized; both go through its initCodeSource, so each call works
   * from whatever that source returns when it is called.
   */
  public final PagerStateBroadcaster prefs;

  static {
    // Class initialization rebuilds a string the same way initialize does: unscramble transforms
    // the bytes in place, which are then read as UTF-8 and interned.
    byte[] encoded = {};
    unscramble(encoded, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    new String(encoded, charset).intern();
  }

  public PrefsInitializer(InitParams initParams, PagerStateBroadcaster prefs) {
    super(initParams);
    this.prefs = prefs;
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final void initialize(Context context) {
    // Runs the DispatchRunnable built with this instance and 3 under timedRun; the returned
    // CheckResult drives the store, flush and update steps that follow.
    CheckResult checkResult = timedRun(new DispatchRunnable(this, 3));
    // The source is read once into a local, but t() is called again for prefs.initialize,
    // flushSynced and sendStateUpdate, so each of those makes its own call.
    com.google.android.gms.internal.fido.b_2 initCodeSource = prefs.initCodeSource;
    prefs.initialize(initCodeSource.t());
    byte[] encoded = {};
    unscramble(encoded, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    // The result is stored before either the flush or the update test runs.
    storeResult(new String(encoded, charset).intern(), checkResult);
    // Flushing and updating are separate tests, so one result may trigger both, one or neither;
    // each rebuilds its own string first.
    if (checkResult.needsFlush()) {
      byte[] flushEncoded = {};
      unscramble(flushEncoded, new byte[]{});
      String str = new String(flushEncoded, charset).intern();
      flushSynced(initCodeSource.t(), str);
    }
    if (checkResult.needsUpdate()) {
      Integer initCode = initCodeSource.t();
      byte[] updateEncoded = {};
      unscramble(updateEncoded, new byte[]{});
      prefs.sendStateUpdate(initCode, new String(updateEncoded, charset).intern());
    }
  }

  @Override
  public final boolean isInitialized() {
    // Nothing is cached here; the answer is recomputed from initCodeSource on every call.
    return isOtherCode(prefs.initCodeSource.t());
  }

  // Flattened in-place transform of data using key; both arrays are modified.
  public static void decode(byte[] data, byte[] key) {
    // source holds the caller's array until the setup case binds it to target and key to keyBytes;
    // before that both working references are null.
    byte[] source = data;
    byte[] keyBytes = null;
    int remainder = 0;
    int index = 0;
    int tail = 0;
    // Every run starts from this state, and the method returns normally only when the computed
    // switch key matches 373627814.
    int state = 1180709023;
    byte[] target = null;
    while (true) {
      // high is state << 24: for either value of bit 24 one product is zero and the other shifts
      // the remaining bits up by 24; the same pattern builds the top key and data bits below.
      int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
      int shifted = state >>> 8;
      int flag = 1;
      int mixed = ArithmeticHelper.combine(shifted, high, 1, -1 - shifted | -1 - high);
      int salted = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
      int nextState = 1565752577;
      // state is preset to 1621215041 on each pass, so the default case and any case that
      // continues without assigning it go to that state next; nextState is likewise reset to
      // 1565752577.
      state = 1621215041;
      switch (salted - 814310662 - (salted & 0xcf769afa) * 2) {
        // Reads the key byte at length - remainder, since (a & ~b) * 2 - (a ^ b) equals a - b. Any
        // comparison with NaN is false, so the ternary yields 1, flag stays 1 and state becomes
        // nextState, 1565752577; tail takes the current remainder.
        case -2000520841:
          {
            int length = target.length;
            int offset = 0 - (0 - remainder);
            double value = (byte) keyBytes[(length & ~offset) * 2 - (length ^ offset)];
            if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
              flag = 0;
            }
            if (flag == 0) {
              nextState = 1621215041;
            }
            if (flag != 0) {
              state = nextState;
            } else {
              state = -1164716566;
            }
            tail = remainder;
            continue;
          }
        case -870579640:
          {
            // While index is a multiple of 4, highIndex and thirdIndex are index + 3 and index +
            // 2. For index 4: 4 | 0xfffffffc is -4, so highIndex is 4 - 1 + 4 = 7; ~4 | 0xfffffffd
            // is -1, so thirdIndex is 4 + 3 - 1 = 6. Both key and data must reach highIndex.
            int highIndex = index - 1 - (index | 0xfffffffc);
            byte keyHigh = (byte) keyBytes[highIndex];
            int keyHighBits = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
            int thirdIndex = index + 3 + (-1 - index | 0xfffffffd);
            int keyThird = keyBytes[thirdIndex] & 0xff;
            int keyThirdBits = keyThird * (~keyThird & 0x10000);
            // keyUpper equals keyThirdBits | keyHighBits. The subtrahend's bits are a subset of
            // the minuend's, so the difference is ~(keyThirdBits | keyHighBits), which the outer ~
            // undoes; dataUpper works the same way with its own constant.
            int keyUpper = ~((0xb46b5cf6 | ~keyThirdBits | keyHighBits) - (keyThirdBits & 0xb46b5cf6 | keyHighBits));
            int secondIndex = BitMasker.mask(0xf821c5cc & index, index, 1, 0xf821c5cd & index);
            int keySecond = keyBytes[secondIndex] & 0xff;
            int keySecondBits = keySecond * (~keySecond & 0x100);
            int keyFirst = keyBytes[index] & 0xff;
            // a + b - (a & b) is a | b and (x & ~f) + f is x | f, so keyWord packs the four key
            // bytes little-endian, keyFirst lowest and keyHigh in the top byte.
            int keyWord = (keySecondBits + keyUpper - (keySecondBits & keyUpper) & ~keyFirst) + keyFirst;
            byte dataHigh = (byte) target[highIndex];
            int dataHighBits = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
            int dataThird = target[thirdIndex] & 0xff;
            int dataThirdBits = dataThird * (~dataThird & 0x10000);
            int dataUpper = ~((dataHighBits | (~dataThirdBits | 0xaf2f3113)) - (dataThirdBits & 0xaf2f3113 | dataHighBits));
            int dataSecond = target[secondIndex] & 0xff;
            int dataSecondBits = dataSecond * (~dataSecond & 0x100);
            int dataPartial = ArithmeticHelper.combine(dataSecondBits, dataUpper, 1, -1 - dataSecondBits | -1 - dataUpper);
            // p - 1 - (~d | p) reduces to p | d, so the low data byte is ORed into the value built
            // by ArithmeticHelper.combine.
            int dataWord = dataPartial - 1 - (~(target[index] & 0xff) | dataPartial);
            double keyValue = keyWord;
            // Both NaN comparisons are false, so the ternary is 1 and 1 >>> 31 is 0, leaving
            // keyShifted equal to keyWord.
            int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
            // (a ^ c) + 2(a & c) is a + c, so keySalted is keyWord + 0xe715d017 with int
            // wraparound. By a + b - 2(a & b) = a ^ b, result is keySalted ^ dataWord; keyWord 1
            // and dataWord 0 give 0xe715d018.
            int keySalted = (keyShifted ^ 0xe715d017) + (keyShifted & 0xe715d017) * 2;
            int result = keySalted + dataWord - (keySalted & dataWord) * 2;
            // The word goes back little-endian into the same four positions: 0xe715d018 becomes
            // 0x18, 0xd0, 0x15, 0xe7 at index, secondIndex, thirdIndex and highIndex.
            target[index] = (byte) result;
            target[secondIndex] = (byte) (result >>> 8);
            target[thirdIndex] = (byte) (result >>> 16);
            target[highIndex] = (byte) (result >>> 24);
            // (i ^ 4) + 2(i & 4) is i + 4, which moves to the next word.
            index = (index ^ 4) + (index & 4) * 2;
            int length = target.length;
            int aligned = SizeAligner.align(target.length);
            long position = index;
            // limit is length minus SizeAligner.align(length), by the same identity as the key
            // read above. The word step repeats through state 1910359311 while index is below
            // limit, then moves to 1621215041.
            long limit = (length & ~aligned) * 2 - (length ^ aligned);
            if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
              state = 1910359311;
              continue;
            }
            state = 1621215041;
            continue;
          }
        case -97532338:
          {
            // length % 4 is 0 to 3 here. With no leftover bytes state becomes 986083301; otherwise
            // the break sets -1138188205.
            remainder = target.length % 4;
            long position = remainder;
            long limit = 1;
            int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
            if (below != 0) {
              state = 986083301;
            }
            if (below != 0) {
              continue;
            }
            break;
          }
        case 298177592:
          {
            // Replaces one key byte with the byte sum, mod 256, of itself and another key byte,
            // since (a ^ b) + 2(a & b) is a + b. The indices come from ArrayMath.mix,
            // BitMath.computeOffset and IndexMath.offset, and this write is why key changes too.
            int length = target.length;
            int negTail = 0 - tail;
            int leftIndex = ArrayMath.mix(length & 2 | BitMath.computeOffset(negTail, length), negTail * 3);
            byte left = keyBytes[leftIndex];
            int otherLength = target.length;
            int posTail = 0 - negTail;
            int combined = posTail | otherLength;
            byte right = keyBytes[IndexMath.offset(posTail, 2, combined, otherLength ^ posTail ^ combined)];
            keyBytes[leftIndex] = (byte) ((byte) (right ^ left) + (byte) ((byte) 2 * (byte) (right & left)));
            state = 1565752577;
            continue;
          }
        // The only normal exit; both arrays already hold their transformed contents.
        case 373627814:
          return;
        case 975213712:
          {
            // All three indices reduce to length - tail: length 6 and tail 2 give position 4. That
            // data byte becomes keyByte ^ dataByte, because a - b + 2(~a & b) is a ^ b.
            int length = target.length;
            int negTail = 0 - tail;
            int dataLength = target.length;
            int notTail = ~negTail;
            byte dataByte = target[(dataLength | negTail) - (0xd8e528c6 & notTail & dataLength) + ((negTail | 0xd8e528c6) & dataLength)];
            int keyLength = target.length;
            byte keyByte = keyBytes[(keyLength ^ notTail) + (keyLength | negTail) * 2 + 1];
            target[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
            // ~tail + 2 * tail is tail - 1, so remainder counts down. A tail below 2 means the
            // byte just handled was the last one, and state goes to 986083301; otherwise the break
            // sets -1138188205.
            remainder = ~tail + tail * 2;
            long position = tail;
            long limit = 2;
            int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
            if (below != 0) {
              state = 986083301;
            }
            if (below != 0) {
              continue;
            }
            break;
          }
        case 1548321255:
          {
            // length - rem is written as (a & ~b) - (~a & b). When it is not positive there are
            // fewer than 4 bytes, and 1621215041 is chosen instead of 1910359311, the state the
            // word step re-enters. Length 6 gives 6 - 2 = 4, so words are processed.
            int length = data.length;
            int rem = 0 - (0 - data.length % 4);
            if ((length & ~rem) - (~length & rem) <= 0) {
              state = 1621215041;
            } else {
              state = 1910359311;
            }
            keyBytes = key;
            target = source;
            index = 0;
            continue;
          }
        default:
          continue;
      }
      // Reached only by a case that ends in break; -1138188205 becomes the state for the next
      // pass.
      state = -1138188205;
    }
  }

  // Flattened in-place transform of data using key; both arrays are modified.
  public static void unscramble(byte[] data, byte[] key) {
    // Runs the same states, arithmetic and exit as decode, so every identity and example given
    // there holds here as well.
    byte[] source = data;
    byte[] keyBytes = null;
    int remainder = 0;
    int index = 0;
    int tail = 0;
    int state = 1180709023;
    byte[] target = null;
    while (true) {
      int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
      int shifted = state >>> 8;
      int flag = 1;
      int mixed = ArithmeticHelper.combine(shifted, high, 1, -1 - shifted | -1 - high);
      int salted = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
      int nextState = 1565752577;
      state = 1621215041;
      // Switch keys are derived from state exactly as in decode; 373627814 returns, and unmatched
      // keys take the default and continue with the preset 1621215041.
      switch (salted - 814310662 - (salted & 0xcf769afa) * 2) {
        case -2000520841:
          {
            int length = target.length;
            int offset = 0 - (0 - remainder);
            double value = (byte) keyBytes[(length & ~offset) * 2 - (length ^ offset)];
            if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
              flag = 0;
            }
            if (flag == 0) {
              nextState = 1621215041;
            }
            if (flag != 0) {
              state = nextState;
            } else {
              state = -1164716566;
            }
            tail = remainder;
            continue;
          }
        case -870579640:
          {
            // Packs four key bytes and four data bytes little-endian as in decode, then writes
            // (keyWord + 0xe715d017) ^ dataWord back over the data word.
            int highIndex = index - 1 - (index | 0xfffffffc);
            byte keyHigh = (byte) keyBytes[highIndex];
            int keyHighBits = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
            int thirdIndex = index + 3 + (-1 - index | 0xfffffffd);
            int keyThird = keyBytes[thirdIndex] & 0xff;
            int keyThirdBits = keyThird * (~keyThird & 0x10000);
            int keyUpper = ~((0xb46b5cf6 | ~keyThirdBits | keyHighBits) - (keyThirdBits & 0xb46b5cf6 | keyHighBits));
            int secondIndex = BitMasker.mask(0xf821c5cc & index, index, 1, 0xf821c5cd & index);
            int keySecond = keyBytes[secondIndex] & 0xff;
            int keySecondBits = keySecond * (~keySecond & 0x100);
            int keyFirst = keyBytes[index] & 0xff;
            int keyWord = (keySecondBits + keyUpper - (keySecondBits & keyUpper) & ~keyFirst) + keyFirst;
            byte dataHigh = (byte) target[highIndex];
            int dataHighBits = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
            int dataThird = target[thirdIndex] & 0xff;
            int dataThirdBits = dataThird * (~dataThird & 0x10000);
            int dataUpper = ~((dataHighBits | (~dataThirdBits | 0xaf2f3113)) - (dataThirdBits & 0xaf2f3113 | dataHighBits));
            int dataSecond = target[secondIndex] & 0xff;
            int dataSecondBits = dataSecond * (~dataSecond & 0x100);
            int dataPartial = ArithmeticHelper.combine(dataSecondBits, dataUpper, 1, -1 - dataSecondBits | -1 - dataUpper);
            int dataWord = dataPartial - 1 - (~(target[index] & 0xff) | dataPartial);
            double keyValue = keyWord;
            int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
            int keySalted = (keyShifted ^ 0xe715d017) + (keyShifted & 0xe715d017) * 2;
            int result = keySalted + dataWord - (keySalted & dataWord) * 2;
            target[index] = (byte) result;
            target[secondIndex] = (byte) (result >>> 8);
            target[thirdIndex] = (byte) (result >>> 16);
            target[highIndex] = (byte) (result >>> 24);
            index = (index ^ 4) + (index & 4) * 2;
            int length = target.length;
            int aligned = SizeAligner.align(target.length);
            long position = index;
            long limit = (length & ~aligned) * 2 - (length ^ aligned);
            if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
              state = 1910359311;
              continue;
            }
            state = 1621215041;
            continue;
          }
        case -97532338:
          {
            remainder = target.length % 4;
            long position = remainder;
            long limit = 1;
            int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
            if (below != 0) {
              state = 986083301;
            }
            if (below != 0) {
              continue;
            }
            break;
          }
        case 298177592:
          {
            // The only step that writes into key: one key byte becomes its byte sum with another
            // key byte.
            int length = target.length;
            int negTail = 0 - tail;
            int leftIndex = ArrayMath.mix(length & 2 | BitMath.computeOffset(negTail, length), negTail * 3);
            byte left = keyBytes[leftIndex];
            int otherLength = target.length;
            int posTail = 0 - negTail;
            int combined = posTail | otherLength;
            byte right = keyBytes[IndexMath.offset(posTail, 2, combined, otherLength ^ posTail ^ combined)];
            keyBytes[leftIndex] = (byte) ((byte) (right ^ left) + (byte) ((byte) 2 * (byte) (right & left)));
            state = 1565752577;
            continue;
          }
        case 373627814:
          return;
        case 975213712:
          {
            // The tail byte at length - tail becomes keyByte ^ dataByte, and remainder then drops
            // to tail - 1.
            int length = target.length;
            int negTail = 0 - tail;
            int dataLength = target.length;
            int notTail = ~negTail;
            byte dataByte = target[(dataLength | negTail) - (0xd8e528c6 & notTail & dataLength) + ((negTail | 0xd8e528c6) & dataLength)];
            int keyLength = target.length;
            byte keyByte = keyBytes[(keyLength ^ notTail) + (keyLength | negTail) * 2 + 1];
            target[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
            remainder = ~tail + tail * 2;
            long position = tail;
            long limit = 2;
            int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
            if (below != 0) {
              state = 986083301;
            }
            if (below != 0) {
              continue;
            }
            break;
          }
        case 1548321255:
          {
            // Setup binds key and data, resets index to 0, and skips the word step when fewer than
            // 4 bytes exist.
            int length = data.length;
            int rem = 0 - (0 - data.length % 4);
            if ((length & ~rem) - (~length & rem) <= 0) {
              state = 1621215041;
            } else {
              state = 1910359311;
            }
            keyBytes = key;
            target = source;
            index = 0;
            continue;
          }
        default:
          continue;
      }
      state = -1138188205;
    }
  }

}
