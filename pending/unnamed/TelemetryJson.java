/*
 * Serializes a DeviceSecurityInfo into a JSONObject: each key name comes from running a byte array
 * through descramble and reading it as UTF-8, while the values come from the info object's fields,
 * its keyguard holder and its biometrics state. The static block and toJson decode the same
 * sixteen keys in the same order, and because both intern the result, toJson's keys resolve to the
 * pooled instances made at class load. Six of the signals go into a nested object, which is added
 * under its own key before the last top-level signal. descramble is a state machine that rewrites
 * its data array in place, first in whole 4-byte words and then in leftover bytes.
 */
package unnamed;

import android.app.KeyguardManager;

import bits.BitMixer;
import com.mitevel.falcon.AppContext;
import indices.IndexAdder;
import masks.MaskMixer;
import offsets.IndexMath;
import app.crypto.BitOps;
import sizes.SizeAligner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for converting DeviceSecurityInfo into JSON representation
 */
public abstract class TelemetryJson {

    // Decodes and interns the JSON key strings up front.
    static {
        byte[] lockKeyBytes = {};
        // Every key is decoded the same way: descramble rewrites the array in place and the bytes
        // are read as UTF-8; the interned strings are discarded here, so only their entries in the
        // string pool remain.
        descramble(lockKeyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(lockKeyBytes, charset).intern();
        byte[] stateKeyBytes = {};
        descramble(stateKeyBytes, new byte[]{});
        new String(stateKeyBytes, charset).intern();
        byte[] statusKeyBytes = {};
        descramble(statusKeyBytes, new byte[]{});
        new String(statusKeyBytes, charset).intern();
        byte[] thirdDeviceSignalKeyBytes = {};
        descramble(thirdDeviceSignalKeyBytes, new byte[]{});
        new String(thirdDeviceSignalKeyBytes, charset).intern();
        byte[] firstDeviceSignalKeyBytes = {};
        descramble(firstDeviceSignalKeyBytes, new byte[]{});
        new String(firstDeviceSignalKeyBytes, charset).intern();
        byte[] secondDeviceSignalKeyBytes = {};
        descramble(secondDeviceSignalKeyBytes, new byte[]{});
        new String(secondDeviceSignalKeyBytes, charset).intern();
        byte[] fourthDeviceSignalKeyBytes = {};
        descramble(fourthDeviceSignalKeyBytes, new byte[]{});
        new String(fourthDeviceSignalKeyBytes, charset).intern();
        byte[] fifthDeviceSignalKeyBytes = {};
        descramble(fifthDeviceSignalKeyBytes, new byte[]{});
        new String(fifthDeviceSignalKeyBytes, charset).intern();
        byte[] firstNestedSignalKeyBytes = {};
        descramble(firstNestedSignalKeyBytes, new byte[]{});
        new String(firstNestedSignalKeyBytes, charset).intern();
        byte[] secondNestedSignalKeyBytes = {};
        descramble(secondNestedSignalKeyBytes, new byte[]{});
        new String(secondNestedSignalKeyBytes, charset).intern();
        byte[] thirdNestedSignalKeyBytes = {};
        descramble(thirdNestedSignalKeyBytes, new byte[]{});
        new String(thirdNestedSignalKeyBytes, charset).intern();
        byte[] fourthNestedSignalKeyBytes = {};
        descramble(fourthNestedSignalKeyBytes, new byte[]{});
        new String(fourthNestedSignalKeyBytes, charset).intern();
        byte[] fifthNestedSignalKeyBytes = {};
        descramble(fifthNestedSignalKeyBytes, new byte[]{});
        new String(fifthNestedSignalKeyBytes, charset).intern();
        byte[] sixthNestedSignalKeyBytes = {};
        descramble(sixthNestedSignalKeyBytes, new byte[]{});
        new String(sixthNestedSignalKeyBytes, charset).intern();
        byte[] rooterKeyBytes = {};
        descramble(rooterKeyBytes, new byte[]{});
        new String(rooterKeyBytes, charset).intern();
        byte[] sixthDeviceSignalKeyBytes = {};
        descramble(sixthDeviceSignalKeyBytes, new byte[]{});
        new String(sixthDeviceSignalKeyBytes, charset).intern();
    }

    /**
     * Builds a new JSONObject on each call; a JSONException from put goes to the caller, and a
     * null securityInfo or statusHolder fails with NullPointerException when its fields are read.
     */
    public static JSONObject toJson(DeviceSecurityInfo securityInfo) throws JSONException {
        JSONObject json = new JSONObject();

        byte[] lockKeyBytes = {};
        descramble(lockKeyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String lockKey = new String(lockKeyBytes, charset).intern();
        // The lock entry has three outcomes: one value when the keyguard holder is absent, one
        // when KeyguardManager.isDeviceSecure reports a PIN, pattern, password or locked SIM, and
        // one otherwise; the cast throws ClassCastException if keyguardService holds anything but
        // a KeyguardManager.
        AppContext keyguardHolder = securityInfo.keyguardHolder;
        String lockValue;
        if (keyguardHolder == null) {
            byte[] valueBytes = {};
            // Values are decoded with DeviceSecurityInfo.descramble, not with this class's method,
            // while every key uses this class's method.
            DeviceSecurityInfo.descramble(valueBytes, new byte[]{});
            lockValue = new String(valueBytes, charset);
        } else if (((KeyguardManager) keyguardHolder.keyguardService).isDeviceSecure()) {
            byte[] valueBytes = {};
            DeviceSecurityInfo.descramble(valueBytes, new byte[]{});
            lockValue = new String(valueBytes, charset);
        } else {
            byte[] valueBytes = {};
            DeviceSecurityInfo.descramble(valueBytes, new byte[]{});
            lockValue = new String(valueBytes, charset);
        }
        json.put(lockKey, lockValue.intern());

        byte[] stateKeyBytes = {};
        descramble(stateKeyBytes, new byte[]{});
        String stateKey = new String(stateKeyBytes, charset).intern();
        // Stays null when biometrics is absent or getState throws SecurityException;
        // JSONObject.put with a null value removes the name, so in those cases the state entry is
        // left out of the result.
        String vBSMetaState = null;
        if (null != securityInfo.biometrics) {
            try {
                // State codes map to four values: 0 has its own, 1 and 12 share one, 11 has its
                // own, and every other code falls to the default.
                switch (securityInfo.biometrics.getState()) {
                    case 0: {
                        byte[] valueBytes = {};
                        DeviceSecurityInfo.descramble(valueBytes, new byte[]{});
                        vBSMetaState = new String(valueBytes, charset).intern();
                        break;
                    }
                    case 1:
                    case 12: {
                        byte[] valueBytes = {};
                        DeviceSecurityInfo.descramble(valueBytes, new byte[]{});
                        vBSMetaState = new String(valueBytes, charset).intern();
                        break;
                    }
                    case 11: {
                        byte[] valueBytes = {};
                        DeviceSecurityInfo.descramble(valueBytes, new byte[]{});
                        vBSMetaState = new String(valueBytes, charset).intern();
                        break;
                    }
                    default: {
                        byte[] valueBytes = {};
                        DeviceSecurityInfo.descramble(valueBytes, new byte[]{});
                        vBSMetaState = new String(valueBytes, charset).intern();
                    }
                }
            } catch (SecurityException ignored) {
            }
        }
        json.put(stateKey, vBSMetaState);

        byte[] statusKeyBytes = {};
        descramble(statusKeyBytes, new byte[]{});
        // The value's toString is stored rather than the object, so getValue must not return null
        // here.
        json.put(new String(statusKeyBytes, charset).intern(), securityInfo.statusHolder.getValue().toString());
        byte[] thirdDeviceSignalKeyBytes = {};
        descramble(thirdDeviceSignalKeyBytes, new byte[]{});
        json.put(new String(thirdDeviceSignalKeyBytes, charset).intern(), securityInfo.thirdDeviceSignal);
        byte[] firstDeviceSignalKeyBytes = {};
        descramble(firstDeviceSignalKeyBytes, new byte[]{});
        json.put(new String(firstDeviceSignalKeyBytes, charset).intern(), securityInfo.firstDeviceSignal);
        byte[] secondDeviceSignalKeyBytes = {};
        descramble(secondDeviceSignalKeyBytes, new byte[]{});
        json.put(new String(secondDeviceSignalKeyBytes, charset).intern(), securityInfo.secondDeviceSignal);
        byte[] fourthDeviceSignalKeyBytes = {};
        descramble(fourthDeviceSignalKeyBytes, new byte[]{});
        json.put(new String(fourthDeviceSignalKeyBytes, charset).intern(), securityInfo.fourthDeviceSignal);
        byte[] fifthDeviceSignalKeyBytes = {};
        descramble(fifthDeviceSignalKeyBytes, new byte[]{});
        json.put(new String(fifthDeviceSignalKeyBytes, charset).intern(), securityInfo.fifthDeviceSignal);

        // The nested object is filled with all six nested signals before it is put under its key.
        final JSONObject rooter = new JSONObject();
        byte[] firstNestedSignalKeyBytes = {};
        descramble(firstNestedSignalKeyBytes, new byte[]{});
        rooter.put(new String(firstNestedSignalKeyBytes, charset).intern(), securityInfo.firstNestedSignal);
        byte[] secondNestedSignalKeyBytes = {};
        descramble(secondNestedSignalKeyBytes, new byte[]{});
        rooter.put(new String(secondNestedSignalKeyBytes, charset).intern(), securityInfo.secondNestedSignal);
        byte[] thirdNestedSignalKeyBytes = {};
        descramble(thirdNestedSignalKeyBytes, new byte[]{});
        rooter.put(new String(thirdNestedSignalKeyBytes, charset).intern(), securityInfo.thirdNestedSignal);
        byte[] fourthNestedSignalKeyBytes = {};
        descramble(fourthNestedSignalKeyBytes, new byte[]{});
        rooter.put(new String(fourthNestedSignalKeyBytes, charset).intern(), securityInfo.fourthNestedSignal);
        byte[] fifthNestedSignalKeyBytes = {};
        descramble(fifthNestedSignalKeyBytes, new byte[]{});
        rooter.put(new String(fifthNestedSignalKeyBytes, charset).intern(), securityInfo.fifthNestedSignal);
        byte[] sixthNestedSignalKeyBytes = {};
        descramble(sixthNestedSignalKeyBytes, new byte[]{});
        rooter.put(new String(sixthNestedSignalKeyBytes, charset).intern(), securityInfo.sixthNestedSignal);
        byte[] rooterKeyBytes = {};
        descramble(rooterKeyBytes, new byte[]{});
        json.put(new String(rooterKeyBytes, charset).intern(), rooter);

        byte[] sixthDeviceSignalKeyBytes = {};
        descramble(sixthDeviceSignalKeyBytes, new byte[]{});
        // This signal goes in last, after the nested object, matching its position in the static
        // block.
        json.put(new String(sixthDeviceSignalKeyBytes, charset).intern(), securityInfo.sixthDeviceSignal);

        return json;
    }

    /**
     * Unscrambles {@code data} in place with {@code key}; the key array is changed as well.
     */
    public static void descramble(byte[] data, byte[] key) {
        // source is bound to buffer only in the entry step, which also sets keyBytes and offset;
        // until then buffer and keyBytes stay null.
        byte[] source = data;
        byte[] keyBytes = null;
        int remaining = 0;
        int offset = 0;
        int tailIndex = 0;
        // state picks the next step: each pass scrambles it through fixed bit arithmetic and
        // BitMixer.combine, and the switch branches on that result, so the constants assigned to
        // state inside each case are what chain the steps together.
        int state = 1180709023;
        byte[] buffer = null;
        while (true) {
            int masked = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int flag = 1;
            int mixed = BitMixer.combine(shifted, masked, 1, -1 - shifted | -1 - masked);
            int scrambled = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            // These two are reset on every pass, so a case that continues without assigning state
            // carries on from 1621215041, and nextState is the value case -2000520841 hands on.
            int nextState = 1565752577;
            state = 1621215041;
            switch (scrambled - 814310662 - (scrambled & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = buffer.length;
                        int tailCount = 0 - (0 - remaining);
                        double keyValue = (byte) keyBytes[(length & ~tailCount) * 2 - (length ^ tailCount)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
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
                        // tailIndex takes the count of tail bytes still to handle; the key-update
                        // and tail-byte steps read it.
                        tailIndex = remaining;
                        continue;
                    }
                case -870579640:
                    {
                        // offset starts at 0 and grows by 4, so it is always a multiple of 4 here
                        // and index3 and index2 work out to offset + 3 and offset + 2; key must be
                        // at least as long as data or these reads throw.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyTopByte = (byte) keyBytes[index3];
                        int keyTop = (keyTopByte & 0x1000000) * (keyTopByte | 0x1000000)
                                + (keyTopByte & 0xfeffffff) * (~keyTopByte & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyThird = keyBytes[index2] & 0xff;
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = ~((0xb46b5cf6 | ~keyThirdShifted | keyTop) - (keyThirdShifted & 0xb46b5cf6 | keyTop));
                        int index1 = MaskMixer.combine(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keySecond = keyBytes[index1] & 0xff;
                        int keySecondShifted = keySecond * (~keySecond & 0x100);
                        int keyLow = keyBytes[offset] & 0xff;
                        // Joins the key bytes into one int, with the byte at offset as the lowest
                        // part.
                        int keyWord = (keySecondShifted + keyUpper - (keySecondShifted & keyUpper) & ~keyLow) + keyLow;
                        byte dataTopByte = (byte) buffer[index3];
                        int dataTop = (dataTopByte & 0x1000000) * (dataTopByte | 0x1000000)
                                + (0xfeffffff & dataTopByte) * (~dataTopByte & 0x1000000);
                        int dataThird = buffer[index2] & 0xff;
                        int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                        int dataUpper = ~((dataTop | (~dataThirdShifted | 0xaf2f3113)) - (dataThirdShifted & 0xaf2f3113 | dataTop));
                        int dataSecond = buffer[index1] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataMixed = BitMixer.combine(dataSecondShifted, dataUpper, 1, -1 - dataSecondShifted | -1 - dataUpper);
                        int dataWord = dataMixed - 1 - (~(buffer[offset] & 0xff) | dataMixed);
                        double keyValue = keyWord;
                        // Every comparison with NaN is false, so the comparison yields 1, the
                        // shift count is 1 >>> 31, which is 0, and keyShifted equals keyWord.
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        // (x ^ c) + (x & c) * 2 equals x + c, and a + b - (a & b) * 2 equals a ^
                        // b, so the stored word is (keyWord + 0xe715d017) ^ dataWord; for keyWord
                        // 1 and dataWord 0x10 that gives 0xe715d018 ^ 0x10 = 0xe715d008.
                        int keyAdjusted = (keyShifted ^ 0xe715d017) + (keyShifted & 0xe715d017) * 2;
                        int result = keyAdjusted + dataWord - (keyAdjusted & dataWord) * 2;
                        // The word is written back lowest byte first, at offset through index3.
                        buffer[offset] = (byte) result;
                        buffer[index1] = (byte) (result >>> 8);
                        buffer[index2] = (byte) (result >>> 16);
                        buffer[index3] = (byte) (result >>> 24);
                        // (offset ^ 4) + (offset & 4) * 2 equals offset + 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int tailLength = SizeAligner.tailOf(buffer.length);
                        long position = offset;
                        // (length & ~t) * 2 - (length ^ t) equals length - t, so the word loop
                        // repeats while offset is below length minus SizeAligner.tailOf(length).
                        long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Counts the bytes after the last whole word; with none the step jumps to
                        // 986083301, otherwise the break sends the loop to -1138188205 to begin
                        // the tail.
                        remaining = buffer.length % 4;
                        long current = remaining;
                        long bound = 1;
                        int isLess = (current < bound ? -1 : current == bound ? 0 : 1) >>> 31 & 1;
                        if (isLess != 0) {
                            state = 986083301;
                        }
                        if (isLess != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int length = buffer.length;
                        int negativeTail = 0 - tailIndex;
                        // Updates one key byte in place: (a ^ b) + 2 * (a & b) equals a + b, so
                        // the byte at keyIndex becomes itself plus the byte found through
                        // IndexMath.offset, wrapped to a byte; this is how descramble changes the
                        // caller's key array.
                        int keyIndex = IndexAdder.add(length & 2 | BitOps.merge(negativeTail, length), negativeTail * 3);
                        byte keyByte = keyBytes[keyIndex];
                        int otherLength = buffer.length;
                        int positiveTail = 0 - negativeTail;
                        int combined = positiveTail | otherLength;
                        byte otherByte = keyBytes[IndexMath.offset(positiveTail, 2, combined, otherLength ^ positiveTail ^ combined)];
                        keyBytes[keyIndex] = (byte) ((byte) (otherByte ^ keyByte) + (byte) ((byte) 2 * (byte) (otherByte & keyByte)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    // This is the only return in the loop, so every run of descramble ends through
                    // this case.
                    return;
                case 975213712:
                    {
                        int length = buffer.length;
                        int negativeTail = 0 - tailIndex;
                        int readLength = buffer.length;
                        int invertedTail = ~negativeTail;
                        // The read index, the key index and the write index all reduce to length -
                        // tailIndex, and (k - d) + 2 * (~k & d) equals k ^ d, so the step XORs one
                        // trailing byte with the key byte at the same position.
                        byte dataByte = buffer[(readLength | negativeTail) - (0xd8e528c6 & invertedTail & readLength)
                                + ((negativeTail | 0xd8e528c6) & readLength)];
                        int keyLength = buffer.length;
                        byte keyByte = keyBytes[(keyLength ^ invertedTail) + (keyLength | negativeTail) * 2 + 1];
                        buffer[(length | negativeTail) * 2 - (length ^ negativeTail)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // ~t + t * 2 equals t - 1, so remaining drops by one for case -2000520841
                        // to copy into tailIndex; for a 6-byte array with tailIndex 2, byte 4 is
                        // handled and remaining becomes 1; when tailIndex is below 2 the step
                        // jumps to 986083301.
                        remaining = ~tailIndex + tailIndex * 2;
                        long current = tailIndex;
                        long bound = 2;
                        int isLess = (current < bound ? -1 : current == bound ? 0 : 1) >>> 31 & 1;
                        if (isLess != 0) {
                            state = 986083301;
                        }
                        if (isLess != 0) {
                            continue;
                        }
                        break;
                    }
                // Entry step: it binds key and data, resets offset and takes the word loop only
                // when data holds at least four bytes, since (length & ~t) - (~length & t) is
                // length minus length % 4; a 3-byte array gives 0 and skips straight to the other
                // branch.
                case 1548321255:
                    {
                        int length = data.length;
                        int tailCount = 0 - (0 - data.length % 4);
                        if ((length & ~tailCount) - (~length & tailCount) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        keyBytes = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                default:
                    // Values with no case loop again, with state already reset to 1621215041.
                    continue;
            }
            // Only the breaks in the two tail-count checks reach this line.
            state = -1138188205;
        }
    }
}
