/*
 * Keeps a PagerStateBroadcaster alongside the BatchedReporter state and carries a static byte
 * decoder, which its own static initializer calls once at class load. decode runs a state-driven
 * loop. On each pass the current state is mixed into a switch selector, one case runs, and that
 * case picks the next state. After setup, each whole 4-byte word below a limit is combined with
 * the key word at the same positions and written back into the caller's array. Trailing bytes are
 * then handled one at a time, counting down from the end. Both arrays are changed in place, and
 * the loop ends only through the returning case.
 */
package unnamed;

import arithmetic.ArithmeticHelper;
import arrays.ArrayMath;
import bits.BitMath;
import crypto.BitMasker;
import device.InitParams;
import indexing.IndexMath;
import sizing.SizeAligner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AbstractByteDecoder extends BatchedReporter {
    /**
     * Set once by the constructor; the code shown here only stores it.
     */
    public final PagerStateBroadcaster config3;

    static {
        // Runs decode at class load, then reads the array as UTF-8 and interns the string, so
        // later equal literals share the pooled instance; no reference to it is kept here.
        byte[] encoded = {};
        decode(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset).intern();
    }

    /**
     * initParams goes to BatchedReporter first, then config3 is stored.
     */
    public AbstractByteDecoder(InitParams initParams, PagerStateBroadcaster config3) {
        super(initParams);
        this.config3 = config3;
    }

    // Decodes the bytes of encoded in place with key.
    public static void decode(byte[] encoded, byte[] key) {
        byte[] source = encoded;
        byte[] keyData = null;
        int remainder = 0;
        int offset = 0;
        int tailIndex = 0;
        // Starting state; the case it selects is fixed only through the mixing below, so changing
        // this number changes the first case that runs.
        int state = 1180709023;
        byte[] data = null;
        while (true) {
            // This is state << 24 either way: when bit 24 is set the first product supplies it and
            // the second is zero, otherwise the reverse.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int flag = 1;
            int combined = ArithmeticHelper.combine(shifted, high, 1, -1 - shifted | -1 - high);
            int mixed = (combined ^ 0xf3f8baed) + (combined & 0xf3f8baed) * 2;
            int nextState = 1565752577;
            // Preset before the switch: a case that continues without assigning keeps this value,
            // while a case that breaks out gets the value assigned after the switch.
            state = 1621215041;
            switch (mixed - 814310662 - (mixed & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = data.length;
                        // Double negation leaves remainder, so the key byte read below is
                        // keyData[length - remainder].
                        int index = 0 - (0 - remainder);
                        double value = (byte) keyData[(length & ~index) * 2 - (length ^ index)];
                        // Every comparison with NaN is false, so the expression yields 1, flag
                        // stays 1 and state becomes nextState; the byte read cannot change the
                        // branch.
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
                        // tailIndex starts at the trailing count, e.g. 3 for a 7-byte array, which
                        // aims the tail step at position 7 - 3 = 4.
                        tailIndex = remainder;
                        continue;
                    }
                case -870579640:
                    {
                        // For offset a multiple of 4, offset | 0xfffffffc is -4, so index3 is
                        // offset + 3; by the same reasoning index2 works out to offset + 2.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) keyData[index3];
                        // keyPart3 is keyTop << 24 whether keyTop is negative or not; keyPart2 and
                        // keyPart1 multiply a 0..255 byte by 0x10000 and 0x100, moving it to bits
                        // 16 and 8.
                        int keyPart3 = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyData[index2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = ~((0xb46b5cf6 | ~keyPart2 | keyPart3) - (keyPart2 & 0xb46b5cf6 | keyPart3));
                        int index1 = BitMasker.mask(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keyByte1 = keyData[index1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyData[offset] & 0xff;
                        int keyWord = (keyPart1 + keyHigh - (keyPart1 & keyHigh) & ~keyByte0) + keyByte0;
                        byte dataTop = (byte) data[index3];
                        int dataPart3 = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataByte2 = data[index2] & 0xff;
                        int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataHigh = ~((dataPart3 | (~dataPart2 | 0xaf2f3113)) - (dataPart2 & 0xaf2f3113 | dataPart3));
                        int dataByte1 = data[index1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataUpper = ArithmeticHelper.combine(dataPart1, dataHigh, 1, -1 - dataPart1 | -1 - dataHigh);
                        int dataWord = dataUpper - 1 - (~(data[offset] & 0xff) | dataUpper);
                        double keyAsDouble = keyWord;
                        // Comparing with NaN gives 1, and 1 >>> 31 is 0, so the shift is by zero
                        // and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        // (a ^ c) + 2(a & c) equals a + c, so saltedKey is keyWord plus 0xe715d017
                        // with int wraparound.
                        int saltedKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
                        // x + y - 2(x & y) equals x ^ y, so decoded is saltedKey XOR dataWord.
                        int decoded = saltedKey + dataWord - (saltedKey & dataWord) * 2;
                        // The result goes back low byte first: bits 0..7 at offset, up to bits
                        // 24..31 at index3.
                        data[offset] = (byte) decoded;
                        data[index1] = (byte) (decoded >>> 8);
                        data[index2] = (byte) (decoded >>> 16);
                        data[index3] = (byte) (decoded >>> 24);
                        // Equals offset + 4: bit 2 is either set by the XOR or cleared and carried
                        // by the doubled AND, e.g. offset 4 gives 0 + 8 = 8.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = data.length;
                        int aligned = SizeAligner.align(data.length);
                        long current = offset;
                        // (a & ~b) * 2 - (a ^ b) reduces to a - b, so limit is data.length minus
                        // SizeAligner.align(data.length).
                        long limit = (length & ~aligned) * 2 - (length ^ aligned);
                        // The comparison value >>> 31 & 1 is 1 only for -1, that is, only while
                        // offset is still below limit.
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // remainder counts the bytes past the last whole word; below is 1 only
                        // when there are none, e.g. length 8 gives 0 and length 7 gives 3.
                        remainder = data.length % 4;
                        long current = remainder;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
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
                        int length = data.length;
                        int negatedTail = 0 - tailIndex;
                        int index = ArrayMath.offset(length & 2 | BitMath.merge(negatedTail, length), negatedTail * 3);
                        byte value = keyData[index];
                        int otherLength = data.length;
                        int tail = 0 - negatedTail;
                        int union = tail | otherLength;
                        byte keyValue = keyData[IndexMath.resolve(tail, 2, union, otherLength ^ tail ^ union)];
                        // (k ^ v) + 2(k & v) equals k + v, so the key byte becomes the byte sum of
                        // the two key bytes, wrapping mod 256.
                        keyData[index] = (byte) ((byte) (keyValue ^ value) + (byte) ((byte) 2 * (byte) (keyValue & value)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    return;
                case 975213712:
                    {
                        int length = data.length;
                        int negatedTail = 0 - tailIndex;
                        int sourceLength = data.length;
                        int tailMask = ~negatedTail;
                        // This index reduces to sourceLength - tailIndex; the key index and write
                        // index below reduce to that same position, so each trailing byte pairs
                        // with its own key byte.
                        byte value = data[(sourceLength | negatedTail) - (0xd8e528c6 & tailMask & sourceLength) + ((negatedTail | 0xd8e528c6) & sourceLength)];
                        int keyLength = data.length;
                        byte keyValue = keyData[(keyLength ^ tailMask) + (keyLength | negatedTail) * 2 + 1];
                        // (k - v) + 2(~k & v) equals k ^ v, so the trailing byte becomes key XOR
                        // data.
                        data[(length | negatedTail) * 2 - (length ^ negatedTail)] = (byte) ((byte) ((byte) keyValue - (byte) value)
                                + (byte) ((byte) 2 * (byte) (~keyValue & value)));
                        // ~t + 2t is t - 1, so the count steps down, e.g. 3, 2, 1 for a 7-byte
                        // array covers positions 4, 5, 6; tailIndex below 2 marks the last one.
                        remainder = ~tailIndex + tailIndex * 2;
                        long current = tailIndex;
                        long limit = 2;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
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
                        int length = encoded.length;
                        int tail = 0 - (0 - encoded.length % 4);
                        // (a & ~b) - (~a & b) is a - b, so this tests whether length minus its
                        // remainder is at most 0, i.e. fewer than 4 bytes; for length 3 that is 3
                        // - 3 = 0.
                        if ((length & ~tail) - (~length & tail) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        keyData = key;
                        // data is the caller's own array, so decoded words and bytes land there.
                        data = source;
                        offset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            // Reached only by cases that break out of the switch, replacing the preset state for
            // the next pass.
            state = -1138188205;
        }
    }
}
