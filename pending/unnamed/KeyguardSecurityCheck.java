/*
 * Checks whether the device has a secure lock screen, records the answer in a preference store
 * and, when it is not secure, sends a coded message through a broadcaster. initialize asks the
 * KeyguardManager held as the wrapper's target and passes the answer to onSecureState.
 * transformBytes decodes the class's string constants in place with the same state-loop form as
 * ByteTransform: setup, four-byte words, then one to three tail bytes XORed with key bytes, which
 * also rewrites key bytes. isEnabled and isInitialized both report false.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

import arithmix.MixOps;
import bitmixing.BitMixer;
import com.mitevel.falcon.PayloadWrapper;
import com.google.android.gms.internal.fido.b_2;
import lengths.LengthOps;
import masks.MaskOps;
import merges.MergeOps;
import retrofit2.v_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class KeyguardSecurityCheck implements KeyStoreInitializer {
    public final v_2 prefs;
    public final PagerStateBroadcaster listener;
    public final PayloadWrapper context;

    // Decodes and interns the class's string constant.
    static {
        byte[] value = {};
        transformBytes(value, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(value, charset).intern();
    }

    public KeyguardSecurityCheck(PayloadWrapper payloadWrapper, v_2 requestHolder, PagerStateBroadcaster pagerStateBroadcaster) {
        prefs = requestHolder;
        listener = pagerStateBroadcaster;
        context = payloadWrapper;
    }

    // Transforms data in place with the bytes of key, four bytes at a time, then the remaining tail bytes.
    public static void transformBytes(byte[] data, byte[] key) {
        byte[] input = data;
        byte[] keyb = null;
        int state = -1003175592;
        int remaining = 0;
        int tail = 0;
        int pos = 0;
        byte[] buffer = null;
        while (true) {
            // high is state << 24: the first product applies when bit 24 is set and the second
            // when it is clear.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ~((~shifted | 0xbeb383ec | high) - (shifted & 0xbeb383ec | high));
            int sum = -1171264002 - (folded & 2 | -130029571 - folded);
            int flag = 1;
            // Left in place by a case that does not assign state, and it is the value reached when
            // no tail bytes remain or the tail runs out.
            state = -1216566512;
            switch (0xbdd888e4 ^ ~sum + (sum | 1) * 2) {
                case -1922532006: {
                    int length = buffer.length;
                    int negRemaining = 0 - remaining;
                    // Comparing with NaN always gives 1, never <= -1, so the next state is
                    // 935800592; remaining becomes the current tail.
                    double keyValue = (byte) keyb[LengthOps.combine(length & 2 | MaskOps.fold(negRemaining, length), negRemaining * 3)];
                    state = (keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                    tail = remaining;
                    continue;
                }
                case -1486048729: {
                    int length = data.length;
                    int remainder = 0 - (0 - data.length % 4);
                    // (a & ~b) - (~a & b) is a - b, the length rounded down to a multiple of 4:
                    // length 10 gives 8 and goes to the word step, while length 2 gives 0 and
                    // skips to -10521562.
                    if ((length & ~remainder) - (~length & remainder) <= 0) {
                        flag = 0;
                    }
                    keyb = key;
                    buffer = input;
                    pos = 0;
                    state = flag != 0 ? flag != 0 ? -1515449616 : 935800592 : -10521562;
                    continue;
                }
                case -497756741: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    // Both this index and the one for other reduce to length - tail, so other and
                    // current are the same byte.
                    int index = (length | negTail) * 2 - (length ^ negTail);
                    byte current = keyb[index];
                    int otherLength = buffer.length;
                    byte other = keyb[(negTail | otherLength) - (0x45569591 & ~negTail & otherLength) + ((negTail | 0x45569591) & otherLength)];
                    // (a ^ ~b) + 2 * (a | b) + 1 is a + b, so the key byte is doubled and
                    // truncated: 0x50 becomes 0xA0 and 0x90 becomes 0x20.
                    keyb[index] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                    break;
                }
                case 256719606: {
                    // For pos a multiple of 4, pos | 0xfffffffc is -4, giving idx0 = pos + 3; the
                    // next lines give idx1 = pos + 2 and idx2 = pos + 1.
                    int idx0 = pos - 1 - (pos | 0xfffffffc);
                    byte keyTop = (byte) keyb[idx0];
                    // keyTop << 24, by the same bit-24 products used for state.
                    int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int next = pos + 2;
                    int idx1 = next - (pos & 2);
                    int key1 = keyb[idx1] & 0xff;
                    int key1Shifted = key1 * (~key1 & 0x10000);
                    int keyAcc = BitMixer.merge(key1Shifted, keyHigh, 1, -1 - key1Shifted | -1 - keyHigh);
                    int idx2 = next + (-1 - pos | 0xfffffffe);
                    int key2 = keyb[idx2] & 0xff;
                    int key2Shifted = key2 * (~key2 & 0x100);
                    int keyAcc2 = key2Shifted - 1 - (~keyAcc | key2Shifted);
                    int key3 = keyb[pos] & 0xff;
                    int keyWord = ~((key3 | (~keyAcc2 | 0xd2faa664)) - (keyAcc2 & 0xd2faa664 | key3));
                    byte dataTop = (byte) buffer[idx0];
                    int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                    int data1 = buffer[idx1] & 0xff;
                    int data2 = buffer[idx2] & 0xff;
                    int data2Shifted = data2 * (~data2 & 0x100);
                    int data3 = buffer[pos] & 0xff;
                    int data1Shifted = data1 * (~data1 & 0x10000);
                    double keyAsDouble = keyWord;
                    // A NaN comparison yields 1, and 1 >>> 31 is 0, so keyWord is used unshifted.
                    int keyShifted = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                    int dataAcc = -659933419 - (dataHigh & 2 | 1983400305 - dataHigh);
                    // (a ^ ~b) + (a | b) * 2 + 1 is a + b, adding the shifted second byte; the
                    // next line adds data3 the same way.
                    int dataAcc2 = (dataAcc ^ ~data1Shifted) + (dataAcc | data1Shifted) * 2 + 1;
                    int dataAcc3 = (dataAcc2 ^ data3) + (dataAcc2 & data3) * 2;
                    int dataWord = (dataAcc3 | data2Shifted) - (0x8249843b & ~data2Shifted & dataAcc3) + ((data2Shifted | 0x8249843b) & dataAcc3);
                    int word = MergeOps.select(keyShifted | dataWord, keyShifted, dataWord);
                    // Bytes go back least significant first at pos, matching the order they were
                    // read.
                    buffer[pos] = (byte) word;
                    buffer[idx2] = (byte) (word >>> 8);
                    buffer[idx1] = (byte) (word >>> 16);
                    buffer[idx0] = (byte) (word >>> 24);
                    pos = (pos ^ 4) + (pos & 4) * 2;
                    int length = buffer.length;
                    int negRemainder = 0 - buffer.length % 4;
                    long lhs = pos;
                    // rhs is length - length % 4, so for length 10 words start at 0 and 4 and the
                    // loop stops at pos 8.
                    long rhs = (length | negRemainder) * 2 - (length ^ negRemainder);
                    int more = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                    if (more != 0) {
                        state = -1515449616;
                    } else {
                        state = 935800592;
                    }
                    if (more != 0) {
                        continue;
                    }
                    // The 935800592 written above is replaced here, so a finished word loop always
                    // moves to -10521562.
                    state = -10521562;
                    continue;
                }
                case 1429728656: {
                    remaining = buffer.length % 4;
                    long lhs = remaining;
                    long rhs = 1;
                    // No tail leaves the state set before the switch; any tail switches to
                    // -1058029970.
                    int fewer = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                    if (fewer == 0) {
                        state = 935800592;
                    }
                    if (fewer != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                case 1870596681: {
                    return;
                }
                case 1879000533: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    int back = 0 - negTail;
                    int either = back | length;
                    int otherLength = buffer.length;
                    byte current = buffer[(back ^ otherLength) - (~otherLength & back) * 2];
                    int thirdLength = buffer.length;
                    // Read, key and write indices all reduce to length - tail.
                    byte keyByte = keyb[(negTail | thirdLength) * 2 - (thirdLength ^ negTail)];
                    // ~k + 2 * (k | 1) is k + 1 for even k and k - 1 for odd k, and ^ 1 undoes
                    // that, so the byte becomes keyByte ^ current.
                    buffer[either - back * 2 + (length ^ back ^ either)] = (byte) ((byte) ~keyByte
                            + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ current ^ 1);
                    // ~tail + 2 * tail is tail - 1; for length 10 the tail positions are 8 then 9.
                    remaining = ~tail + tail * 2;
                    long lhs = tail;
                    long rhs = 2;
                    int fewer = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                    if (fewer == 0) {
                        state = 935800592;
                    }
                    if (fewer != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                default: {
                    break;
                }
            }
            state = 935800592;
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void initialize(Context context) {
        // isDeviceSecure reports whether a PIN, pattern or password protects the device; the cast
        // throws ClassCastException if the target is another type.
        onSecureState(((KeyguardManager) this.context.target).isDeviceSecure());
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    /**
     * The flag is stored under DEVICE_SECURE and the broadcaster set to state 1 for both results;
     * only the insecure case also sends code 1 with the decoded text.
     */
    public final void onSecureState(boolean isSecure) {
        PagerStateBroadcaster broadcaster = listener;
        b_2 callback = broadcaster.listener;
        // getClass() throws NullPointerException when the broadcaster has no listener, before any
        // state changes.
        callback.getClass();
        b_2.v();
        broadcaster.setState(1);
        prefs.T(PrefKeys.DEVICE_SECURE, isSecure);
        if (!isSecure) {
            callback.getClass();
            b_2.v();
            Integer code = 1;
            byte[] message = {};
            transformBytes(message, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            broadcaster.sendMessage(code, new String(message, charset).intern());
        }
    }
}
