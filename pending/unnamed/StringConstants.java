/*
 * Holds three string-array constants that are set once in the static initializer, along with the
 * in-place byte routine that the initializer runs on each byte array and its key before turning
 * the bytes into an interned UTF-8 string. decodeBytes is a loop that recomputes a switch key from
 * an int state on every pass. Each case does one step and picks the next state. The steps set up
 * the buffers, transform the data four bytes at a time, then handle the one to three bytes left
 * over when the length is not a multiple of four.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import paircombine.PairCombiner;
import pairmix.PairMixer;
import quadmix.QuadMixer;
import triplemix.TripleMixer;

public abstract class StringConstants {
    /**
     * Assigned exactly once, in the static block below, so they stay fixed for the life of the
     * class; each gets a new zero-length array.
     */
    public static final String[] primaryStrings;
    public static final String[] secondaryStrings;
    public static final String[] tertiaryStrings;

    static {
        // In each of the six blocks decodeBytes rewrites the array in place before new String
        // reads it, so that call must come first.
        byte[] encodedA = {};
        byte[] keyA = {};
        decodeBytes(encodedA, keyA);
        new String(encodedA, StandardCharsets.UTF_8).intern();

        byte[] encodedB = {};
        byte[] keyB = {};
        decodeBytes(encodedB, keyB);
        new String(encodedB, StandardCharsets.UTF_8).intern();

        byte[] encodedC = {};
        byte[] keyC = {};
        decodeBytes(encodedC, keyC);
        new String(encodedC, StandardCharsets.UTF_8).intern();

        byte[] encodedD = {};
        byte[] keyD = {};
        decodeBytes(encodedD, keyD);
        new String(encodedD, StandardCharsets.UTF_8).intern();

        byte[] encodedE = {};
        byte[] keyE = {};
        decodeBytes(encodedE, keyE);
        new String(encodedE, StandardCharsets.UTF_8).intern();

        byte[] encodedF = {};
        byte[] keyF = {};
        decodeBytes(encodedF, keyF);
        new String(encodedF, StandardCharsets.UTF_8).intern();

        primaryStrings = new String[0];
        secondaryStrings = new String[0];
        tertiaryStrings = new String[0];
    }

    // Flattened state machine that rewrites data in place, mixing in the key bytes
    public static void decodeBytes(byte[] data, byte[] key) {
        // Loop progress lives in these locals: offset is the start of the current four-byte group,
        // and remainder and tailIndex count leftover bytes. keyBuf and dataBuf are set only by the
        // setup step, so every other step relies on it having run first.
        byte[] source = data;
        byte[] keyBuf = null;
        int state = -1003175592;
        int remainder = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] dataBuf = null;

        while (true) {
            // The case is picked from a value derived from state, not from state itself. This
            // first term equals state << 24, because whichever value bit 24 has, one product is
            // zero and the other is the shifted value.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int masked = ~((~shifted | 0xbeb383ec | high) - (shifted & 0xbeb383ec | high));
            int folded = -1171264002 - (masked & 2 | -130029571 - masked);
            int flag = 1;
            // Preset fallback: a case that continues without assigning state resumes from this
            // value, while a break is overridden to 935800592 after the switch.
            state = -1216566512;
            switch (0xbdd888e4 ^ ~folded + (folded | 1) * 2) {
                case -1922532006: {
                    int length = dataBuf.length;
                    int negRemainder = 0 - remainder;
                    // The key byte read here only feeds a comparison with NaN, which is always
                    // false, so the next state is always 935800592. The lasting effect is copying
                    // remainder into tailIndex.
                    double d = (byte) keyBuf[PairMixer.mix(length & 2 | PairCombiner.combine(negRemainder, length), negRemainder * 3)];
                    state = (d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                    tailIndex = remainder;
                    continue;
                }
                case -1486048729: {
                    int length = data.length;
                    int aligned = 0 - (0 - data.length % 4);
                    // aligned is just data.length % 4, and (length & ~aligned) - (~length &
                    // aligned) equals length - aligned. So flag drops to 0 when there is no whole
                    // group; for example, length 3 gives 3 - 3 = 0.
                    if ((length & ~aligned) - (~length & aligned) <= 0) {
                        flag = 0;
                    }
                    // The key is read at the same indices as the data, so it must be at least as
                    // long as the data.
                    keyBuf = key;
                    dataBuf = source;
                    offset = 0;
                    // These are the same two states the group step picks: -1515449616 while a
                    // whole group remains and -10521562 once none does. Input without a whole
                    // group therefore skips that step.
                    state = flag != 0 ? flag != 0 ? -1515449616 : 935800592 : -10521562;
                    continue;
                }
                case -497756741: {
                    int length = dataBuf.length;
                    int negTail = 0 - tailIndex;
                    int target = (length | negTail) * 2 - (length ^ negTail);
                    byte current = keyBuf[target];
                    int otherLength = dataBuf.length;
                    byte other = keyBuf[(negTail | otherLength) - (0x45569591 & ~negTail & otherLength) + ((negTail | 0x45569591) & otherLength)];
                    // (a ^ ~b) + 2(a | b) + 1 equals a + b, so the key byte at length - tailIndex
                    // becomes the wrapping sum of itself and another key byte; this step changes
                    // the key array, not the data.
                    keyBuf[target] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                    break;
                }
                case 256719606: {
                    // For an offset that is a multiple of four these give offset + 3, offset + 2
                    // and offset + 1; for example, offset 4 gives 4 - 1 - (-4) = 7, then 6 and 5.
                    int idx3 = offset - 1 - (offset | 0xfffffffc);
                    byte keyByte3 = (byte) keyBuf[idx3];
                    // Places the sign-extended byte at shift 24. The next two parts multiply a
                    // 0..255 byte by 0x10000 and 0x100, because ~byte always keeps bit 16 and bit
                    // 8 set.
                    int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                    int offsetPlus2 = offset + 2;
                    int idx2 = offsetPlus2 - (offset & 2);
                    int keyByte2 = keyBuf[idx2] & 0xff;
                    int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                    int keyHigh = QuadMixer.mix(keyPart2, keyPart3, 1, -1 - keyPart2 | -1 - keyPart3);
                    int idx1 = offsetPlus2 + (-1 - offset | 0xfffffffe);
                    int keyByte1 = keyBuf[idx1] & 0xff;
                    int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                    int keyUpper = keyPart1 - 1 - (~keyHigh | keyPart1);
                    int keyByte0 = keyBuf[offset] & 0xff;
                    int keyWord = ~((keyByte0 | (~keyUpper | 0xd2faa664)) - (keyUpper & 0xd2faa664 | keyByte0));
                    // The data word is built with the same shifts as keyWord, so the byte at
                    // offset sits lowest in both.
                    byte dataByte3 = (byte) dataBuf[idx3];
                    int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                    int dataByte2 = dataBuf[idx2] & 0xff;
                    int dataByte1 = dataBuf[idx1] & 0xff;
                    int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                    int dataByte0 = dataBuf[offset] & 0xff;
                    int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                    double d = keyWord;
                    // Every comparison with NaN is false, so the ternary yields 1 and 1 >>> 31 is
                    // 0; keyShifted always equals keyWord.
                    int keyShifted = keyWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
                    int acc3 = -659933419 - (dataPart3 & 2 | 1983400305 - dataPart3);
                    int acc2 = (acc3 ^ ~dataPart2) + (acc3 | dataPart2) * 2 + 1;
                    int acc0 = (acc2 ^ dataByte0) + (acc2 & dataByte0) * 2;
                    int dataWord = (acc0 | dataPart1) - (0x8249843b & ~dataPart1 & acc0) + ((dataPart1 | 0x8249843b) & acc0);
                    int result = TripleMixer.mix(keyShifted | dataWord, keyShifted, dataWord);
                    // The mixed word goes back into the same four positions, lowest byte at
                    // offset, so each group is rewritten in place.
                    dataBuf[offset] = (byte) result;
                    dataBuf[idx1] = (byte) (result >>> 8);
                    dataBuf[idx2] = (byte) (result >>> 16);
                    dataBuf[idx3] = (byte) (result >>> 24);
                    // (a ^ b) + 2(a & b) equals a + b, so this advances offset by 4.
                    offset = (offset ^ 4) + (offset & 4) * 2;
                    int length = dataBuf.length;
                    int negRemainder = 0 - dataBuf.length % 4;
                    long current = offset;
                    // limit works out to length - length % 4, the end of the last whole group.
                    // With length 10 it is 8, so groups start at 0 and 4, and offset 8 leaves the
                    // loop.
                    long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                    // Only -1 has the sign bit set, so below is 1 exactly when offset < limit.
                    int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = -1515449616;
                    } else {
                        state = 935800592;
                    }
                    if (below != 0) {
                        continue;
                    }
                    state = -10521562;
                    continue;
                }
                case 1429728656: {
                    // With no leftover bytes the step continues with the preset state. With one to
                    // three it moves to -1058029970, the same state the leftover step picks while
                    // more bytes remain.
                    remainder = dataBuf.length % 4;
                    long remainderValue = remainder;
                    long one = 1;
                    int below = (remainderValue < one ? -1 : remainderValue == one ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        state = 935800592;
                    }
                    if (below != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                case 1870596681:
                    return;
                case 1879000533: {
                    int length = dataBuf.length;
                    int negTail = 0 - tailIndex;
                    int tail = 0 - negTail;
                    int tailOrLength = tail | length;
                    int otherLength = dataBuf.length;
                    // Each of the three indices reduces to length - tail; with length 10, tail 2
                    // addresses byte 8 and tail 1 addresses byte 9.
                    byte current = dataBuf[(tail ^ otherLength) - (~otherLength & tail) * 2];
                    int thirdLength = dataBuf.length;
                    byte keyByte = keyBuf[(negTail | thirdLength) * 2 - (thirdLength ^ negTail)];
                    // ~k + 2(k | 1) equals k ^ 1 for every byte k (k - 1 when odd, k + 1 when
                    // even). So the stored value is key ^ current: each leftover byte is XORed
                    // with the key byte at its own index.
                    dataBuf[tailOrLength - tail * 2 + (length ^ tail ^ tailOrLength)] = (byte) ((byte) ~keyByte
                            + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ current ^ 1);
                    // ~t + 2t is t - 1, the next count; when tailIndex is below 2 this was the
                    // last leftover byte, so the preset state is kept.
                    remainder = ~tailIndex + tailIndex * 2;
                    long tailValue = tailIndex;
                    long two = 2;
                    int below = (tailValue < two ? -1 : tailValue == two ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        state = 935800592;
                    }
                    if (below != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                default:
                    break;
            }
            state = 935800592;
        }
    }

}
