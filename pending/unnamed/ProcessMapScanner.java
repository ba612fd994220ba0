/*
 * Reads a text file whose path is a decoded prefix, the current process id and a decoded suffix.
 * It keeps the last space-separated token of each line that has either of two decoded endings,
 * then checks those tokens for two XOR-encoded markers. run hands off to setup, which times a J0_2
 * task built from this scanner and the context, stores the outcome under CheckKey.MAP_SCAN, and
 * then registers or broadcasts depending on whether the result is pending or successful. Failures
 * are logged and become emptyResult instead of propagating.
 */
package unnamed;

import android.content.Context;

import arith.WordMixer;
import bits.OffsetMixer;
import com.braintreepayments.api.J0_2;
import com.google.android.gms.internal.fido.b_2;
import config.InitParams;
import index.IndexMixer;
import offsets.OffsetCombiner;
import positions.PositionMixer;
import sizes.LengthMixer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;

import retrofit2.v_2;

public final class ProcessMapScanner extends PillsAnimationState {

  /**
   * Repeating key for xorDecode: input byte i is XORed with xorKey[i % xorKey.length].
   */
  public static final byte[] xorKey;
  /**
   * Returned by filterEntries once any entry contains either marker.
   */
  public static final byte[] matchValue;
  /**
   * Returned when no entry matches, and by readMatches when reading fails.
   */
  public static final byte[] emptyResult;
  public static final byte[] reserveO;
  /**
   * XOR-encoded marker; entries containing its decoded text are recorded through addPrimary.
   */
  public static final byte[] filterPrefix;
  public static final byte[] reserveQ;
  public static final byte[] reserveR;
  public static final byte[] reserveS;
  public static final byte[] reserveT;
  public static final byte[] reserveU;
  public static final byte[] reserveV;
  /**
   * Second XOR-encoded marker, tested separately from filterPrefix against every entry.
   */
  public static final byte[] filterSuffix;

  @Override
  public final boolean shouldSkip() {
    return false;
  }

  @Override
  public final void run(Context context) {
    // All of the work happens in setup.
    setup(context);
  }

  @Override
  public final boolean shouldRetry() {
    return false;
  }

