/*
 * Computes a Base64 digest of an app signing certificate and runs a timed check whose outcome is
 * stored and reported through the tokenStore broadcaster. Two static routines, xorMix and
 * unscrambleBytes, rewrite a byte array in place against a key read at the same positions. Each
 * routine first handles little-endian four-byte words over the length rounded down to a multiple
 * of 4, then handles the last length % 4 bytes one at a time. Every algorithm name, result key and
 * message here comes from running one of them over a byte array and interning the UTF-8 text:
 * computeSignatureHash uses xorMix, while initialize and the static block use unscrambleBytes.
 * initialize runs the check, forwards the awaiter's Integer code, stores the result, and then
 * reports a value, an error or both.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import arith.IndexMath;
import binding.AdditionalInfoBinding;
import bits.BitMath;
import app.crypto.BitOps;
import app.device.CheckConfig;
import helpers.IndexOps;
import mixing.BitMixer;
import app.pkginfo.RandomUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Inherits timedRun, storeResult, flush and isOtherCode from BatchedReporter, and the constructor
 * hands it the CheckConfig.
 */
public final class SignatureVerifier extends BatchedReporter {
    public final retrofit2.v_2 apiService;
    /**
     * Read by initialize and isInitialized, where the r() method of its awaiter supplies the
     * Integer code that is forwarded and tested.
     */
    public final PagerStateBroadcaster tokenStore;
    public final AdditionalInfoBinding settings;
    public final DisclaimerSpec handler;

    static {
        byte[] firstBytes = {};
        unscrambleBytes(firstBytes, new byte[]{});
        new String(firstBytes, StandardCharsets.UTF_8).intern();
        byte[] secondBytes = {};
        unscrambleBytes(secondBytes, new byte[]{});
        new String(secondBytes, StandardCharsets.UTF_8).intern();
    }

    public SignatureVerifier(CheckConfig config, retrofit2.v_2 requiredInitCheck, PagerStateBroadcaster activityLifecycleCallbacks, AdditionalInfoBinding crashLoggerSettings, DisclaimerSpec fileOutputHandler) {
        // The config goes to BatchedReporter, and the other four arguments are stored in the final
        // fields exactly as given.
        super(config);
        this.apiService = requiredInitCheck;
        this.tokenStore = activityLifecycleCallbacks;
        this.settings = crashLoggerSettings;
        this.handler = fileOutputHandler;
    }

