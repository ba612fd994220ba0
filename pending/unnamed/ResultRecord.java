/*
 * Pairs a DetailInfo with an optional Long timestamp and turns them into a JSONObject whose key
 * names come from byte arrays decoded by unscramble. unscramble uses the same state loop as
 * FieldBundle: each pass mixes the state into a selector, one case does its work and sets the next
 * state, and only one case returns. Its cases XOR 4-byte little-endian words of the data with the
 * key and handle single bytes near the end, writing into both caller arrays.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultRecord {
   /**
    * toJson always calls toString on this, so it must be set before toJson runs, or a
    * NullPointerException follows.
    */
   public DetailInfo detail;
   /**
    * Optional: when null, toJson leaves its key out.
    */
   public Long timestamp;

   static {
    // Each step decodes a byte array through unscramble and interns the UTF-8 string without
    // keeping it.
    byte[] text0 = new byte[]{};
    unscramble(text0, new byte[]{});
    (new String(text0, StandardCharsets.UTF_8)).intern();
    byte[] text1 = new byte[]{};
    unscramble(text1, new byte[]{});
    (new String(text1, StandardCharsets.UTF_8)).intern();
 }

   // Decodes data in place with the given key; the flow is driven by an encoded state value.
   public static void unscramble(byte[] data, byte[] key) {
      // input aliases data, so the caller's array is changed in place; key is aliased later and
      // also written.
      byte[] input = data;
      byte[] keyBuffer = null;
      int tailPos = 0;
      int wordIndex = 0;
      int remaining = 0;
      int state = 1516727821;
      byte[] buffer = null;
      while (true) {
         // high is state << 24, by the same bit-24 identity as in FieldBundle. It is combined with
         // state >>> 8 and constants to give the switch selector.
         int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
         int shifted = state >>> 8;
         int merged = masks.MaskCombiner.combine(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
         int folded = (merged ^ 0x264c5215) + (merged & 0x264c5215) * 2;
         int flag = 1;
         // Reset before the switch; cases that break end up with the assignment after the switch.
         state = -365117735;
         switch (~folded + (folded | 1) * 2 ^ 0x3962f1ef) {
            case -1896910703:
               {
                  // keyIndex reduces to length - tailPos, since (a ^ b) + 2 * (a & b) = a + b. The
                  // second index comes from IndexMixer. The new value 2 * (o | k) - (o ^ k) equals
                  // o + k mod 256, so the key entry gains otherByte.
                  int length = buffer.length;
                  int negPos = 0 - tailPos;
                  int keyIndex = (length ^ negPos) + (length & negPos) * 2;
                  byte keyByte = keyBuffer[keyIndex];
                  int lengthForRead = buffer.length;
                  int pos = 0 - negPos;
                  int posOrLength = pos | lengthForRead;
                  byte otherByte = keyBuffer[indices.IndexMixer.mix(pos, 2, posOrLength, lengthForRead ^ pos ^ posOrLength)];
                  keyBuffer[keyIndex] = (byte) ((byte) ((byte) 2 * (byte) (otherByte | keyByte)) - (byte) (otherByte ^ keyByte));
                  state = -746753280;
                  continue;
               }
            case -1725904394:
               {
                  // remaining is the count of bytes after the last full word; the branch is taken
                  // only when it is 0.
                  remaining = buffer.length % 4;
                  long position = remaining;
                  long limit = 1;
                  if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                     state = -458924450;
                     continue;
                  }
                  break;
               }
            case -1399959314:
               {
                  // index2 reduces to wordIndex + (~wordIndex & 2) and index1 to wordIndex +
                  // (~wordIndex & 1). For a multiple of 4 these are + 2 and + 1, so 4 gives 6 and
                  // 5.
                  int index3 = masks.MaskCombiner.combine(0xb82b9fa4 & wordIndex, wordIndex, 3, 0xb82b9fa7 & wordIndex);
                  byte keyTop = (byte) keyBuffer[index3];
                  int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                  int previous = wordIndex - 1;
                  int index2 = previous - (wordIndex | 0xfffffffd);
                  int keyByte2 = keyBuffer[index2] & 0xff;
                  int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                  int keyUpper = bits.BitMerger.merge(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                  int index1 = previous - (wordIndex | 0xfffffffe);
                  int keyByte1 = keyBuffer[index1] & 0xff;
                  int keyLow = keyByte1 * (~keyByte1 & 0x100);
                  // Because ~keyUpper | keyLow = -1 - (keyUpper & ~keyLow), this is keyLow +
                  // (keyUpper & ~keyLow).
                  int keyPartial = keyLow - 1 - (~keyUpper | keyLow);
                  int keyByte0 = keyBuffer[wordIndex] & 0xff;
                  int keyWord = bits.BitMerger.merge(keyPartial, keyByte0, 1, -1 - keyPartial | -1 - keyByte0);
                  byte dataTop = (byte) buffer[index3];
                  int dataHigh = (0x1000000 & dataTop) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                  int dataByte2 = buffer[index2] & 0xff;
                  // The byte-2 lane (bits 16 to 23) and dataHigh (bits 24 to 31) do not overlap,
                  // so the sum acts as their union.
                  int dataUpper = (dataByte2 * (~dataByte2 & 0x10000) & ~dataHigh) + dataHigh;
                  int dataByte1 = buffer[index1] & 0xff;
                  int dataLow = dataByte1 * (~dataByte1 & 0x100);
                  int dataPartial = ~((~dataLow | 0x3652d953 | dataUpper) - (dataLow & 0x3652d953 | dataUpper));
                  int dataByte0 = buffer[wordIndex] & 0xff;
                  int dataWord = ~((~dataPartial | 0x557285b4 | dataByte0) - (dataPartial & 0x557285b4 | dataByte0));
                  double keyValue = keyWord;
                  // The NaN comparison yields 1, so the shift is by zero.
                  int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                  int adjustedKey = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                  // a + b - 2 * (a & b) is a ^ b: the data word is XORed with the adjusted key and
                  // stored back least significant byte first.
                  int result = adjustedKey + dataWord - (adjustedKey & dataWord) * 2;
                  buffer[wordIndex] = (byte) result;
                  buffer[index1] = (byte) (result >>> 8);
                  buffer[index2] = (byte) (result >>> 16);
                  buffer[index3] = (byte) (result >>> 24);
                  // (w ^ 4) + 2 * (w & 4) equals w + 4 for any w.
                  wordIndex = (wordIndex ^ 4) + (wordIndex & 4) * 2;
                  int length = buffer.length;
                  int negRemainder = 0 - buffer.length % 4;
                  long position = wordIndex;
                  // The word walk's bound is computed by helper calls from the length and its
                  // negated remainder mod 4.
                  long limit = bounds.BoundCalculator.compute(length & 2 | pairs.PairMixer.mix(negRemainder, length), negRemainder * 3);
                  int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                  state = below != 0 ? -1605440657 : -365117735;
                  if (below != 0) {
                     continue;
                  }
                  state = -169475207;
                  continue;
               }
            case -1135475043:
               return;
            case 180635757:
               {
                  int length = data.length;
                  int negRemainder = 0 - data.length % 4;
                  // Reduces to length - length % 4, which is at most 0 only when there is no full
                  // word. Length 3 gives 0 and clears flag.
                  if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                     flag = 0;
                  }
                  state = flag != 0 ? -1605440657 : -365117735;
                  if (flag == 0) {
                     state = -169475207;
                  }
                  // Binds the caller's arrays and restarts the word walk at 0.
                  keyBuffer = key;
                  buffer = input;
                  wordIndex = 0;
                  continue;
               }
            case 511524454:
               {
                  int length = buffer.length;
                  int negPos = 0 - tailPos;
                  int pos = 0 - negPos;
                  int lengthForRead = buffer.length;
                  // The read, key and write indices all reduce to length - tailPos. The value (k -
                  // c) + 2 * (~k & c) equals k ^ c.
                  byte current = buffer[(lengthForRead | negPos) * 2 - (lengthForRead ^ negPos)];
                  int lengthForKey = buffer.length;
                  byte keyByte = keyBuffer[(negPos ^ lengthForKey) + (lengthForKey & negPos) * 2];
                  buffer[(length ^ pos) - (~length & pos) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                        + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                  // CounterStep derives the next tail index; the branch is taken while tailPos <
                  // 2.
                  remaining = counters.CounterStep.step(tailPos, 3, ~tailPos * 2);
                  long position = tailPos;
                  long limit = 2;
                  if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                     state = -458924450;
                     continue;
                  }
                  break;
               }
            case 961838909:
               {
                  int length = buffer.length;
                  int negRemaining = 0 - remaining;
                  // The NaN comparison yields 1, so flag stays 1, and tailPos takes the value of
                  // remaining.
                  double keyValue = (byte) keyBuffer[(length | negRemaining) - (0x9dab291 & ~negRemaining & length)
                        + ((negRemaining | 0x9dab291) & length)];
                  if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                     flag = 0;
                  }
                  if (flag == 0) {
                     state = 1093626513;
                  }
                  if (flag != 0) {
                     state = -746753280;
                  }
                  tailPos = remaining;
                  continue;
               }
            default:
               break;
         }
         // Reached only by cases that break.
         state = -365117735;
      }
   }

   /**
    * Builds a new JSONObject on each call, and the key strings are decoded afresh each time.
    * JSONException is declared for JSONObject.put.
    */
   public final JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      byte[] nameBytes = new byte[]{};
      unscramble(nameBytes, new byte[]{});
      // The value is the String form of detail, not a nested JSON object.
      json.put((new String(nameBytes, StandardCharsets.UTF_8)).intern(), this.detail.toString());
      // When timestamp is present, it is stored as a JSON number under a second decoded key.
      if (this.timestamp != null) {
         nameBytes = new byte[]{};
         unscramble(nameBytes, new byte[]{});
         json.put((new String(nameBytes, StandardCharsets.UTF_8)).intern(), this.timestamp);
      }

      return json;
   }
}
