/*
 * Queues JSON requests and, on a background thread, serialises each one, adds an optional
 * digest-based token and optional credentials taken from a fresh DeviceFingerprint, and hands
 * everything to a native call. The constructor starts a single-thread scheduler that runs
 * TokenChars in mode 0, and that task drains queue through processMessage. Before sending, each
 * string is XOR-encoded with a random key pair. A native library is loaded when the class
 * initialises, so it is present before send reaches Natives. decodeBytes rebuilds byte arrays in
 * place, and the library name, digest algorithm and token prefix are read from its output.
 */
package unnamed;

import android.util.Base64;

import com.aheaditec.talsec_security.security.Natives;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import arith.BitMath;
import auth.Credentials;
import bitops.BitMasker;
import indexing.ArrayMath;
import app.pkginfo.NamedTextCipher;
import app.pkginfo.TextCipherHolder;
import results.ByteShifter;

public final class MessageDispatcher {
    public final DisclaimerSpec context;
    public final DeviceFingerprint config;
    public final String appId;
    /**
     * The scheduler thread in TokenChars reads and empties this list, so anything that adds to it
     * shares the list with that thread.
     */
    public final LinkedList<JsonRequestBase> queue;

    static {
        byte[] bytes = {};
        decodeBytes(bytes, new byte[]{});
        // The library name is the UTF-8 text of the bytes left in place by decodeBytes.
        System.loadLibrary(new String(bytes, StandardCharsets.UTF_8).intern());
    }

    public MessageDispatcher(DisclaimerSpec disclaimerSpec, String str, DeviceFingerprint talsecConfig) {
        this.queue = new LinkedList<>();
        this.appId = str;
        this.config = talsecConfig;
        this.context = disclaimerSpec;
        ScheduledExecutorService scheduledExecutorServiceNewSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        TokenChars containmentChecker = new TokenChars(this, 0);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Runs start after one second and repeat every five. Under ScheduledExecutorService rules,
        // a run that takes longer delays the next one rather than overlapping it.
        scheduledExecutorServiceNewSingleThreadScheduledExecutor.scheduleAtFixedRate(containmentChecker, 1L, 5L, timeUnit);
    }

    public static void send(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        // Two fresh random bytes form the key pair for this call only, and both are passed to the
        // native call with the encoded values.
        byte b = (byte) new Random().nextInt(256);
        byte b2 = (byte) new Random().nextInt(256);
        // Arguments are reordered: str2, str3 and str4 come before the JSON text str. The sixth
        // slot is xorEncode(null), which is five zero bytes before encoding.
        Natives.a.d(xorEncode(str2, b, b2), xorEncode(str3, b, b2), xorEncode(str4, b, b2), xorEncode(str, b, b2), xorEncode(str5, b, b2), xorEncode(null, b, b2), xorEncode(str6, b, b2), xorEncode(str7, b, b2), b, b2);
    }