    // Transforms data in place with the given key, word by word and then the trailing bytes.
    public static void xorMix(byte[] data, byte[] key) {
        // Key bytes are read at the same indices as data bytes, so key must hold at least
        // data.length bytes or an ArrayIndexOutOfBoundsException is thrown.
        byte[] source = data;
        byte[] keyBytes = null;
        int state = -1003175592;
        int tailIndex = 0;
        int tailCursor = 0;
        int offset = 0;
        byte[] target = null;
        // On each pass, state is turned into a case label by a fixed bit expression, so the block
        // that runs depends only on state at the start of the pass. The assignment just before the
        // switch sets a default that a block may overwrite.
        while (true) {
            // This equals state << 24. Whatever bit 24 holds, exactly one product is nonzero, and
            // it multiplies state by 0x1000000, so the upper bits fall off.
            int shiftedState = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int highState = state >>> 8;
            int rotatedState = ~((~highState | 0xbeb383ec | shiftedState) - (highState & 0xbeb383ec | shiftedState));
            int mixedState = -1171264002 - (rotatedState & 2 | -130029571 - rotatedState);
            int hasWords = 1;
            state = -1216566512;
            switch (0xbdd888e4 ^ ~mixedState + (mixedState | 1) * 2) {
                // Starts a tail step. Every comparison against NaN is false, so the expression
                // evaluates to 1, the test fails and the next state is always 935800592. The
                // cursor then takes the tail count.
                case -1922532006:
                    {
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        double probe = (byte) keyBytes[IndexMath.combine(length & 2 | BitMath.merge(negIndex, length), negIndex * 3)];
                        state = (probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                        tailCursor = tailIndex;
                        continue;
                    }
                case -1486048729:
                    {
                        // tailLength is data.length % 4, and the test reduces to length -
                        // tailLength <= 0. For length 3 that gives 3 - 3 = 0, so hasWords is
                        // cleared because no full word exists.
                        int length = data.length;
                        int tailLength = 0 - (0 - data.length % 4);
                        if ((length & ~tailLength) - (~length & tailLength) <= 0) {
                            hasWords = 0;
                        }
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        // The inner condition repeats the outer one, so the next state is
                        // -1515449616 when at least one word exists and -10521562 otherwise.
                        state = hasWords != 0 ? hasWords != 0 ? -1515449616 : 935800592 : -10521562;
                        continue;
                    }
                case -497756741:
                    {
                        // Both key indices reduce to length - tailCursor, an add or subtract
                        // written in bitwise form, so current and other are the same byte c. The
                        // stored value (c ^ ~c) + 2c + 1 becomes 2c truncated to a byte, and it is
                        // written into the caller's key array.
                        int length = target.length;
                        int negIndex = 0 - tailCursor;
                        int index = (length | negIndex) * 2 - (length ^ negIndex);
                        byte current = keyBytes[index];
                        int otherLength = target.length;
                        byte other = keyBytes[(negIndex | otherLength) - (0x45569591 & ~negIndex & otherLength) + ((negIndex | 0x45569591) & otherLength)];
                        keyBytes[index] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                        break;
                    }
                case 256719606:
                    {
                        // For an offset that is a multiple of 4, these expressions give offset +
                        // 3, offset + 2 and offset + 1. For example, offset 8 gives 11, 10 and 9.
                        int byte3Index = offset - 1 - (offset | 0xfffffffc);
                        byte keyHigh = (byte) keyBytes[byte3Index];
                        // This is the same shift-by-24 identity as in the state step, applied to
                        // the sign-extended byte. The sign bits fall off, leaving the byte in bits
                        // 24 to 31.
                        int keyHighShifted = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        int plusTwo = offset + 2;
                        int byte2Index = plusTwo - (offset & 2);
                        int keyByte2 = keyBytes[byte2Index] & 0xff;
                        // keyByte2 is at most 255, so bit 16 of its complement is always set and
                        // the product is keyByte2 << 16. The byte1 terms use the same trick with
                        // 0x100.
                        int keyByte2Shifted = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = BitMixer.mix(keyByte2Shifted, keyHighShifted, 1, -1 - keyByte2Shifted | -1 - keyHighShifted);
                        int byte1Index = plusTwo + (-1 - offset | 0xfffffffe);
                        int keyByte1 = keyBytes[byte1Index] & 0xff;
                        int keyByte1Shifted = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpperThree = keyByte1Shifted - 1 - (~keyUpper | keyByte1Shifted);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyUpperThree | 0xd2faa664)) - (keyUpperThree & 0xd2faa664 | keyByte0));
                        byte dataHigh = (byte) target[byte3Index];
                        int dataHighShifted = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
                        int dataByte2 = target[byte2Index] & 0xff;
                        int dataByte1 = target[byte1Index] & 0xff;
                        int dataByte1Shifted = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = target[offset] & 0xff;
                        int dataByte2Shifted = dataByte2 * (~dataByte2 & 0x10000);
                        double probe = keyWord;
                        // Every comparison against NaN is false, so the comparison yields 1, 1 >>>
                        // 31 is 0, and keyValue equals keyWord unshifted.
                        int keyValue = keyWord << ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) >>> 31);
                        int dataUpper = -659933419 - (dataHighShifted & 2 | 1983400305 - dataHighShifted);
                        int dataUpperTwo = (dataUpper ^ ~dataByte2Shifted) + (dataUpper | dataByte2Shifted) * 2 + 1;
                        int dataLowerThree = (dataUpperTwo ^ dataByte0) + (dataUpperTwo & dataByte0) * 2;
                        int dataWord = (dataLowerThree | dataByte1Shifted) - (0x8249843b & ~dataByte1Shifted & dataLowerThree) + ((dataByte1Shifted | 0x8249843b) & dataLowerThree);
                        // The word returned by BitOps.fold is written back low byte first into the
                        // same four positions it was read from.
                        int mixed = BitOps.fold(keyValue | dataWord, keyValue, dataWord);
                        target[offset] = (byte) mixed;
                        target[byte1Index] = (byte) (mixed >>> 8);
                        target[byte2Index] = (byte) (mixed >>> 16);
                        target[byte3Index] = (byte) (mixed >>> 24);
                        // This equals offset + 4, using a + b = (a ^ b) + 2(a & b) with b fixed at
                        // 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negTail = 0 - target.length % 4;
                        long position = offset;
                        // wordLimit is length + negTail, the length rounded down to a multiple of
                        // 4, and moreWords is 1 while offset is below it. For length 10 the limit
                        // is 8, so words at 0 and 4 are processed and bytes 8 and 9 are left for
                        // the tail.
                        long wordLimit = (length | negTail) * 2 - (length ^ negTail);
                        int moreWords = (position < wordLimit ? -1 : position == wordLimit ? 0 : 1) >>> 31 & 1;
                        if (moreWords != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (moreWords != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // noTail is 1 when length % 4 is 0, meaning every byte was already covered
                        // by a word.
                        tailIndex = target.length % 4;
                        long remaining = tailIndex;
                        long one = 1;
                        int noTail = (remaining < one ? -1 : remaining == one ? 0 : 1) >>> 31 & 1;
                        if (noTail == 0) {
                            state = 935800592;
                        }
                        if (noTail != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        // All three indices reduce to length - tailCursor. With length 10 and
                        // cursor 2, the byte at position 8 is used for both the read and the
                        // write.
                        int length = target.length;
                        int negIndex = 0 - tailCursor;
                        int position = 0 - negIndex;
                        int combined = position | length;
                        int otherLength = target.length;
                        byte dataByte = target[(position ^ otherLength) - (~otherLength & position) * 2];
                        int thirdLength = target.length;
                        byte keyByte = keyBytes[(negIndex | thirdLength) * 2 - (thirdLength ^ negIndex)];
                        // (byte)~k + 2*(k | 1) equals k ^ 1 for any byte: k + 1 when k is even, k
                        // - 1 when k is odd. The two ^ 1 operations then cancel, so the stored
                        // byte is keyByte ^ dataByte.
                        target[combined - position * 2 + (length ^ position ^ combined)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                        // tailIndex becomes tailCursor - 1, because ~c is -c - 1 and adding 2c
                        // gives c - 1. moreTail is 1 while the cursor value used here is below 2.
                        tailIndex = ~tailCursor + tailCursor * 2;
                        long cursor = tailCursor;
                        long two = 2;
                        int moreTail = (cursor < two ? -1 : cursor == two ? 0 : 1) >>> 31 & 1;
                        if (moreTail == 0) {
                            state = 935800592;
                        }
                        if (moreTail != 0) {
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

    // Transforms data in place with the given key, word by word and then the trailing bytes.
    public static void unscrambleBytes(byte[] data, byte[] key) {
        // This follows the same layout as xorMix with its own state constants. Key must be at
        // least data.length bytes, words are merged by XOR followed by a constant expression, and
        // tail bytes are merged by plain XOR.
        byte[] source = data;
        byte[] keyBytes = null;
        int tailCursor = 0;
        int offset = 0;
        int tailIndex = 0;
        int state = -894652659;
        byte[] target = null;
        while (true) {
            // This is state << 24, by the same two-product identity used in xorMix.
            int shiftedState = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int highState = state >>> 8;
            int rotatedState = highState + shiftedState - (highState & shiftedState);
            int mixedState = (rotatedState ^ 0x56e7650f) + (rotatedState & 0x56e7650f) * 2;
            int hasWords = 1;
            int fallbackState = 145880015;
            state = 1298988808;
            switch (mixedState - 1434379843 + (~mixedState & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        // Both key reads land on length - tailCursor. With c the byte there, 2(c &
                        // ~(-c)) - (c ^ -c) is c - (-c), that is 2c truncated to a byte, and it is
                        // written into the caller's key array.
                        int length = target.length;
                        int negIndex = 0 - tailCursor;
                        int invertedIndex = ~negIndex;
                        int index = (length | negIndex) - (0x23ed3929 & invertedIndex & length) + ((negIndex | 0x23ed3929) & length);
                        byte current = keyBytes[index];
                        int otherLength = target.length;
                        byte other = keyBytes[(otherLength ^ invertedIndex) + (negIndex | otherLength) * 2 + 1];
                        int negated = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (other & ~negated)) - (byte) (other ^ negated));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // For a multiple-of-4 offset these give offset + 3 and offset + 2, while
                        // byte1Index is returned by IndexOps.advance.
                        int byte3Index = offset - 1 - (offset | 0xfffffffc);
                        byte keyHigh = (byte) keyBytes[byte3Index];
                        int keyHighShifted = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        int byte2Index = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[byte2Index] & 0xff;
                        int keyByte2Shifted = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0x45bca602 | ~keyByte2Shifted | keyHighShifted) - (keyByte2Shifted & 0x45bca602 | keyHighShifted));
                        int byte1Index = IndexOps.advance(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                        int keyByte1 = keyBytes[byte1Index] & 0xff;
                        // (~a & b) + a equals a | b, and the next line's a - 1 - (~b | a) also
                        // equals a | b, so the shifted key bytes are merged by OR.
                        int keyUpperThree = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyUpperThree - 1 - (~(keyBytes[offset] & 0xff) | keyUpperThree);
                        byte dataHigh = (byte) target[byte3Index];
                        int dataHighShifted = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
                        int dataByte2 = target[byte2Index] & 0xff;
                        int dataByte2Shifted = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHighShifted | (~dataByte2Shifted | 0xe56f6087)) - (dataByte2Shifted & 0xe56f6087 | dataHighShifted));
                        int dataByte1 = target[byte1Index] & 0xff;
                        int dataByte1Shifted = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = target[offset] & 0xff;
                        // (x & ~b0) + b0 equals x | b0, where x is the OR of the shifted upper
                        // data bytes.
                        int dataWord = (dataByte1Shifted + dataUpper - (dataByte1Shifted & dataUpper) & ~dataByte0) + dataByte0;
                        double probe = keyWord;
                        // The NaN comparison always yields 1, so the shift is by 0 and keyValue
                        // equals keyWord.
                        int keyValue = keyWord << ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) >>> 31);
                        // combined is keyValue ^ dataWord, because a + b - 2(a & b) = a ^ b. mixed
                        // then applies a constant expression before being stored low byte first.
                        int combined = keyValue + dataWord - (keyValue & dataWord) * 2;
                        int mixed = 659933421 - (combined & 2 | -1983400303 - combined);
                        target[offset] = (byte) mixed;
                        target[byte1Index] = (byte) (mixed >>> 8);
                        target[byte2Index] = (byte) (mixed >>> 16);
                        target[byte3Index] = (byte) (mixed >>> 24);
                        // This equals offset + 4, by the same identity as in xorMix.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negTail = 0 - target.length % 4;
                        long position = offset;
                        // (length ^ negTail) + 2(length & negTail) is length + negTail, the
                        // word-aligned limit. When more words remain, the second test replaces
                        // 196573321 with -826922365; otherwise the state is 145880015.
                        long wordLimit = (length ^ negTail) + (length & negTail) * 2;
                        int moreWords = 1 & (position < wordLimit ? -1 : position == wordLimit ? 0 : 1) >>> 31;
                        if (moreWords != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        if (moreWords != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        // Reads the key at length - tailIndex. The NaN comparison evaluates to 1,
                        // so the -34715366 branch is always taken, and the cursor then takes the
                        // tail count.
                        double probe = (byte) keyBytes[(length ^ negIndex) + (length & negIndex) * 2];
                        if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        tailCursor = tailIndex;
                        continue;
                    }
                case 614184219:
                    {
                        int length = target.length;
                        int negIndex = 0 - tailCursor;
                        int merged = BitMath.merge(negIndex, length);
                        int otherLength = target.length;
                        // dataByte and keyByte both come from length - tailCursor. The stored k +
                        // d - 2(k & d) is keyByte ^ dataByte, written at the index that
                        // IndexMath.combine returns.
                        byte dataByte = target[(otherLength ^ negIndex) + (otherLength & negIndex) * 2];
                        int thirdLength = target.length;
                        int position = 0 - negIndex;
                        byte keyByte = keyBytes[(~position & thirdLength) * 2 - (thirdLength ^ position)];
                        target[IndexMath.combine(length & 2 | merged, negIndex * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The two constants are bitwise complements, and (A | c) + (~A | c) equals
                        // c - 1, so tailIndex becomes tailCursor - 1.
                        tailIndex = (0xebda5001 | tailCursor) + (0x1425affe | tailCursor);
                        long cursor = tailCursor;
                        long two = 2;
                        // When the cursor is below 2, the break reaches the assignment after the
                        // switch, so the next state is -518432968. Otherwise the default set
                        // before the switch stands.
                        int moreTail = (cursor < two ? -1 : cursor == two ? 0 : 1) >>> 31 & 1;
                        if (moreTail != 0) {
                            state = 196573321;
                        }
                        if (moreTail != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        // As in xorMix, hasWords is cleared when length - length % 4 is not
                        // positive. With words the next state is -826922365; without them it is
                        // 145880015.
                        int length = data.length;
                        int tailLength = 0 - (0 - data.length % 4);
                        if ((length ^ tailLength) - (~length & tailLength) * 2 <= 0) {
                            hasWords = 0;
                        }
                        if (hasWords != 0) {
                            fallbackState = 196573321;
                        }
                        if (hasWords != 0) {
                            state = -826922365;
                        } else {
                            state = fallbackState;
                        }
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        tailIndex = target.length % 4;
                        long remaining = tailIndex;
                        long one = 1;
                        // When length % 4 is 0, the break leads to state -518432968. Otherwise the
                        // default set before the switch stands.
                        int noTail = (remaining < one ? -1 : remaining == one ? 0 : 1) >>> 31 & 1;
                        if (noTail != 0) {
                            state = 196573321;
                        }
                        if (noTail != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Any label that is not listed sets state 196573321 and loops again.
                    state = 196573321;
                    continue;
            }
            state = -518432968;
        }
    }

    /**
     * Hashes the signature's encoded bytes with a MessageDigest whose algorithm name comes from
     * xorMix, and returns the digest as Base64 text.
     */
    public static String computeSignatureHash(Signature signature) throws KeyStoreFailure {
        byte[] signatureBytes = signature.toByteArray();
        byte[] digest;
        try {
            byte[] algorithmBytes = {};
            xorMix(algorithmBytes, new byte[]{});
            String algorithm = new String(algorithmBytes, StandardCharsets.UTF_8).intern();
            // getInstance throws NoSuchAlgorithmException when no installed provider offers the
            // named algorithm, which is caught below.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            digest = messageDigest.digest(signatureBytes);
        }
        catch(NoSuchAlgorithmException exception) {
            byte[] messageBytes = {};
            xorMix(messageBytes, new byte[]{});
            String message = new String(messageBytes, StandardCharsets.UTF_8).intern();
            // Rethrown as KeyStoreFailure with code -8884 and the original exception as its cause,
            // so callers handle a single checked type.
            throw new KeyStoreFailure(-8884, message, exception);
        }

        // Flag 2 is Base64.NO_WRAP, so the returned text has no line breaks.
        String encoded = Base64.encodeToString(digest, 2);
        // Overwrite the digest once it has been encoded
        if(digest != null) {
            // encoded was built before this, so replacing the digest bytes with random ones does
            // not change the returned string.
            RandomUtil.random.nextBytes(digest);
        } else {
            Random random = RandomUtil.random;
        }

        return encoded;
    }

    @Override
    public final boolean isEnabled() {
        // Always reports enabled, without checking any condition.
        return true;
    }

    @Override
    public final void initialize(Context context) {
        // BatchedReporter.timedRun receives a task built from 14, this instance and the context,
        // and returns the CheckResult used for the rest of this method.
        CheckResult result = BatchedReporter.timedRun(new com.braintreepayments.api.J0_2(14, this, context));
        PagerStateBroadcaster broadcaster = this.tokenStore;
        com.google.android.gms.internal.fido.b_2 awaiter = broadcaster.awaiter;
        // The awaiter's code is forwarded before the result is stored and before either branch
        // below runs.
        broadcaster.onResult(awaiter.r());
        byte[] keyBytes = {};
        unscrambleBytes(keyBytes, new byte[]{});
        String resultKey = new String(keyBytes, StandardCharsets.UTF_8).intern();
        // Stored under a key produced by unscrambleBytes, whether the result holds a value, an
        // error, both or neither.
        this.storeResult(resultKey, result);
        // getValue and getError are tested independently, so a result reporting both calls flush
        // and then onFailure, in that order.
        if(result.getValue()) {
            byte[] valueBytes = {};
            unscrambleBytes(valueBytes, new byte[]{});
            String value = new String(valueBytes, StandardCharsets.UTF_8).intern();
            this.flush(awaiter.r(), value);
        }

        if(result.getError()) {
            // r() is called again here rather than reusing an earlier code, as is also done for
            // flush.
            Integer code = awaiter.r();
            byte[] errorBytes = {};
            unscrambleBytes(errorBytes, new byte[]{});
            String error = new String(errorBytes, StandardCharsets.UTF_8).intern();
            broadcaster.onFailure(code, error);
        }
    }

    @Override
    public final boolean isInitialized() {
        // Initialization is judged by BatchedReporter.isOtherCode on the awaiter's current code,
        // not by anything initialize stores.
        return BatchedReporter.isOtherCode(this.tokenStore.awaiter.r());
    }
}
