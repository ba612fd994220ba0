/*
 * Builds a JSON object holding account details on top of ReportBuilder's output, and supplies a
 * routine that changes byte arrays in place to produce map keys and constant values. The
 * constructor stores the session, payload wrapper, device object and label, and toJson reads all
 * of them later. The session, wrapper and device are dereferenced there, so toJson throws if any
 * of them is null. toJson first asks the superclass for its object, adds a nested object built
 * from the session's account holder, then appends top-level entries. Every key comes from running
 * decodeString or ByteDecoder.decode over a byte array and interning the UTF-8 result.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import arith.ArithOps;
import bitwise.BitMixer;
import com.mitevel.falcon.PayloadWrapper;
import destination.DestinationData;
import encoding.IndexOps;
import indexing.IndexMixer;
import logic.LogicOps;
import sizing.SizeMath;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequestBase extends ReportBuilder {
    /**
     * Also passed to the superclass; toJson reads its name and its accountHolder, which it casts
     * to DestinationData.
     */
    public final AuthSession context2;
    /**
     * toJson casts its target to DeviceSecurityInfo and serializes it through
     * TelemetryJson.toJson.
     */
    public final PayloadWrapper session;
    public final com.bumptech.glide.f_2 device;
    /**
     * Written unchanged as the final top-level entry in toJson.
     */
    public final String label;

    static {
        byte[] keyBytes0 = {};
        decodeString(keyBytes0, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(keyBytes0, charset).intern();
        byte[] keyBytes1 = {};
        decodeString(keyBytes1, new byte[]{});
        new String(keyBytes1, charset).intern();
        byte[] keyBytes2 = {};
        decodeString(keyBytes2, new byte[]{});
        new String(keyBytes2, charset).intern();
        byte[] keyBytes3 = {};
        decodeString(keyBytes3, new byte[]{});
        new String(keyBytes3, charset).intern();
        byte[] keyBytes4 = {};
        decodeString(keyBytes4, new byte[]{});
        new String(keyBytes4, charset).intern();
        byte[] keyBytes5 = {};
        decodeString(keyBytes5, new byte[]{});
        new String(keyBytes5, charset).intern();
        byte[] keyBytes6 = {};
        decodeString(keyBytes6, new byte[]{});
        new String(keyBytes6, charset).intern();
        byte[] keyBytes7 = {};
        decodeString(keyBytes7, new byte[]{});
        new String(keyBytes7, charset).intern();
        byte[] keyBytes8 = {};
        decodeString(keyBytes8, new byte[]{});
        new String(keyBytes8, charset).intern();
    }

    /**
     * Hands context2 and enabled to ReportBuilder first, then keeps the remaining arguments for
     * toJson without checking them.
     */
    public JsonRequestBase(AuthSession context2, PayloadWrapper session, com.bumptech.glide.f_2 device, String label, boolean enabled) {
        super(context2, enabled);
        this.context2 = context2;
        this.session = session;
        this.device = device;
        this.label = label;
    }

    /**
     * Transforms {@code data} in place with {@code key} before it is read as a UTF-8 string.
     * The work is driven by a flattened state machine.
     */
    public static void decodeString(byte[] data, byte[] key) {
        // All working state lives in these locals; the loop moves between switch cases instead of
        // nesting loops, and each case sets state to choose the next step.
        byte[] target = data;
        byte[] keyBuffer = null;
        int tailLength = 0;
        int offset = 0;
        int tailIndex = 0;
        int state = 1180709023;
        byte[] buffer = null;
        while (true) {
            // Each pass mixes state through fixed masks and BitMixer.combine to get the switch
            // key, so the values stored in state are not case labels themselves.
            int shifted = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int high = state >>> 8;
            int flag = 1;
            int mixed = BitMixer.combine(high, shifted, 1, -1 - high | -1 - shifted);
            int salted = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            int nextState = 1565752577;
            // Default successor: a case that continues without assigning state, and any unmatched
            // key, resume from this value.
            state = 1621215041;
            switch (salted - 814310662 - (salted & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        // Copies tailLength into tailIndex before the byte-by-byte tail pass; the
                        // key read below needs keyBuffer to reach index length minus tailLength.
                        int length = buffer.length;
                        int tail = 0 - (0 - tailLength);
                        double probe = (byte) keyBuffer[(length & ~tail) * 2 - (length ^ tail)];
                        if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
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
                        tailIndex = tailLength;
                        continue;
                    }
                case -870579640:
                    {
                        // For a 4-aligned offset, index3 and index2 work out to offset+3 and
                        // offset+2; index1 comes from IndexMixer.offset, and the byte at offset is
                        // the lowest byte of the assembled word.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBuffer[index3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBuffer[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0xb46b5cf6 | ~keyMid | keyHigh) - (keyMid & 0xb46b5cf6 | keyHigh));
                        int index1 = IndexMixer.offset(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keyByte1 = keyBuffer[index1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyBuffer[offset] & 0xff;
                        int keyWord = (keyLow + keyUpper - (keyLow & keyUpper) & ~keyByte0) + keyByte0;
                        byte dataByte3 = (byte) buffer[index3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = buffer[index2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataMid | 0xaf2f3113)) - (dataMid & 0xaf2f3113 | dataHigh));
                        int dataByte1 = buffer[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = BitMixer.combine(dataLow, dataUpper, 1, -1 - dataLow | -1 - dataUpper);
                        int dataWord = dataPartial - 1 - (~(buffer[offset] & 0xff) | dataPartial);
                        double keyValue = keyWord;
                        // An ordered comparison with NaN is always false, so the ternary yields 1,
                        // and 1 >>> 31 is 0: the key word is not shifted.
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        // (x ^ c) + (x & c) * 2 equals x + c, so keySalted is the key word plus
                        // the fixed constant, with 32-bit wraparound.
                        int keySalted = (keyShifted ^ 0xe715d017) + (keyShifted & 0xe715d017) * 2;
                        // a + b - 2 * (a & b) equals a ^ b, so the data word is XORed with the
                        // salted key word; for example, 0x0F and 0x03 give 0x0C.
                        int word = keySalted + dataWord - (keySalted & dataWord) * 2;
                        // Stores the result back little-endian in the same four positions,
                        // overwriting the input word.
                        buffer[offset] = (byte) word;
                        buffer[index1] = (byte) (word >>> 8);
                        buffer[index2] = (byte) (word >>> 16);
                        buffer[index3] = (byte) (word >>> 24);
                        // (x ^ 4) + (x & 4) * 2 is x + 4, which advances one word.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int tailSize = SizeMath.tail(buffer.length);
                        long position = offset;
                        // (a & ~b) * 2 - (a ^ b) is a - b, so limit is the length minus
                        // SizeMath.tail; another word is processed only while offset stays
                        // strictly below it.
                        long limit = (length & ~tailSize) * 2 - (length ^ tailSize);
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // The tail is the 0 to 3 bytes after the last whole word; for example, a
                        // length of 10 gives 2.
                        tailLength = buffer.length % 4;
                        long remaining = tailLength;
                        long one = 1;
                        // below is 1 only when no tail bytes remain, that is, when the length is a
                        // multiple of 4; otherwise break moves control to the state set after the
                        // switch.
                        int below = (remaining < one ? -1 : remaining == one ? 0 : 1) >>> 31 & 1;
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
                        int length = buffer.length;
                        int negatedIndex = 0 - tailIndex;
                        int keyIndex = ArithOps.merge(length & 2 | LogicOps.blend(negatedIndex, length), negatedIndex * 3);
                        byte current = keyBuffer[keyIndex];
                        int length1 = buffer.length;
                        int restoredIndex = 0 - negatedIndex;
                        int combined = restoredIndex | length1;
                        byte other = keyBuffer[IndexOps.resolve(restoredIndex, 2, combined, length1 ^ restoredIndex ^ combined)];
                        // (x ^ y) + 2 * (x & y) is x + y, so the key byte at keyIndex becomes its
                        // 8-bit wrapping sum with another key byte; helper mixes of the buffer
                        // length and tailIndex choose both indices.
                        keyBuffer[keyIndex] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    // The only return in the method; it produces no value, and the result is the
                    // modified data array.
                    return;
                case 975213712:
                    {
                        int length = buffer.length;
                        int negatedIndex = 0 - tailIndex;
                        int length1 = buffer.length;
                        int inverted = ~negatedIndex;
                        byte dataByte = buffer[(length1 | negatedIndex) - (0xd8e528c6 & inverted & length1) + ((negatedIndex | 0xd8e528c6) & length1)];
                        int length2 = buffer.length;
                        byte keyByte = keyBuffer[(length2 ^ inverted) + (length2 | negatedIndex) * 2 + 1];
                        // (length | -t) * 2 - (length ^ -t) is length - tailIndex, and (k - d) + 2
                        // * (~k & d) equals k ^ d, so one tail byte is XORed with a key byte.
                        buffer[(length | negatedIndex) * 2 - (length ^ negatedIndex)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // ~t + 2t is t - 1, so tailLength drops by one for each tail byte; the
                        // tail pass ends once tailIndex falls below 2.
                        tailLength = ~tailIndex + tailIndex * 2;
                        long position = tailIndex;
                        long two = 2;
                        int below = (position < two ? -1 : position == two ? 0 : 1) >>> 31 & 1;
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
                        int tail = 0 - (0 - data.length % 4);
                        // (a & ~b) - (~a & b) equals a - b, so the branch depends on whether data
                        // holds at least one whole 4-byte word; a length of 3 gives 0, and a
                        // length of 9 gives 8.
                        if ((length & ~tail) - (~length & tail) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        // Binds the caller's arrays without copying them and resets offset to the
                        // first word.
                        keyBuffer = key;
                        buffer = target;
                        offset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            // Shared successor for the cases that leave the switch with break instead of continue.
            state = -1138188205;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Starts from the superclass's object, so the entries below are added to it and replace
        // any existing entry with the same key.
        JSONObject result = super.toJson();
        byte[] bodyKeyBytes = {};
        decodeString(bodyKeyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String bodyKey = new String(bodyKeyBytes, charset).intern();
        int marker = ByteDecoder.marker;
        // Nested object for the account holder's fields; it is attached to result only after all
        // of them are set.
        JSONObject bodyJson = new JSONObject();
        byte[] userIdKeyBytes = {};
        ByteDecoder.decode(userIdKeyBytes, new byte[]{});
        String userIdKey = new String(userIdKeyBytes, charset).intern();
        AuthSession authSession = this.context2;
        // A holder that is not a DestinationData throws ClassCastException here.
        bodyJson.put(userIdKey, (String) ((DestinationData) authSession.accountHolder).userId);
        DestinationData holder = (DestinationData) authSession.accountHolder;
        String[] ids = (String[]) holder.ids;
        int length = ids.length;
        int i = 1;
        // With no ids nothing is written; the first id gets its own entry, and any further ids go
        // into a JSONArray in order, so three ids give one entry plus an array of the last two.
        if (length >= 1) {
            byte[] firstIdKeyBytes = {};
            ByteDecoder.decode(firstIdKeyBytes, new byte[]{});
            bodyJson.put(new String(firstIdKeyBytes, charset).intern(), ids[0]);
            if (ids.length > 1) {
                JSONArray otherIds = new JSONArray();
                for (; i < ids.length; i++) {
                    otherIds.put(ids[i]);
                }
                byte[] otherIdsKeyBytes = {};
                ByteDecoder.decode(otherIdsKeyBytes, new byte[]{});
                bodyJson.put(new String(otherIdsKeyBytes, charset).intern(), otherIds);
            }
        }
        String nickname = (String) holder.nickname;
        // A missing nickname is written as an empty string, so this entry is always present.
        String nicknameValue = nickname == null ? "" : nickname;
        byte[] nicknameKeyBytes = {};
        ByteDecoder.decode(nicknameKeyBytes, new byte[]{});
        String nicknameKey = new String(nicknameKeyBytes, charset).intern();
        bodyJson.put(nicknameKey, nicknameValue);
        String email = (String) holder.email;
        // A null email is replaced by a decoded fallback value rather than being left out.
        if (email == null) {
            byte[] defaultEmailBytes = {};
            ByteDecoder.decode(defaultEmailBytes, new byte[]{});
            email = new String(defaultEmailBytes, charset).intern();
        }
        byte[] emailKeyBytes = {};
        ByteDecoder.decode(emailKeyBytes, new byte[]{});
        String emailKey = new String(emailKeyBytes, charset).intern();
        bodyJson.put(emailKey, email);
        result.put(bodyKey, bodyJson);
        byte[] targetKeyBytes = {};
        decodeString(targetKeyBytes, new byte[]{});
        // The payload wrapper's target must be a DeviceSecurityInfo, and TelemetryJson.toJson
        // builds the value of this entry from it.
        result.put(new String(targetKeyBytes, charset).intern(), TelemetryJson.toJson((DeviceSecurityInfo) this.session.target));
        byte[] deviceKeyBytes = {};
        decodeString(deviceKeyBytes, new byte[]{});
        // The value comes from the device object given to the constructor.
        result.put(new String(deviceKeyBytes, charset).intern(), this.device.b());
        byte[] nameKeyBytes = {};
        decodeString(nameKeyBytes, new byte[]{});
        result.put(new String(nameKeyBytes, charset).intern(), (String) authSession.name);
        byte[] constantKeyBytes = {};
        decodeString(constantKeyBytes, new byte[]{});
        String constantKey = new String(constantKeyBytes, charset).intern();
        byte[] constantValueBytes = {};
        decodeString(constantValueBytes, new byte[]{});
        // Both the key and the value are decoded, so this entry does not depend on instance state.
        result.put(constantKey, new String(constantValueBytes, charset).intern());
        byte[] localeKeyBytes = {};
        decodeString(localeKeyBytes, new byte[]{});
        // locale is read from the same holder as the nested fields.
        result.put(new String(localeKeyBytes, charset).intern(), (String) holder.locale);
        byte[] emptyKeyBytes = {};
        decodeString(emptyKeyBytes, new byte[]{});
        Object noValue = null;
        // In org.json, putting a null value removes any entry under that key rather than storing
        // JSON null.
        result.put(new String(emptyKeyBytes, charset).intern(), noValue);
        byte[] secondConstantKeyBytes = {};
        decodeString(secondConstantKeyBytes, new byte[]{});
        String secondConstantKey = new String(secondConstantKeyBytes, charset).intern();
        byte[] secondConstantValueBytes = {};
        decodeString(secondConstantValueBytes, new byte[]{});
        result.put(secondConstantKey, new String(secondConstantValueBytes, charset).intern());
        byte[] labelKeyBytes = {};
        decodeString(labelKeyBytes, new byte[]{});
        result.put(new String(labelKeyBytes, charset).intern(), label);
        return result;
    }
}