    // Decodes newTarget in place with the key bytes in append; the work runs as a flattened state machine.
    public static void decodeBytes(byte[] newTarget, byte[] append) {
        byte[] source = newTarget;
        byte[] key = null;
        int tailIndex = 0;
        int wordIndex = 0;
        int nextTail = 0;
        // Every case assigns the next state, and the return case is the only exit from the loop.
        int state = -894652659;
        byte[] data = null;
        while (true) {
            // highBit, shifted, merged and mixed derive the switch selector from state by bit
            // arithmetic.
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = shifted + highBit - (shifted & highBit);
            int mixed = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;
            int hasWords = 1;
            int nextState = 145880015;
            state = 1298988808;
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                case -1970406716: {
                    // Rewrites a key byte from itself and the byte after it, at positions counted
                    // back from data.length by tailIndex.
                    int length = data.length;
                    int negIndex = 0 - tailIndex;
                    int notNegIndex = ~negIndex;
                    int position = (length | negIndex) - (0x23ed3929 & notNegIndex & length) + ((negIndex | 0x23ed3929) & length);
                    byte current = key[position];
                    int length1 = data.length;
                    byte following = key[(length1 ^ notNegIndex) + (negIndex | length1) * 2 + 1];
                    int negCurrent = (byte) 0 - (byte) current;
                    key[position] = (byte) ((byte) ((byte) 2 * (byte) (following & ~negCurrent)) - (byte) (following ^ negCurrent));
                    state = -34715366;
                    continue;
                }
                case -1882653318: {
                    // When wordIndex is a multiple of 4, ~wordIndex & 3 is 3, so index3 is
                    // wordIndex + 3. By the same reasoning index2 is wordIndex + 2.
                    int index3 = wordIndex - 1 - (wordIndex | 0xfffffffc);
                    byte keyByte3 = key[index3];
                    int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                    int index2 = wordIndex + 3 + (-1 - wordIndex | 0xfffffffd);
                    int keyByte2 = key[index2] & 0xff;
                    int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                    int keyHigh = ~((0x45bca602 | ~keyPart2 | keyPart3) - (keyPart2 & 0x45bca602 | keyPart3));
                    int index1 = BitMasker.mix(0x29123d34 & wordIndex, wordIndex, 1, 0x29123d35 & wordIndex);
                    int keyByte1 = key[index1] & 0xff;
                    int keyMid = (~keyHigh & keyByte1 * (~keyByte1 & 0x100)) + keyHigh;
                    // keyWord and dataWord each pack four bytes of key and data into one int.
                    int keyWord = keyMid - 1 - (~(key[wordIndex] & 0xff) | keyMid);
                    byte dataByte3 = data[index3];
                    int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                    int dataByte2 = data[index2] & 0xff;
                    int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                    int dataHigh = ~((dataPart3 | (~dataPart2 | 0xe56f6087)) - (dataPart2 & 0xe56f6087 | dataPart3));
                    int dataByte1 = data[index1] & 0xff;
                    int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                    int dataByte0 = data[wordIndex] & 0xff;
                    int dataWord = (dataPart1 + dataHigh - (dataPart1 & dataHigh) & ~dataByte0) + dataByte0;
                    double keyValue = keyWord;
                    // Any comparison with NaN is false, so the ternary gives 1, and 1 >>> 31 is 0.
                    // The shift is therefore by zero and shiftedKey equals keyWord.
                    int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    // a + b - 2(a & b) equals a ^ b, so combined is shiftedKey XOR dataWord.
                    int combined = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                    int decoded = 659933421 - (combined & 2 | -1983400303 - combined);
                    // The result goes back little-endian into the same four positions, so each
                    // word is replaced in place.
                    data[wordIndex] = (byte) decoded;
                    data[index1] = (byte) (decoded >>> 8);
                    data[index2] = (byte) (decoded >>> 16);
                    data[index3] = (byte) (decoded >>> 24);
                    // (w ^ 4) + 2(w & 4) equals w + 4, which moves to the next word.
                    wordIndex = (wordIndex ^ 4) + (wordIndex & 4) * 2;
                    int length = data.length;
                    int negRemainder = 0 - data.length % 4;
                    long position = wordIndex;
                    // limit is length minus length % 4. For example, 10 bytes give limit 8, so
                    // words start at 0 and 4 and the last two bytes are left for the tail steps.
                    long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
                    // -1 >>> 31 is 1, so more is 1 exactly when wordIndex < limit.
                    int more = 1 & (position < limit ? -1 : position == limit ? 0 : 1) >>> 31;
                    if (more != 0) {
                        state = 196573321;
                    } else {
                        state = 145880015;
                    }
                    if (more != 0) {
                        state = -826922365;
                    }
                    continue;
                }
                case -625567707:
                    return;
                case 172635213: {
                    int length = data.length;
                    int negTail = 0 - nextTail;
                    double tailByte = key[(length ^ negTail) + (length & negTail) * 2];
                    // Comparing with NaN yields 1, and 1 <= -1 is false, so this always takes the
                    // else branch.
                    if ((tailByte < Double.NaN ? -1 : tailByte == Double.NaN ? 0 : 1) <= -1) {
                        state = 196573321;
                    } else {
                        state = -34715366;
                    }
                    tailIndex = nextTail;
                    continue;
                }
                case 614184219: {
                    int length = data.length;
                    int negIndex = 0 - tailIndex;
                    int base = BitMath.combine(negIndex, length);
                    int length1 = data.length;
                    // Both indices reduce to data.length - tailIndex, and keyByte + dataByte -
                    // 2(keyByte & dataByte) is their XOR. The XOR is stored at the index that
                    // ArrayMath.offset computes.
                    byte dataByte = data[(length1 ^ negIndex) + (length1 & negIndex) * 2];
                    int length2 = data.length;
                    int posIndex = 0 - negIndex;
                    byte keyByte = key[(~posIndex & length2) * 2 - (length2 ^ posIndex)];
                    data[ArrayMath.offset(length & 2 | base, negIndex * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                            - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                    // The two constants share no bits and sum to -1, so this sum equals tailIndex
                    // - 1. For example, tailIndex 3 gives 2.
                    nextTail = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
                    long position = tailIndex;
                    long limit = 2;
                    // done is 1 when tailIndex is below 2.
                    int done = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (done != 0) {
                        state = 196573321;
                    }
                    if (done != 0) {
                        break;
                    }
                    continue;
                }
                case 835516413: {
                    int length = newTarget.length;
                    // The double negation leaves newTarget.length % 4.
                    int remainder = 0 - (0 - newTarget.length % 4);
                    // (a ^ b) - 2(~a & b) equals a - b, so this tests length - length % 4 <= 0. A
                    // 6-byte array gives 4 and has one word; a 3-byte array gives 0 and has none.
                    if ((length ^ remainder) - (~length & remainder) * 2 <= 0) {
                        hasWords = 0;
                    }
                    if (hasWords != 0) {
                        nextState = 196573321;
                    }
                    if (hasWords != 0) {
                        state = -826922365;
                    } else {
                        state = nextState;
                    }
                    // Key indices are computed from data.length, so key must be at least as long
                    // as data, or indexing throws ArrayIndexOutOfBoundsException.
                    key = append;
                    data = source;
                    wordIndex = 0;
                    continue;
                }
                case 1888416065: {
                    // The tail length is data.length % 4, so a remainder of 0 ends the tail work
                    // at once. For 7 bytes the remainder is 3, and tail positions start at 7 - 3 =
                    // 4.
                    nextTail = data.length % 4;
                    long remainder = nextTail;
                    long limit = 1;
                    int none = (remainder < limit ? -1 : remainder == limit ? 0 : 1) >>> 31 & 1;
                    if (none != 0) {
                        state = 196573321;
                    }
                    if (none != 0) {
                        break;
                    }
                    continue;
                }
                default:
                    state = 196573321;
                    continue;
            }
            state = -518432968;
        }
    }

    public static byte[] xorEncode(String str, byte b, byte b2) {
        // A null string is encoded as five zero bytes.
        byte[] bytes = str == null ? new byte[]{0, 0, 0, 0, 0} : str.getBytes(StandardCharsets.UTF_8);
        byte[] bArr = new byte[bytes.length + 1];
        // Each output byte is the plain byte XOR b2, while b accumulates the XOR of every plain
        // byte.
        for (int i = 0; i < bytes.length; i++) {
            byte b3 = bytes[i];
            b = (byte) (b ^ b3);
            bArr[i] = (byte) (b3 ^ b2);
        }
        // The extra last byte is that running XOR masked by b2. For "A" (0x41) with b 0x10 and b2
        // 0x05, the output is 0x44, then 0x51 ^ 0x05 = 0x54.
        bArr[bytes.length] = (byte) (b ^ b2);
        return bArr;
    }

    /**
     * Runs on the scheduler thread for each dequeued request. It sends only when hasValidConfig
     * holds, and a JSONException from toJson drops the request without sending.
     */
    public final void processMessage(JsonRequestBase jsonRequestBase) {
        try {
            // The cast to AppConfig throws ClassCastException for any other DisclaimerSpec, and
            // the catch below does not handle it.
            RemoteConfig RemoteConfig = ((AppConfig) this.context).remoteConfig;

            DeviceFingerprint talsecConfig = new DeviceFingerprint(RemoteConfig);
            String string = jsonRequestBase.toJson().toString();
            if (talsecConfig.hasValidConfig()) {
                String strConcat = null;
                // When the configuration is not ready, strConcat stays null and send encodes it as
                // five zero bytes.
                if (talsecConfig.isReady()) {
                    byte[] bArr = {};
                    decodeBytes(bArr, new byte[]{});
                    String str = new String(bArr, StandardCharsets.UTF_8).intern();
                    String strDigestToken = digestToken(string);

                    // If digestToken returns null, Java concatenation appends the text null after
                    // the prefix.
                    strConcat = str + strDigestToken;
                }
                Credentials talsecCredentials = (Credentials) talsecConfig.detailsHolder;
                String str2 = null;
                String str3 = null;
                // Without credentials, both values stay null and are encoded as five zero bytes
                // each.
                if (talsecCredentials != null) {
                    str2 = talsecCredentials.identifier;
                    str3 = talsecCredentials.secret;
                }
                send(string, talsecConfig.getRequestId(), talsecConfig.getSecondaryId(), strConcat, this.appId, str2, str3);
            }
        } catch (JSONException unused) {

        }
    }

    /**
     * Hashes the UTF-8 text with the algorithm named by the decoded bytes and Base64-encodes the
     * digest with flag 2 (NO_WRAP, no line breaks). It then passes the result to
     * computeDeviceSignature, and returns a string only when that call yields a NamedTextCipher.
     */
    public final String digestToken(String str) {
        String strEncodeToString;
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        try {
            byte[] bArr = {};
            decodeBytes(bArr,
                    new byte[]{});
            strEncodeToString = Base64.encodeToString(MessageDigest.getInstance(new String(bArr,
                    StandardCharsets.UTF_8).intern()).digest(bytes), 2);
        } catch (Exception e) {
            byte[] bArr2 = {};
            decodeBytes(bArr2,
                    new byte[]{});
            new String(bArr2,
                    StandardCharsets.UTF_8).intern();
            byte[] bArr3 = {};
            decodeBytes(bArr3,
                    new byte[]{});
            new String(bArr3,
                    StandardCharsets.UTF_8).intern();
            strEncodeToString = null;
        }

        if (strEncodeToString != null) {
            ByteShifter b = this.config.computeDeviceSignature(strEncodeToString);
            if (b instanceof NamedTextCipher) {
                return ((NamedTextCipher) b).value;
            } else if (b instanceof TextCipherHolder) {
                byte[] bArr4 = {};
                DeviceFingerprint.unmaskBytes(bArr4, new byte[]{});
                new String(bArr4, StandardCharsets.UTF_8).intern();
                byte[] bArr5 = {};
                DeviceFingerprint.unmaskBytes(bArr5, new byte[]{});
                new String(bArr5, StandardCharsets.UTF_8).intern();
                TextCipherHolder textCipherHolder = (TextCipherHolder) b;
            } else {
                byte[] bArr4 = {};
                DeviceFingerprint.unmaskBytes(bArr4, new byte[]{});
                new String(bArr4, StandardCharsets.UTF_8).intern();
                byte[] bArr5 = {};
                DeviceFingerprint.unmaskBytes(bArr5, new byte[]{});
                new String(bArr5, StandardCharsets.UTF_8).intern();
            }

            return null;
        }
        return null;

    }
}
