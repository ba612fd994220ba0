/*
 * A BatchedReporter that presents itself as switched off. isEnabled and isInitialized both return
 * false, and initialize does nothing. The class also has its own static byte decoder, which the
 * static initializer runs twice at class load on separate arrays, interning each result as a UTF-8
 * string. decode follows a state-driven loop. The state is mixed into a selector and one case runs
 * and names the next state. The cases are a setup step, a 4-byte word step, trailing-byte steps
 * that also rewrite key bytes, and a returning case. The data and key arrays are both modified in
 * place.
 */
package unnamed;

import android.content.Context;

import arithmetic.ArithmeticHelper;
import crypto.BitMasker;
import device.InitParams;
import helpers.FlagMixer;
import sizing.SizeAligner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DisabledProvider extends BatchedReporter {
    public DisabledProvider(InitParams initParams) {
        super(initParams);
    }

    @Override
    public final boolean isEnabled() {
        // No field records a call to initialize, so this answer never changes.
        return false;
    }

    @Override
    public final void initialize(Context context) {  }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    static {
        // Each array is decoded, read as UTF-8 and interned on its own; the resulting strings are
        // independent and neither reference is kept.
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
    }

    // Decodes the bytes of encoded in place with key.
    public static void decode(byte[] encoded, byte[] key) {
        byte[] source = encoded;
        byte[] data = null;
        int state = -585497720;
        int tailIndex = 0;
        int offset = 0;
        int remainder = 0;
        byte[] keyData = null;
        while (true) {
            // Evaluates to state << 24 whichever way bit 24 falls; together with state >>> 8 it
            // feeds the mixing that yields step.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ~((~shifted | 0xf1cb17fb | high) - (shifted & 0xf1cb17fb | high));
            int adjusted = -1081514022 - (mixed & 2 | -10362931 - mixed);
            int step = FlagMixer.mix(adjusted | 0xe67a7917, adjusted, -428181225);
            int flag = 1;
            // Preset for each pass: cases that continue without assigning keep it, while cases
            // that break get the value set after the switch.
            state = 2100390411;
            switch (step) {
                case -1819084085:
                    {
                        int length = data.length;
                        int negatedTail = 0 - tailIndex;
                        int sourceLength = data.length;
                        int tail = 0 - negatedTail;
                        // (a & ~b) - (~a & b) is a - b, so this reads data[length - tailIndex];
                        // the key index and the write index reduce to the same position.
                        byte value = data[(sourceLength & ~tail) - (~sourceLength & tail)];
                        int keyLength = data.length;
                        byte keyValue = keyData[(keyLength | negatedTail) - (0x9bfb9859 & ~negatedTail & keyLength) + ((negatedTail | 0x9bfb9859) & keyLength)];
                        // 2(k | v) - k - v equals k ^ v, so the trailing byte becomes key XOR
                        // data, cut to a byte.
                        data[(length | negatedTail) * 2 - (length ^ negatedTail)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyValue | value))
                                - (byte) keyValue) - (byte) value);
                        // For tailIndex 3, 2, 1 this gives 2, 1, 0, e.g. 4 - (2 | 2) = 2, so
                        // remainder is tailIndex - 1 for the following pass.
                        remainder = 4 - (5 - tailIndex | tailIndex & 2);
                        long current = tailIndex;
                        long limit = 2;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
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
                        int length = encoded.length;
                        int negatedRemainder = 0 - encoded.length % 4;
                        // Reduces to length - length % 4 <= 0, so an array under 4 bytes, e.g.
                        // length 3, clears flag and picks a different next state than one holding
                        // a whole word.
                        if ((length | negatedRemainder) - (0x3831aa16 & ~negatedRemainder & length) + ((negatedRemainder | 0x3831aa16) & length) <= 0) {
                            flag = 0;
                        }
                        keyData = key;
                        // data aliases encoded, so the caller's array receives the decoded bytes.
                        data = source;
                        offset = 0;
                        state = flag != 0 ? -1469476344 : flag != 0 ? -897645243 : 1251644638;
                        continue;
                    }
                case -477594107:
                    {
                        int length = data.length;
                        int negatedTail = 0 - tailIndex;
                        // Reduces to length - tailIndex, and the second read below resolves to the
                        // same position, so value and keyValue are the same byte.
                        int index = (length | negatedTail) - (0xe14783f0 & ~negatedTail & length) + ((negatedTail | 0xe14783f0) & length);
                        byte value = keyData[index];
                        int otherLength = data.length;
                        byte keyValue = keyData[(negatedTail | otherLength) * 2 - (otherLength ^ negatedTail)];
                        int negated = (byte) 0 - (byte) value;
                        int combined = negated | keyValue;
                        // With n = -k this is (n | k) + (n & k) - 2n = k - n = 2k, so the key byte
                        // doubles mod 256, e.g. 0x90 becomes 0x20, in the caller's key array.
                        keyData[index] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negated))
                                + (byte) (keyValue ^ negated ^ combined));
                        state = -1057239115;
                        continue;
                    }
                case 769572960:
                    return;
                case 783648904:
                    {
                        // For offset a multiple of 4, ~offset | 0xfffffffc is -1, giving offset +
                        // 3; index2 and index1 become offset + 2 and offset + 1 because the low
                        // bits subtracted are zero.
                        int index3 = offset + 4 + (-1 - offset | 0xfffffffc);
                        byte keyTop = (byte) keyData[index3];
                        // Moves the signed top byte to bits 24..31; keyPart2 and keyPart1 shift
                        // 0..255 bytes to bits 16 and 8 by multiplying with 0x10000 and 0x100.
                        int keyPart3 = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int offsetBit = offset & 2;
                        int index2 = offset + 2 - offsetBit;
                        int keyByte2 = keyData[index2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = ~((0x1bdaa809 | ~keyPart2 | keyPart3) - (keyPart2 & 0x1bdaa809 | keyPart3));
                        int index1 = offset + 1 - (offset & 1);
                        int keyByte1 = keyData[index1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpper = ~((keyHigh | (~keyPart1 | 0x4f34c9ef)) - (keyPart1 & 0x4f34c9ef | keyHigh));
                        int keyByte0 = keyData[offset] & 0xff;
                        int keyWord = ArithmeticHelper.combine(keyUpper, keyByte0, 1, -1 - keyUpper | -1 - keyByte0);
                        byte dataTop = (byte) data[index3];
                        int dataPart3 = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataByte2 = data[index2] & 0xff;
                        int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataHigh = BitMasker.mask(0x622bed86 & ~dataPart3 & dataPart2, dataPart2, dataPart3, (dataPart3 | 0x622bed86) & dataPart2);
                        int dataByte1 = data[index1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataUpper = ~((dataHigh | (~dataPart1 | 0x853f6546)) - (dataPart1 & 0x853f6546 | dataHigh));
                        int dataByte0 = data[offset] & 0xff;
                        int dataWord = ArithmeticHelper.combine(dataUpper, dataByte0, 1, -1 - dataUpper | -1 - dataByte0);
                        double keyAsDouble = keyWord;
                        // Any comparison with NaN is false, the ternary gives 1 and 1 >>> 31 is 0,
                        // so shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2(a & b) equals a ^ b, so the word is key XOR data with no added
                        // constant.
                        int decoded = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        // Written back low byte first, from offset up to index3.
                        data[offset] = (byte) decoded;
                        data[index1] = (byte) (decoded >>> 8);
                        data[index2] = (byte) (decoded >>> 16);
                        data[index3] = (byte) (decoded >>> 24);
                        // With offsetBit 0 this is -11 - (-15 - offset) = offset + 4, e.g. 8
                        // becomes 12.
                        offset = -11 - (-15 - offset | offsetBit);
                        int length = data.length;
                        int aligned = SizeAligner.align(data.length);
                        long current = offset;
                        // Reduces to data.length minus SizeAligner.align(data.length); the word
                        // step repeats while offset stays below it.
                        long limit = (length & ~aligned) * 2 - (length ^ aligned);
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = -897645243;
                        } else {
                            state = 1251644638;
                        }
                        // While offset is below limit this replaces the assignment above, sending
                        // the loop back to the word state; otherwise 1251644638 stays.
                        if (below != 0) {
                            state = -1469476344;
                        }
                        continue;
                    }
                case 1758587480:
                    {
                        int length = data.length;
                        int negatedRemainder = 0 - remainder;
                        // The index reduces to length - remainder; since the comparison with NaN
                        // yields 1, the byte read cannot change which state follows.
                        double value = (byte) keyData[(length | negatedRemainder) - (0x310b7971 & ~negatedRemainder & length)
                                + ((negatedRemainder | 0x310b7971) & length)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            state = -897645243;
                        } else {
                            state = -1057239115;
                        }
                        // tailIndex takes the trailing count, e.g. 3 for a 7-byte array, so the
                        // tail starts at position 4.
                        tailIndex = remainder;
                        continue;
                    }
                case 2013813686:
                    {
                        // Bytes past the last whole word; below is 1 only when there are none,
                        // e.g. for length 8.
                        remainder = data.length % 4;
                        long current = remainder;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = -897645243;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    // Any selector without a case lands here and the loop retries from this state.
                    state = -897645243;
                    continue;
            }
            state = -2079636786;
        }
    }
}
