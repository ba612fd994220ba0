/*
 * Stores and reloads a public key through a HashedPreferenceStore, keeping it as Base64 text under
 * a preference name. Each string the class needs (preference names and the key-factory algorithm)
 * is made at the point of use by running decode over a byte array and interning the UTF-8 result.
 * storePublicKey writes the encoded key. getPublicKey checks that the name is present,
 * Base64-decodes the stored text and rebuilds the key through a KeyFactory, returning null when
 * the key is absent or cannot be rebuilt. decode is a state machine that rewrites data in
 * four-byte words and then its trailing bytes.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import arith.IndexArith;
import blend.BlendOps;
import indexing.IndexMath;
import lengths.LengthMath;
import mixing.BitMixer;
import offsets.OffsetMath;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public final class PublicKeyManager {
    /**
     * Backing preferences shared by both key methods, created once per manager from the Context
     * passed to the constructor.
     */
    public final HashedPreferenceStore store;

    static {
        // Runs decode over three arrays at class load and interns each UTF-8 result; the strings
        // are discarded and only the intern pool entries remain.
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
        byte[] third = {};
        decode(third, new byte[]{});
        new String(third, charset).intern();
    }

    public PublicKeyManager(Context context) {
        this.store = new HashedPreferenceStore(context);
    }

    // Transforms data in place with the given key; the key array is changed as well.
    public static void decode(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] keyBytes = null;
        int remainder = 0;
        int offset = 0;
        int tail = 0;
        // Each loop pass turns state into a selector through the mixing below, and the switch runs
        // the block that selector picks; blocks hand control on by assigning state.
        int state = 1180709023;
        byte[] target = null;
        while (true) {
            int masked = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int high = state >>> 8;
            int flag = 1;
            int mixed = BitMixer.mix(high, masked, 1, -1 - high | -1 - masked);
            int selector = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            int nextState = 1565752577;
            // Set before the switch, so a block that assigns nothing, and the default case,
            // continue with this value.
            state = 1621215041;
            switch (selector - 814310662 - (selector & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = target.length;
                        int index = 0 - (0 - remainder);
                        // The index reduces to length - remainder, since (a & ~b) * 2 - (a ^ b)
                        // equals a - b; with length 10 and remainder 2 it reads key byte 8.
                        double value = (byte) keyBytes[(length & ~index) * 2 - (length ^ index)];
                        // Every comparison with NaN is false, so the expression yields 1, the test
                        // fails, flag stays 1 and control moves to nextState.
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
                        // For offsets that are multiples of four, index3 works out to offset + 3
                        // and index2 to offset + 2. Each part is a shifted byte, e.g. keyByte2 *
                        // (~keyByte2 & 0x10000) is keyByte2 << 16 for any value 0..255.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000)
                                + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = ~((0xb46b5cf6 | ~keyPart2 | keyPart3) - (keyPart2 & 0xb46b5cf6 | keyPart3));
                        int index1 = OffsetMath.combine(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = (keyPart1 + keyHigh - (keyPart1 & keyHigh) & ~keyByte0) + keyByte0;
                        byte dataByte3 = (byte) target[index3];
                        int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000)
                                + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = target[index2] & 0xff;
                        int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataHigh = ~((dataPart3 | (~dataPart2 | 0xaf2f3113)) - (dataPart2 & 0xaf2f3113 | dataPart3));
                        int dataByte1 = target[index1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataMixed = BitMixer.mix(dataPart1, dataHigh, 1, -1 - dataPart1 | -1 - dataHigh);
                        int dataWord = dataMixed - 1 - (~(target[offset] & 0xff) | dataMixed);
                        double keyValue = keyWord;
                        int shifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int salted = (shifted ^ 0xe715d017) + (shifted & 0xe715d017) * 2;
                        // The NaN test makes the shift zero, so salted is keyWord + 0xe715d017 (x
                        // ^ c plus twice x & c is x + c), and word is salted XOR dataWord, because
                        // a + b - 2(a & b) equals a ^ b.
                        int word = salted + dataWord - (salted & dataWord) * 2;
                        // Written back little-endian: the low byte goes to offset and the high
                        // byte to index3.
                        target[offset] = (byte) word;
                        target[index1] = (byte) (word >>> 8);
                        target[index2] = (byte) (word >>> 16);
                        target[index3] = (byte) (word >>> 24);
                        // Adds 4 to an aligned offset, since (o ^ 4) + 2(o & 4) equals o + 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int adjustment = LengthMath.adjust(target.length);
                        long position = offset;
                        // limit reduces to length minus LengthMath.adjust(length); the word block
                        // repeats while offset is below it.
                        long limit = (length & ~adjustment) * 2 - (length ^ adjustment);
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Counts the bytes left after whole words. With zero left the block moves
                        // on; otherwise it breaks out to the state set after the switch.
                        remainder = target.length % 4;
                        long current = remainder;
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
                case 298177592:
                    {
                        int length = target.length;
                        int negTail = 0 - tail;
                        int index = IndexArith.combine(length & 2 | BlendOps.blend(negTail, length), negTail * 3);
                        byte current = keyBytes[index];
                        int length1 = target.length;
                        int posTail = 0 - negTail;
                        int either = posTail | length1;
                        byte other = keyBytes[IndexMath.resolve(posTail, 2, either, length1 ^ posTail ^ either)];
                        // Adds the two key bytes with byte wrap-around (x ^ y plus twice x & y is
                        // x + y), which is why decode leaves the key array changed.
                        keyBytes[index] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    return;
                case 975213712:
                    {
                        int length = target.length;
                        int negTail = 0 - tail;
                        int length1 = target.length;
                        int notNegTail = ~negTail;
                        byte dataByte = target[(length1 | negTail) - (0xd8e528c6 & notNegTail & length1)
                                + ((negTail | 0xd8e528c6) & length1)];
                        int length2 = target.length;
                        byte keyByte = keyBytes[(length2 ^ notNegTail) + (length2 | negTail) * 2 + 1];
                        // Both the store index and the key index reduce to length - tail, and the
                        // stored byte is keyByte ^ dataByte, since x - y + 2(~x & y) equals x ^ y;
                        // for example, length 7 and tail 3 write target[4].
                        target[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // remainder becomes tail - 1; once tail is below 2, the trailing bytes are
                        // finished.
                        remainder = ~tail + tail * 2;
                        long current = tail;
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
                case 1548321255:
                    {
                        int length = data.length;
                        int rest = 0 - (0 - data.length % 4);
                        // The left side equals length - length % 4, so the next state depends on
                        // whether data holds at least one whole four-byte word.
                        if ((length & ~rest) - (~length & rest) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        // target and keyBytes alias the caller's arrays, so every later write
                        // lands directly in data and key.
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            // Reached only from the two blocks that break instead of continuing.
            state = -1138188205;
        }
    }

    public final PublicKey getPublicKey() {
        HashedPreferenceStore store = this.store;
        byte[] key = {};
        decode(key, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // A missing name means no key has been stored, and null lets callers tell that apart from
        // a key.
        if (!store.contains(new String(key, charset).intern())) {
            return null;
        }

        byte[] encodedKey = {};
        decode(encodedKey, new byte[]{});
        // Decoded before the try, so malformed Base64 text raises IllegalArgumentException to the
        // caller instead of producing null.
        final byte[] decodedKey = Base64.decode(store.getString(new String(encodedKey, charset).intern()), Base64.NO_WRAP);
        try {
            byte[] algorithm = {};
            decode(algorithm, new byte[]{});
            final KeyFactory factory = KeyFactory.getInstance(new String(algorithm, charset).intern());
            return factory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (Exception e) {
            return null;
        }
    }

    public final void storePublicKey(PublicKey key) {
        // getEncoded gives the key's standard encoding, which getPublicKey reads back through
        // X509EncodedKeySpec; NO_WRAP keeps it on one line to match the NO_WRAP decode. A null key
        // throws before anything is stored.
        final String publicKeyBase64 = Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
        HashedPreferenceStore store = this.store;
        byte[] name = {};
        decode(name, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // Overwrites any key stored earlier under this name.
        store.putString(new String(name, charset).intern(), publicKeyBase64);
    }
}
