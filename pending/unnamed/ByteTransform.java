/*
 * Transforms byte arrays in place with a key, runs that transform on the class's constant arrays
 * when the class loads, and keeps one lazily created shared instance. transform is a loop over an
 * integer state. On each pass it derives a selector from the state, and the case chosen does one
 * step, sets the next state, or returns. The steps set up the key and buffer, then XOR whole
 * four-byte words, then handle the last one to three bytes one at a time, which can also change
 * bytes of key.
 */
package unnamed;

import arithmix.MixOps;
import bitmixing.BitMixer;
import indexmath.IndexMath;
import lengths.LengthOps;
import masks.MaskOps;
import steps.StepOps;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ByteTransform {
    /**
     * Assigned only under the class lock in getInstance; volatile so a thread reading it without
     * the lock sees a fully built object.
     */
    public static volatile ByteTransform instance;

    // Decodes and interns the class's string constants.
    static {
        byte[] first = {};
        transform(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        transform(second, new byte[]{});
        new String(second, charset).intern();
        byte[] third = {};
        transform(third, new byte[]{});
        new String(third, charset).intern();
        byte[] fourth = {};
        transform(fourth, new byte[]{});
        new String(fourth, charset).intern();
    }

    /**
     * Double-checked locking reads the field once into a local and takes the class lock only when
     * it is null. It checks again under the lock, so concurrent first callers create exactly one
     * instance and later calls skip the lock.
     */
    public static ByteTransform getInstance(HashedPreferenceStore store) {
        ByteTransform result = instance;
        if (result == null) {
            synchronized (ByteTransform.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ByteTransform();
                }
            }
        }
        return result;
    }

    // Transforms data in place with the bytes of key, four bytes at a time, then the remaining tail bytes.
    public static void transform(byte[] data, byte[] key) {
        byte[] input = data;
        byte[] keyb = null;
        int tail = 0;
        int pos = 0;
        int remaining = 0;
        int state = 1516727821;
        byte[] buffer = null;
        while (true) {
            // high equals state << 24: with bit 24 set the first product is 0x1000000 times state
            // and the second is zero, otherwise only the second product, state times 0x1000000,
            // remains.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = MixOps.combine(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int sum = (folded ^ 0x264c5215) + (folded & 0x264c5215) * 2;
            int flag = 1;
            // Reset before the switch so that a case that breaks, or a selector with no case,
            // moves on with this value.
            state = -365117735;
            switch (~sum + (sum | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    // (a ^ b) + (a & b) * 2 is a + b, so index is length - tail; for length 7 and
                    // tail 3 it is 4.
                    int index = (length ^ negTail) + (length & negTail) * 2;
                    byte current = keyb[index];
                    int otherLength = buffer.length;
                    int back = 0 - negTail;
                    int either = back | otherLength;
                    byte other = keyb[IndexMath.offset(back, 2, either, otherLength ^ back ^ either)];
                    // 2 * (a | b) - (a ^ b) is a + b, so this adds another key byte into
                    // keyb[index], changing the caller's key array.
                    keyb[index] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                    state = -746753280;
                    continue;
                }
                case -1725904394: {
                    remaining = buffer.length % 4;
                    long lhs = remaining;
                    long rhs = 1;
                    // The comparison idiom yields -1 only when lhs < rhs, and only -1 has its sign
                    // bit set, so the shifted value is 1 exactly for lhs < rhs; here that means no
                    // tail bytes remain.
                    if (((lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1) != 0) {
                        state = -458924450;
                        continue;
                    }
                    break;
                }
                case -1399959314: {
                    int idx0 = MixOps.combine(0xb82b9fa4 & pos, pos, 3, 0xb82b9fa7 & pos);
                    byte keyTop = (byte) keyb[idx0];
                    int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int prev = pos - 1;
                    // For pos a multiple of 4, pos | 0xfffffffd is -3, so idx1 is pos + 2; the
                    // same step below makes idx2 pos + 1, giving the bytes at pos to pos + 3.
                    int idx1 = prev - (pos | 0xfffffffd);
                    int key1 = keyb[idx1] & 0xff;
                    // key1 is at most 255, so bit 16 of ~key1 is set and the product is key1 <<
                    // 16; the 0x100 form below gives key2 << 8.
                    int key1Shifted = key1 * (~key1 & 0x10000);
                    int keyAcc = BitMixer.merge(key1Shifted, keyHigh, 1, -1 - key1Shifted | -1 - keyHigh);
                    int idx2 = prev - (pos | 0xfffffffe);
                    int key2 = keyb[idx2] & 0xff;
                    int key2Shifted = key2 * (~key2 & 0x100);
                    int keyAcc2 = key2Shifted - 1 - (~keyAcc | key2Shifted);
                    int key3 = keyb[pos] & 0xff;
                    int keyWord = BitMixer.merge(keyAcc2, key3, 1, -1 - keyAcc2 | -1 - key3);
                    byte dataTop = (byte) buffer[idx0];
                    int dataHigh = (0x1000000 & dataTop) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                    int data1 = buffer[idx1] & 0xff;
                    int dataAcc = (data1 * (~data1 & 0x10000) & ~dataHigh) + dataHigh;
                    int data2 = buffer[idx2] & 0xff;
                    int data2Shifted = data2 * (~data2 & 0x100);
                    int dataAcc2 = ~((~data2Shifted | 0x3652d953 | dataAcc) - (data2Shifted & 0x3652d953 | dataAcc));
                    int data3 = buffer[pos] & 0xff;
                    int dataWord = ~((~dataAcc2 | 0x557285b4 | data3) - (dataAcc2 & 0x557285b4 | data3));
                    double keyAsDouble = keyWord;
                    // Any comparison with NaN is false, so the ternary gives 1, 1 >>> 31 is 0, and
                    // keyWord is not shifted.
                    int keyShifted = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                    int keyMixed = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
                    // a + b - 2 * (a & b) is a ^ b, so the word is the data word XORed with the
                    // mixed key word.
                    int word = keyMixed + dataWord - (keyMixed & dataWord) * 2;
                    // Stored back in the order it was read, least significant byte at pos and most
                    // significant at idx0.
                    buffer[pos] = (byte) word;
                    buffer[idx2] = (byte) (word >>> 8);
                    buffer[idx1] = (byte) (word >>> 16);
                    buffer[idx0] = (byte) (word >>> 24);
                    // pos has bit 2 clear here, so this adds 4.
                    pos = (pos ^ 4) + (pos & 4) * 2;
                    int length = buffer.length;
                    int negRemainder = 0 - buffer.length % 4;
                    long lhs = pos;
                    long rhs = LengthOps.combine(length & 2 | MaskOps.fold(negRemainder, length), negRemainder * 3);
                    int more = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                    state = more != 0 ? -1605440657 : -365117735;
                    if (more != 0) {
                        continue;
                    }
                    state = -169475207;
                    continue;
                }
                case -1135475043: {
                    return;
                }
                case 180635757: {
                    // length + negRemainder is length rounded down to a multiple of 4: length 7
                    // gives 4, so the word step runs, while length 3 gives 0, which clears flag
                    // and jumps straight to tail handling.
                    int length = data.length;
                    int negRemainder = 0 - data.length % 4;
                    if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                        flag = 0;
                    }
                    state = flag != 0 ? -1605440657 : -365117735;
                    if (flag == 0) {
                        state = -169475207;
                    }
                    keyb = key;
                    buffer = input;
                    pos = 0;
                    continue;
                }
                case 511524454: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    int back = 0 - negTail;
                    int otherLength = buffer.length;
                    // Both this index and the write index reduce to length - tail, so the tail
                    // byte is combined with the key byte at the same position.
                    byte current = buffer[(otherLength | negTail) * 2 - (otherLength ^ negTail)];
                    int thirdLength = buffer.length;
                    byte keyByte = keyb[(negTail ^ thirdLength) + (thirdLength & negTail) * 2];
                    // a - b + 2 * (~a & b) is a ^ b, so the byte becomes keyByte ^ current. A tail
                    // below 2 then leaves the tail loop.
                    buffer[(length ^ back) - (~length & back) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                            + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                    remaining = StepOps.apply(tail, 3, ~tail * 2);
                    long lhs = tail;
                    long rhs = 2;
                    if (((lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1) != 0) {
                        state = -458924450;
                        continue;
                    }
                    break;
                }
                case 961838909: {
                    int length = buffer.length;
                    int negRemaining = 0 - remaining;
                    // The index works out to length - remaining. As a NaN comparison the check
                    // gives 1, so flag stays 1, the next state is -746753280, and remaining
                    // becomes the new tail.
                    double keyValue = (byte) keyb[(length | negRemaining) - (0x9dab291 & ~negRemaining & length) + ((negRemaining | 0x9dab291) & length)];
                    if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                        flag = 0;
                    }
                    if (flag == 0) {
                        state = 1093626513;
                    }
                    if (flag != 0) {
                        state = -746753280;
                    }
                    tail = remaining;
                    continue;
                }
                default: {
                    break;
                }
            }
            state = -365117735;
        }
    }
}