  // Collects the last space-separated token of matching lines from a per-process file.
  public final byte[] readMatches() {
    BufferedReader reader = null;
    try {
      byte[] prefixBytes = {};
      decodeInPlace(prefixBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      // The process id sits between the decoded prefix and suffix, so each process reads the file
      // that belongs to it.
      String prefix = new String(prefixBytes, charset).intern();
      int pid = android.os.Process.myPid();
      byte[] suffixBytes = {};
      decodeInPlace(suffixBytes, new byte[]{});
      String path = prefix + pid + new String(suffixBytes, charset).intern();
      // reader is declared outside the try so that finally can close it, even when reading throws
      // partway through.
      reader = new BufferedReader(new FileReader(path));
      // A set drops duplicate tokens, so repeated lines are checked and logged only once.
      HashSet<String> lines = new HashSet<String>();
      while (true) {
        String line = reader.readLine();
        if (line == null) {
          break;
        }
        byte[] firstEnding = {};
        decodeInPlace(firstEnding, new byte[]{});
        // A line is kept if it ends with either decoded ending; any other line is skipped by
        // continue.
        if (!line.endsWith(new String(firstEnding, charset).intern())) {
          byte[] secondEnding = {};
          decodeInPlace(secondEnding, new byte[]{});
          if (!line.endsWith(new String(secondEnding, charset).intern())) {
            continue;
          }
        }
        // lastIndexOf(32) finds the last space, so "a b c" yields "c"; with no space it returns
        // -1, +1 gives 0, and the whole line is kept.
        lines.add(line.substring(line.lastIndexOf(32) + 1));
      }
      return filterEntries(lines);
    } catch (Exception e) {
      byte[] tagBytes = {};
      decodeInPlace(tagBytes, new byte[]{});
      logError(new String(tagBytes, StandardCharsets.UTF_8).intern(), e);
      return emptyResult;
    } finally {
      // Runs after success and failure alike; closeQuietly accepts null for when the FileReader
      // could not be created.
      closeQuietly(reader);
    }
  }

  /**
   * Both markers are decoded once and every entry is tested against each, so an entry holding both
   * is logged twice. result becomes matchValue on the first hit and never reverts, so the set's
   * iteration order cannot change the returned value.
   */
  public final byte[] filterEntries(HashSet<String> set) {
    Charset charset = StandardCharsets.UTF_8;
    String prefix = new String(xorDecode(filterPrefix), charset);
    String suffix = new String(xorDecode(filterSuffix), charset);
    Iterator<String> iterator = set.iterator();
    byte[] result = emptyResult;
    while (iterator.hasNext()) {
      String entry = iterator.next();
      if (entry.contains(prefix)) {
        byte[] tagBytes = {};
        decodeInPlace(tagBytes, new byte[]{});
        String tag = new String(tagBytes, charset).intern();
        byte[] messageBytes = {};
        decodeInPlace(messageBytes, new byte[]{});
        addPrimary(tag, new String(messageBytes, charset).intern() + entry);
        result = matchValue;
      }
      if (entry.contains(suffix)) {
        byte[] tagBytes = {};
        decodeInPlace(tagBytes, new byte[]{});
        String tag = new String(tagBytes, charset).intern();
        byte[] messageBytes = {};
        decodeInPlace(messageBytes, new byte[]{});
        addPrimary(tag, new String(messageBytes, charset).intern() + entry);
        result = matchValue;
      }
    }
    return result;
  }

  public final void setup(Context context) {
    // timedRun executes the J0_2 task built from this scanner and the context and hands back its
    // CheckResult.
    CheckResult scanResult = CheckUtils.timedRun(new J0_2(13, this, context));
    PagerStateBroadcaster broadcaster = this.setupCheckResult;
    b_2 callback = broadcaster.callback;
    // The broadcaster is notified with callback.y() before the result is examined; the same id is
    // used again for register and onStateMessage.
    broadcaster.onStateChanged(callback.y());
    boolean isMapScanDetected = scanResult.isSuccess();
    // Success is stored under MAP_SCAN before seed and before any broadcast.
    JsonStringList.put(CheckKey.MAP_SCAN, isMapScanDetected);
    byte[] keyBytes = {};
    PillsAnimationState.decodeBytes(keyBytes, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    seed(new String(keyBytes, charset).intern(), scanResult);
    // Pending and success are tested independently, so both branches run when both report true.
    if (scanResult.isPending()) {
      byte[] tagBytes = {};
      PillsAnimationState.decodeBytes(tagBytes, new byte[]{});
      String tag = new String(tagBytes, charset).intern();
      register(callback.y(), tag);
    }
    if (scanResult.isSuccess()) {
      Integer mapIntId = callback.y();
      byte[] messageBytes = {};
      PillsAnimationState.decodeBytes(messageBytes, new byte[]{});
      broadcaster.onStateMessage(mapIntId, new String(messageBytes, charset).intern());
    }
  }

  static {
    // Each block decodes a buffer and interns the resulting string; the static arrays are assigned
    // only after these decodes.
    byte[] key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    key = new byte[]{};
    decodeInPlace(key, new byte[]{});
    new String(key, charset).intern();
    xorKey = new byte[]{};
    matchValue = new byte[]{};
    emptyResult = new byte[]{};
    reserveO = new byte[]{};
    filterPrefix = new byte[]{};
    reserveQ = new byte[]{};
    reserveR = new byte[]{};
    reserveS = new byte[]{};
    reserveT = new byte[]{};
    reserveU = new byte[]{};
    reserveV = new byte[]{};
    filterSuffix = new byte[]{};
  }

  /**
   * Closes without throwing; an IOException is logged so that it cannot replace the value
   * readMatches is returning.
   */
  public static void closeQuietly(BufferedReader reader) {
    if (reader != null) {
      try {
        reader.close();
      } catch (IOException e) {
        byte[] tagBytes = {};
        decodeInPlace(tagBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        logError(new String(tagBytes, charset).intern(), e);
      }
    }
  }

  public static void logError(String tag, Exception e) {
    // Falls back to the exception's simple class name when getMessage() is null, so the log always
    // receives some text.
    CheckUtils.log(tag, e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage());
  }

  /**
   * Output has the input's length; with a three-byte key, input index 4 uses key[1].
   */
  public static byte[] xorDecode(byte[] input) {
    byte[] output = new byte[input.length];
    for (int i = 0; i < input.length; i++) {
      byte value = input[i];
      byte[] key = xorKey;
      output[i] = (byte) (value ^ key[i % key.length]);
    }
    return output;
  }

  // Mixes the key bytes into the buffer in place; driven by an obfuscated state machine.
  public static void decodeInPlace(byte[] buffer, byte[] keyBytes) {
    byte[] source = buffer;
    byte[] key = null;
    int tail = 0;
    int offset = 0;
    int tailIndex = 0;
    int state = 1180709023;
    byte[] data = null;
    while (true) {
      // A selector is derived from the current state through arithmetic and WordMixer, and the
      // switch then dispatches on it.
      int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
      int stateShifted = state >>> 8;
      int flag = 1;
      int stateMixed = WordMixer.mix(stateShifted, stateHigh, 1, -1 - stateShifted | -1 - stateHigh);
      int selector = (stateMixed ^ 0xf3f8baed) + (stateMixed & 0xf3f8baed) * 2;
      int fallback = 1565752577;
      state = 1621215041;
      switch (selector - 814310662 - (selector & 0xcf769afa) * 2) {
        case -2000520841: {
          int length = data.length;
          int negated = 0 - (0 - tail);
          double probe = key[(length & ~negated) * 2 - (length ^ negated)];
          // Every comparison with NaN is false, so the ternary yields 1, flag stays 1 and state
          // takes fallback.
          if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
            flag = 0;
          }
          if (flag == 0) {
            fallback = 1621215041;
          }
          if (flag != 0) {
            state = fallback;
          } else {
            state = -1164716566;
          }
          tailIndex = tail;
          continue;
        }
        case -870579640: {
          // When offset is a multiple of four, this gives offset+3 and byte2Index gives offset+2;
          // offset 8 gives 11 and 10.
          int byte3Index = offset - 1 - (offset | 0xfffffffc);
          byte keyByte3 = key[byte3Index];
          int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
          int byte2Index = offset + 3 + (-1 - offset | 0xfffffffd);
          int keyByte2 = key[byte2Index] & 0xff;
          int keyMid = keyByte2 * (~keyByte2 & 0x10000);
          int keyUpper = ~((0xb46b5cf6 | ~keyMid | keyHigh) - (keyMid & 0xb46b5cf6 | keyHigh));
          int byte1Index = OffsetMixer.mix(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
          int keyByte1 = key[byte1Index] & 0xff;
          int keyLow = keyByte1 * (~keyByte1 & 0x100);
          int keyByte0 = key[offset] & 0xff;
          int keyWord = (keyLow + keyUpper - (keyLow & keyUpper) & ~keyByte0) + keyByte0;
          byte dataByte3 = data[byte3Index];
          int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
          int dataByte2 = data[byte2Index] & 0xff;
          int dataMid = dataByte2 * (~dataByte2 & 0x10000);
          int dataUpper = ~((dataHigh | (~dataMid | 0xaf2f3113)) - (dataMid & 0xaf2f3113 | dataHigh));
          int dataByte1 = data[byte1Index] & 0xff;
          int dataLow = dataByte1 * (~dataByte1 & 0x100);
          int dataPartial = WordMixer.mix(dataLow, dataUpper, 1, -1 - dataLow | -1 - dataUpper);
          int dataWord = dataPartial - 1 - (~(data[offset] & 0xff) | dataPartial);
          double probe = keyWord;
          // The NaN comparison yields 1, and 1 >>> 31 is 0, so shiftedKey equals keyWord.
          int shiftedKey = keyWord << ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) >>> 31);
          int offsetKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
          int mixedWord = offsetKey + dataWord - (offsetKey & dataWord) * 2;
          // The mixed word is written back little-endian: its low byte goes at offset and its high
          // byte at byte3Index.
          data[offset] = (byte) mixedWord;
          data[byte1Index] = (byte) (mixedWord >>> 8);
          data[byte2Index] = (byte) (mixedWord >>> 16);
          data[byte3Index] = (byte) (mixedWord >>> 24);
          // (offset^4)+(offset&4)*2 equals offset+4; offset 4 gives 0+8=8.
          offset = (offset ^ 4) + (offset & 4) * 2;
          int length = data.length;
          int remainder = LengthMixer.tail(data.length);
          long current = offset;
          // (a&~b)*2-(a^b) equals a-b, so limit is length minus remainder, and the word loop
          // continues while offset is below it.
          long limit = (length & ~remainder) * 2 - (length ^ remainder);
          if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
            state = 1910359311;
            continue;
          }
          state = 1621215041;
          continue;
        }
        case -97532338: {
          // A tail below 1 means the length is a multiple of four and there are no leftover bytes.
          tail = data.length % 4;
          long current = tail;
          long one = 1;
          int below = (current < one ? -1 : current == one ? 0 : 1) >>> 31 & 1;
          if (below != 0) {
            state = 986083301;
          }
          if (below != 0) {
            continue;
          }
          break;
        }
        case 298177592: {
          int length = data.length;
          int negated = 0 - tailIndex;
          int targetIndex = IndexMixer.combine(length & 2 | OffsetCombiner.combine(negated, length), negated * 3);
          byte target = key[targetIndex];
          int otherLength = data.length;
          int restored = 0 - negated;
          int combined = restored | otherLength;
          byte other = key[PositionMixer.combine(restored, 2, combined, otherLength ^ restored ^ combined)];
          // (o^t)+2*(o&t) is o+t, so the target key byte becomes the byte-wise sum of the two key
          // bytes.
          key[targetIndex] = (byte) ((byte) (other ^ target) + (byte) ((byte) 2 * (byte) (other & target)));
          state = 1565752577;
          continue;
        }
        case 373627814:
          return;
        case 975213712: {
          int length = data.length;
          int negated = 0 - tailIndex;
          int readLength = data.length;
          int inverted = ~negated;
          // The index reduces to length minus tailIndex; with length 10 and tailIndex 2 it is byte
          // 8.
          byte dataByte = data[(readLength | negated) - (0xd8e528c6 & inverted & readLength) + ((negated | 0xd8e528c6) & readLength)];
          int keyLength = data.length;
          byte keyByte = key[(keyLength ^ inverted) + (keyLength | negated) * 2 + 1];
          // (k-d)+2*(~k&d) equals k^d, so the leftover data byte is replaced by keyByte XOR
          // dataByte.
          data[(length | negated) * 2 - (length ^ negated)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
              + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
          // ~t+2t equals t-1, so each pass steps the leftover count down by one.
          tail = ~tailIndex + tailIndex * 2;
          long current = tailIndex;
          long two = 2;
          int below = (current < two ? -1 : current == two ? 0 : 1) >>> 31 & 1;
          if (below != 0) {
            state = 986083301;
          }
          if (below != 0) {
            continue;
          }
          break;
        }
        case 1548321255: {
          int length = buffer.length;
          int remainder = 0 - (0 - buffer.length % 4);
          // (length&~r)-(~length&r) is length-r, so a buffer shorter than four bytes skips the
          // word loop; length 3 gives 0, while length 10 gives 8 and enters the loop.
          if ((length & ~remainder) - (~length & remainder) <= 0) {
            state = 1621215041;
          } else {
            state = 1910359311;
          }
          // key, data and offset are set here before any word or tail step reads them.
          key = keyBytes;
          data = source;
          offset = 0;
          continue;
        }
        default:
          continue;
      }
      state = -1138188205;
    }
  }

  public ProcessMapScanner(InitParams mTaskParams, v_2 client, PagerStateBroadcaster broadcaster) {
    super(mTaskParams, client, broadcaster);
  }
}
