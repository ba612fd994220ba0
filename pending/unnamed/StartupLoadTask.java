/*
 * Runs as a Kotlin coroutine body that calls SessionManager.load with the captured Context and
 * IdProvider, then passes Unit to the manager's startupSignal if one is set. create and invoke
 * follow the SuspendLambda pattern: invoke makes a fresh copy and steps it once with Unit. When
 * state is not zero, invokeSuspend restores an error message in place, word by word and then byte
 * by byte, under a MODE-driven loop, and throws it as an IllegalStateException.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import bitwise.XorCombiner;
import kotlin.coroutines.Continuation;
import indexing.IndexOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import masks.MaskOps;
import app.pkginfo.IdProvider;
import sums.FourTermSum;

public final class StartupLoadTask extends SuspendLambda implements Function2 {
    /**
     * 0 runs the load and signal; any other value leads to the throw path.
     */
    public int state;

    public final Context context;

    public final IdProvider config;

    /**
     * Supplies both the load step and the startupSignal that is notified afterwards.
     */
    public final SessionManager task;

    public StartupLoadTask(SessionManager task, Context context, IdProvider config, Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.context = context;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps the captured task, context and config.
        return new StartupLoadTask(this.task, this.context, this.config, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupLoadTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (state == 0) {
            // Kotlin's throwOnFailure rethrows the exception when result holds a failure, so the
            // load only runs after a successful resume.
            kotlin.ResultKt.throwOnFailure(result);
            // The load finishes before the signal below, so anything waiting on the signal sees it
            // done.
            task.load(context, config);
            kotlinx.coroutines.s0_2 startupSignal = task.startupSignal;
            // With no signal set, the step simply finishes.
            if (startupSignal != null) {
                startupSignal.X(Unit.INSTANCE);
            }
            return Unit.INSTANCE;
        }
        // Decodes the error message in place before throwing it.
        byte[] messageBytes = {-127, -109, -18, -30, -48, 59, 8, -114, -95, 66, -49, -112, 96, -16, -21, -88, -41, -11, 104, 24,
                -96, -92, -57, -73, -60, 109, -38, -78, -92, -33, -79, -60, -107, -87, -69, 27, 112, -101, 16, -124,
                118, -27, -26, 56, 56, 115, 85};
        byte[] keyBytes = {70, -32, 12, 41, 84, 93, 21, -48, 98, 66, 36, -128, 113, -77, 56, 44, 91, -127, -65, 28, 43, -32,
                92, 58, 79, 50, 34, 99, 39, -90, 70, 0, 25, -32, 68, 10, 124, -87, -31, -119, 104, -68, 45, -17, 81, 29,
                48};
        byte[] key = null;
        // The starting seed; each pass mixes MODE into a case value, and each case sets the next
        // MODE.
        int MODE = -1003175592;
        int tailLength = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] data = null;
        while (true) {
            int highBits = (MODE & 0x1000000) * (MODE | 0x1000000) + (MODE & 0xfeffffff) * (~MODE & 0x1000000);
            int shiftedState = MODE >>> 8;
            int foldedState = ~((~shiftedState | 0xbeb383ec | highBits) - (shiftedState & 0xbeb383ec | highBits));
            int mixedState = -1171264002 - (foldedState & 2 | -130029571 - foldedState);
            MODE = 935800592;
            // Because + binds tighter than ^, the constant is XORed with the whole sum ~mixedState
            // + 2*(mixedState | 1).
            switch (0xbdd888e4 ^ ~mixedState + (mixedState | 1) * 2) {
                case -1922532006:
                    {
                        int length = data.length;
                        int negTail = 0 - tailLength;
                        // Reads a key byte as a probe; the NaN comparison below is always false,
                        // so MODE becomes 935800592 and tailIndex takes tailLength.
                        double probe = (byte) key[IndexOffset.resolve(length & 2 | MaskOps.mask(negTail, length), negTail * 3)];
                        MODE = (probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                        tailIndex = tailLength;
                        continue;
                    }
                case -1486048729:
                    MODE = -1515449616;
                    // data aliases messageBytes, so restoring the bytes changes the array used for
                    // the message.
                    data = messageBytes;
                    offset = 0;
                    key = keyBytes;
                    continue;
                case -497756741:
                    {
                        int length = data.length;
                        int negIndex = 0 - tailIndex;
                        // The identity 2*(a | b) - (a ^ b) = a + b makes this length - tailIndex,
                        // and the other index below reduces to the same value.
                        int target = (length | negIndex) * 2 - (length ^ negIndex);
                        byte current = key[target];
                        int length1 = data.length;
                        byte other = key[(negIndex | length1) - (~negIndex & 0x45569591 & length1) + ((0x45569591 | negIndex) & length1)];
                        // With other equal to current (c), c ^ ~c is -1, so the byte becomes -1 +
                        // 2c + 1 = 2c, truncated; for example, 5 gives 10.
                        key[target] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                        MODE = 935800592;
                        continue;
                    }
                case 256719606:
                    {
                        // For offsets that are multiples of 4, offset | 0xfffffffc is -4, which
                        // gives offset + 3; offset 4 gives 7, 6 and 5 for the three indices.
                        int byte3Index = offset - 1 - (offset | 0xfffffffc);
                        byte keyHigh = (byte) key[byte3Index];
                        int keyHighBits = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        int offsetPlusTwo = offset + 2;
                        int byte2Index = offsetPlusTwo - (offset & 2);
                        int keyByte2 = key[byte2Index] & 0xff;
                        int keyByte2Bits = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = FourTermSum.add(keyByte2Bits, keyHighBits, 1, -1 - keyByte2Bits | -1 - keyHighBits);
                        // ~offset | 0xfffffffe is -1 when offset is even, which gives offset + 1.
                        int byte1Index = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                        int keyByte1 = key[byte1Index] & 0xff;
                        int keyByte1Bits = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpperThree = keyByte1Bits - 1 - (~keyUpper | keyByte1Bits);
                        int keyByte0 = key[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyUpperThree | 0xd2faa664)) - (keyUpperThree & 0xd2faa664 | keyByte0));
                        byte dataHigh = (byte) data[byte3Index];
                        int dataHighBits = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (dataHigh & 0xfeffffff) * (~dataHigh & 0x1000000);
                        int dataByte2 = data[byte2Index] & 0xff;
                        int dataByte2Bits = dataByte2 * (~dataByte2 & 0x10000);
                        int dataByte1 = data[byte1Index] & 0xff;
                        int dataByte1Bits = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = data[offset] & 0xff;
                        double keyWordValue = keyWord;
                        // Any comparison with NaN is false, so the shift amount is 0 and the key
                        // word is used unchanged.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        int dataPart = -659933419 - (dataHighBits & 2 | 1983400305 - dataHighBits);
                        int dataUpper = (dataPart ^ ~dataByte2Bits) + (dataPart | dataByte2Bits) * 2 + 1;
                        int dataLow = (dataByte0 ^ dataUpper) + (dataUpper & dataByte0) * 2;
                        int dataWord = (dataLow | dataByte1Bits) - (0x8249843b & ~dataByte1Bits & dataLow) + ((dataByte1Bits | 0x8249843b) & dataLow);
                        int decoded = XorCombiner.combine(shiftedKey | dataWord, shiftedKey, dataWord);
                        data[offset] = (byte) decoded;
                        data[byte1Index] = (byte) (decoded >>> 8);
                        data[byte2Index] = (byte) (decoded >>> 16);
                        data[byte3Index] = (byte) (decoded >>> 24);
                        // (a ^ b) + 2*(a & b) equals a + b, so this adds 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        long position = offset;
                        // Equals length - length % 4, the end of the last whole word; for example,
                        // length 10 gives 8.
                        long blockEnd = (length | negRemainder) * 2 - (length ^ negRemainder);
                        int more = (position < blockEnd ? -1 : position == blockEnd ? 0 : 1) >>> 31 & 1;
                        // While whole words remain, MODE returns to the seed that initialization
                        // set, so the word step runs again.
                        MODE = more != 0 ? -1515449616 : 935800592;
                        if (more != 0) {
                            continue;
                        }
                        // Once the words are done, MODE moves on toward the tail handling.
                        MODE = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // Counts the leftover bytes, from 0 to 3.
                        tailLength = data.length % 4;
                        long remainder = tailLength;
                        long one = 1;
                        // noTail is 1 when the count is 0, so the byte-by-byte pass is skipped.
                        int noTail = (remainder < one ? -1 : remainder == one ? 0 : 1) >>> 31 & 1;
                        if (noTail != 0) {
                            MODE = -1216566512;
                        }
                        if (noTail != 0) {
                            continue;
                        }
                        break;
                    }
                case 1870596681:
                    {
                        Charset charset = StandardCharsets.UTF_8;
                        // messageBytes has been restored in place through data, so this builds the
                        // String from the restored bytes.
                        String message = new String(messageBytes, charset).intern();
                        throw new IllegalStateException(message);
                    }
                case 1879000533:
                    {
                        int length = data.length;
                        int negIndex = 0 - tailIndex;
                        int index = 0 - negIndex;
                        int combined = index | length;
                        int length1 = data.length;
                        // (a ^ b) - 2*(~a & b) equals a - b, so this reads data[length -
                        // tailIndex]; the key index reduces to the same position.
                        byte dataByte = data[(length1 ^ index) - (~length1 & index) * 2];
                        int length2 = data.length;
                        byte keyByte = key[(negIndex | length2) * 2 - (length2 ^ negIndex)];
                        // Since ~k + 2*(k | 1) equals k ^ 1, the XOR with 1 cancels out and the
                        // byte becomes keyByte ^ dataByte.
                        data[combined - index * 2 + (length ^ index ^ combined)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                        // ~x + 2x equals x - 1, so the next tail position is one lower; for
                        // example, 3 becomes 2.
                        tailLength = ~tailIndex + tailIndex * 2;
                        long position = tailIndex;
                        long two = 2;
                        // done is 1 once tailIndex is below 2, after the byte at length - 1.
                        int done = (position < two ? -1 : position == two ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            MODE = -1216566512;
                        }
                        if (done != 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    MODE = 935800592;
                    continue;
            }
            // Reached only by breaking out of the switch, and it replaces any MODE the case set.
            MODE = -1058029970;
        }
    }
}
