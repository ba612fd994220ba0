/*
 * Holds nine string fields and a count of how many of the first eight are non-null, with a
 * constructor bit mask that can force any of those eight to null. The static initializer and
 * unscramble form a separate path: each static step decodes a byte array in place through
 * unscramble and interns the resulting UTF-8 string. unscramble loops over an int state: each pass
 * turns the state into a case selector, the matching case does one unit of work and sets the next
 * state, and the loop ends only in the case that returns. Its cases XOR 4-byte little-endian words
 * and single bytes near the end of the data array.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class FieldBundle {
   public final String name;
   public final String label;
   public final String code;
   public final String kind;
   public final String value;
   public final String source;
   public final String target;
   public final String extra;
   public final String tag;
   /**
    * Mutable and not set by the constructor, so it starts at 0.
    */
   public int pending;
   /**
    * Counts the non-null values among name through extra after masking, so it ranges from 0 to 8;
    * tag is never counted.
    */
   public final int nonNullCount;

   static {
    // Each step builds a byte array, passes it through unscramble with its own key array, decodes
    // it as UTF-8 and interns it; the interned String is not kept in a field.
    byte[] text0 = new byte[]{};
    unscramble(text0, new byte[]{});
    (new String(text0, StandardCharsets.UTF_8)).intern();
    byte[] text1 = new byte[]{};
    unscramble(text1, new byte[]{});
    (new String(text1, StandardCharsets.UTF_8)).intern();
    byte[] text2 = new byte[]{};
    unscramble(text2, new byte[]{});
    (new String(text2, StandardCharsets.UTF_8)).intern();
    byte[] text3 = new byte[]{};
    unscramble(text3, new byte[]{});
    (new String(text3, StandardCharsets.UTF_8)).intern();
    byte[] text4 = new byte[]{};
    unscramble(text4, new byte[]{});
    (new String(text4, StandardCharsets.UTF_8)).intern();
    byte[] text5 = new byte[]{};
    unscramble(text5, new byte[]{});
    (new String(text5, StandardCharsets.UTF_8)).intern();
    byte[] text6 = new byte[]{};
    unscramble(text6, new byte[]{});
    (new String(text6, StandardCharsets.UTF_8)).intern();
    byte[] text7 = new byte[]{};
    unscramble(text7, new byte[]{});
    (new String(text7, StandardCharsets.UTF_8)).intern();
    byte[] text8 = new byte[]{};
    unscramble(text8, new byte[]{});
    (new String(text8, StandardCharsets.UTF_8)).intern();
    byte[] text9 = new byte[]{};
    unscramble(text9, new byte[]{});
    (new String(text9, StandardCharsets.UTF_8)).intern();
    byte[] text10 = new byte[]{2, 14};
    unscramble(text10, new byte[]{});
    (new String(text10, StandardCharsets.UTF_8)).intern();
    byte[] text11 = new byte[]{};
    unscramble(text11, new byte[]{});
    (new String(text11, StandardCharsets.UTF_8)).intern();
    byte[] text12 = new byte[]{};
    unscramble(text12, new byte[]{});
    (new String(text12, StandardCharsets.UTF_8)).intern();
 }

   /**
    * Mask bits 1, 2, 4, 8, 16, 32, 64 and 128 null name, label, code, kind, value, source, target
    * and extra, in that order, and tag has no bit. For example, mask 5 (1 | 4) nulls name and
    * code, so with all nine arguments non-null nonNullCount becomes 6. Masking happens before
    * assignment, so the fields and the count see the same values.
    */
   public FieldBundle(
      String name, String label, String code, String kind, String value, String source, String target, String extra, String tag, int mask
   ) {
      if ((mask & 1) != 0) {
         name = null;
      }

      if ((mask & 2) != 0) {
         label = null;
      }

      if ((mask & 4) != 0) {
         code = null;
      }

      if ((mask & 8) != 0) {
         kind = null;
      }

      if ((mask & 16) != 0) {
         value = null;
      }

      if ((mask & 32) != 0) {
         source = null;
      }

      if ((mask & 64) != 0) {
         target = null;
      }

      if ((mask & 128) != 0) {
         extra = null;
      }

      this.name = name;
      this.label = label;
      this.code = code;
      this.kind = kind;
      this.value = value;
      this.source = source;
      this.target = target;
      this.extra = extra;
      this.tag = tag;
      int count = name != null ? 1 : 0;
      count += label != null ? 1 : 0;
      count += code != null ? 1 : 0;
      count += kind != null ? 1 : 0;
      count += value != null ? 1 : 0;
      count += source != null ? 1 : 0;
      count += target != null ? 1 : 0;
      count += extra != null ? 1 : 0;
      this.nonNullCount = count;
   }

   // Decodes data in place with the given key; the flow is driven by an encoded state value.
   public static void unscramble(byte[] data, byte[] key) {
      // input aliases data, so every write to buffer lands in the caller's array; key is aliased
      // the same way and is written in one case.
      byte[] input = data;
      byte[] buffer = null;
      int state = -585497720;
      int tailPos = 0;
      int wordIndex = 0;
      int remaining = 0;
      byte[] keyBuffer = null;
      while (true) {
         // high equals state << 24. If bit 24 is set, the first term is 0x1000000 * (state | bit),
         // which is state << 24 mod 2^32, and the second term is zero. If it is clear, the first
         // term is zero and the second is state * 0x1000000. It is mixed with state >>> 8,
         // constants and StateSelector.select to give the case selector.
         int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
         int shifted = state >>> 8;
         int merged = ~((~shifted | 0xf1cb17fb | high) - (shifted & 0xf1cb17fb | high));
         int folded = -1081514022 - (merged & 2 | -10362931 - merged);
         int selector = flow.StateSelector.select(folded | 0xe67a7917, folded, -428181225);
         int flag = 1;
         // Reset before every switch: cases that break fall through to the assignment after the
         // switch, while cases that continue keep the state they set.
         state = 2100390411;
         switch (selector) {
            case -1819084085:
               {
                  // All three indices reduce to buffer.length - tailPos, because (a & ~b) - (~a &
                  // b) = a - b and (a | b) * 2 - (a ^ b) = a + b. The new value 2 * (k | c) - k -
                  // c equals k ^ c, so the byte is XORed with the key byte at the same index. For
                  // example, length 7 with tailPos 2 touches index 5.
                  int length = buffer.length;
                  int negPos = 0 - tailPos;
                  int lengthForRead = buffer.length;
                  int pos = 0 - negPos;
                  byte current = buffer[(lengthForRead & ~pos) - (~lengthForRead & pos)];
                  int lengthForKey = buffer.length;
                  byte keyByte = keyBuffer[(lengthForKey | negPos) - (0x9bfb9859 & ~negPos & lengthForKey)
                        + ((negPos | 0x9bfb9859) & lengthForKey)];
                  buffer[(length | negPos) * 2 - (length ^ negPos)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | current))
                        - (byte) keyByte) - (byte) current);
                  // For tailPos 1 to 3 this gives tailPos - 1. With tailPos 3 it is 4 - (2 | 2) =
                  // 2, and with tailPos 1 it is 4 - (4 | 0) = 0.
                  remaining = 4 - (5 - tailPos | tailPos & 2);
                  long position = tailPos;
                  long limit = 2;
                  // below is 1 only when tailPos < 2, since -1 >>> 31 is 1 while 0 and 1 shift to
                  // 0.
                  int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                  if (below == 0) {
                     state = -897645243;
                  }
                  if (below != 0) {
                     continue;
                  }
                  break;
               }
            case -1350640889:
               {
                  // The sum reduces to length - length % 4, the end of the last full word. It is
                  // at most 0 only for arrays shorter than 4, which clears flag. Length 10 gives
                  // 8.
                  int length = data.length;
                  int negRemainder = 0 - data.length % 4;
                  if ((length | negRemainder) - (0x3831aa16 & ~negRemainder & length) + ((negRemainder | 0x3831aa16) & length) <= 0) {
                     flag = 0;
                  }
                  // Aliases the caller's arrays and starts the word walk at index 0.
                  keyBuffer = key;
                  buffer = input;
                  wordIndex = 0;
                  state = flag != 0 ? -1469476344 : flag != 0 ? -897645243 : 1251644638;
                  continue;
               }
            case -477594107:
               {
                  // keyIndex and the index of otherByte both reduce to buffer.length - tailPos, so
                  // both reads hit the same key entry, which is then overwritten in the caller's
                  // key array.
                  int length = buffer.length;
                  int negPos = 0 - tailPos;
                  int keyIndex = (length | negPos) - (0xe14783f0 & ~negPos & length) + ((negPos | 0xe14783f0) & length);
                  byte keyByte = keyBuffer[keyIndex];
                  int lengthForRead = buffer.length;
                  byte otherByte = keyBuffer[(negPos | lengthForRead) * 2 - (lengthForRead ^ negPos)];
                  int negated = (byte) 0 - (byte) keyByte;
                  int combined = negated | otherByte;
                  keyBuffer[keyIndex] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negated))
                        + (byte) (otherByte ^ negated ^ combined));
                  state = -1057239115;
                  continue;
               }
            case 769572960:
               // The only exit from the loop.
               return;
            case 783648904:
               {
                  // For wordIndex a multiple of 4, index3, index2 and index1 are wordIndex + 3, +
                  // 2 and + 1. For example, 8 gives 11, 10 and 9.
                  int index3 = wordIndex + 4 + (-1 - wordIndex | 0xfffffffc);
                  byte keyTop = (byte) keyBuffer[index3];
                  // keyHigh is keyTop << 24 by the same identity as high. keyMid is keyByte2 <<
                  // 16, because a value up to 255 leaves bit 16 of its complement set. keyLow is
                  // keyByte1 << 8. With byte 0 these lanes form the key word, least significant
                  // byte first.
                  int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                  int evenBit = wordIndex & 2;
                  int index2 = wordIndex + 2 - evenBit;
                  int keyByte2 = keyBuffer[index2] & 0xff;
                  int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                  int keyUpper = ~((0x1bdaa809 | ~keyMid | keyHigh) - (keyMid & 0x1bdaa809 | keyHigh));
                  int index1 = wordIndex + 1 - (wordIndex & 1);
                  int keyByte1 = keyBuffer[index1] & 0xff;
                  int keyLow = keyByte1 * (~keyByte1 & 0x100);
                  int keyPartial = ~((keyUpper | (~keyLow | 0x4f34c9ef)) - (keyLow & 0x4f34c9ef | keyUpper));
                  int keyByte0 = keyBuffer[wordIndex] & 0xff;
                  int keyWord = bits.BitMerger.merge(keyPartial, keyByte0, 1, -1 - keyPartial | -1 - keyByte0);
                  byte dataTop = (byte) buffer[index3];
                  int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                  int dataByte2 = buffer[index2] & 0xff;
                  int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                  int dataUpper = masks.MaskCombiner.combine(0x622bed86 & ~dataHigh & dataMid, dataMid, dataHigh, (dataHigh | 0x622bed86) & dataMid);
                  int dataByte1 = buffer[index1] & 0xff;
                  int dataLow = dataByte1 * (~dataByte1 & 0x100);
                  int dataPartial = ~((dataUpper | (~dataLow | 0x853f6546)) - (dataLow & 0x853f6546 | dataUpper));
                  int dataByte0 = buffer[wordIndex] & 0xff;
                  int dataWord = bits.BitMerger.merge(dataPartial, dataByte0, 1, -1 - dataPartial | -1 - dataByte0);
                  double keyValue = keyWord;
                  // Comparisons with NaN are false both ways, so the ternary yields 1. Since 1 >>>
                  // 31 is 0, the shift is by zero and shiftedKey equals keyWord.
                  int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                  // a + b - 2 * (a & b) equals a ^ b, so the data word is XORed with the key word
                  // and written back least significant byte first.
                  int result = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                  buffer[wordIndex] = (byte) result;
                  buffer[index1] = (byte) (result >>> 8);
                  buffer[index2] = (byte) (result >>> 16);
                  buffer[index3] = (byte) (result >>> 24);
                  // With evenBit 0 this is -11 - (-15 - wordIndex) = wordIndex + 4.
                  wordIndex = -11 - (-15 - wordIndex | evenBit);
                  int length = buffer.length;
                  int lengthOffset = lengths.LengthOffsets.offset(buffer.length);
                  long position = wordIndex;
                  // (a & ~b) * 2 - (a ^ b) equals a - b, so the walk continues while wordIndex <
                  // length - lengthOffset.
                  long limit = (length & ~lengthOffset) * 2 - (length ^ lengthOffset);
                  int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                  if (below != 0) {
                     state = -897645243;
                  } else {
                     state = 1251644638;
                  }
                  if (below != 0) {
                     state = -1469476344;
                  }
                  continue;
               }
            case 1758587480:
               {
                  int length = buffer.length;
                  int negRemaining = 0 - remaining;
                  // The index reduces to length - remaining. The NaN comparison yields 1, so the
                  // else branch is taken, and tailPos then takes the value of remaining.
                  double keyValue = (byte) keyBuffer[(length | negRemaining) - (0x310b7971 & ~negRemaining & length)
                        + ((negRemaining | 0x310b7971) & length)];
                  if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                     state = -897645243;
                  } else {
                     state = -1057239115;
                  }
                  tailPos = remaining;
                  continue;
               }
            case 2013813686:
               {
                  // The number of bytes after the last full word, 0 to 3. below is 1 only when it
                  // is 0, since a length is never negative.
                  remaining = buffer.length % 4;
                  long position = remaining;
                  long limit = 1;
                  int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                  if (below == 0) {
                     state = -897645243;
                  }
                  if (below != 0) {
                     continue;
                  }
                  break;
               }
            default:
               // Any selector without a case resets the state and keeps looping.
               state = -897645243;
               continue;
         }
         // Reached only by cases that break.
         state = -2079636786;
      }
   }
}
