/*
 * Runs as a Kotlin coroutine body that, on its first step, builds a BillingTask from the
 * AppInitializer's task runner and the captured Context and starts running it on a repeating
 * schedule. create and invoke follow the SuspendLambda pattern: invoke makes a fresh copy through
 * create and steps it once with Unit. When state is not zero, invokeSuspend restores an error
 * message in place with a loop driven by the state variable k, then throws it as an
 * IllegalStateException.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import bitwise.XorCombiner;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import mixing.MaskedSum;
import remainders.BlockRemainder;
import sums.FourTermSum;
import app.billing.BillingTask;

public final class PeriodicScheduleTask extends SuspendLambda implements Function2 {
    /**
     * Selects the path in invokeSuspend: 0 runs the scheduling body, and any other value goes to
     * the throw path.
     */
    public int state;

    public final Context context;

    /**
     * Used as both the initial delay and the delay between runs, in seconds.
     */
    public final long intervalSeconds;

    /**
     * Only its taskRunner is read, to build the BillingTask.
     */
    public final AppInitializer scheduler;

    public PeriodicScheduleTask(AppInitializer scheduler, Context context, long intervalSeconds, Continuation continuation) {
        super(2, continuation);
        this.scheduler = scheduler;
        this.context = context;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy shares the captured scheduler, context and
        // interval but gets the new continuation.
        return new PeriodicScheduleTask(this.scheduler, this.context, this.intervalSeconds, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The copy starts with state 0, so stepping it with Unit takes the scheduling path.
        return ((PeriodicScheduleTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (state == 0) {
            com.braintreepayments.api.Y_2.H(result);
            AppInitializer appInitializer = this.scheduler;
            Context appContext = this.context;
            ServiceContainer container = appInitializer.taskRunner;
            // The BillingTask is handed to scheduleWithFixedDelay below, so it runs as a Runnable.
            BillingTask shutdownTask = new BillingTask(5, container, appContext);
            // A new one-thread scheduler is made on every call, and no reference to it is kept
            // beyond this method.
            ScheduledExecutorService localScheduler = Executors.newScheduledThreadPool(1);
            // With a fixed delay, each wait is counted from the end of one run to the start of the
            // next; under the JDK contract, a run that throws stops all later runs.
            localScheduler.scheduleWithFixedDelay(shutdownTask, this.intervalSeconds, this.intervalSeconds, TimeUnit.SECONDS);
            // Returns as soon as the schedule is set up, without waiting for any run.
            return Unit.INSTANCE;
        }
        // Decodes the error message in place before throwing it.
        byte[] messageBytes = {-30, 50, 79, -64, 3, -16, 23, 6, -70, 4, -49, 24, 99, 68, -70, 116, 13, -1, -68, 28, 25, -37, -34,
                -66, 109, -115, 25, -18, -86, 7, 38, 63, -87, 94, -44, 23, -20, 4, 71, 87, 109, -9, 123, 116, 74, 8, 84};
        // The key is indexed with positions computed from data.length, so it must be at least as
        // long as the message; both arrays here have the same length.
        byte[] keyBytes = {-127, 83, 35, -84, 35, -124, 120, 38, -99, 118, -86, 107, 22, 41, -33, 83, 45, -99, -39, 122, 118,
                -87, -69, -98, 74, -28, 119, -104, -59, 108, 67, 24, -119, 41, -67, 99, -124, 36, 36, 56, 31, -104, 14,
                0, 35, 102, 49};
        byte[] data = null;
        int tailIndex = 0;
        int offset = 0;
        int tailLength = 0;
        // The starting seed; each pass turns k into a case value and each case sets the next k.
        int k = -585497720;
        byte[] key = null;
        while (true) {
            // Multiplying by the masked bit either keeps the value's low byte shifted up by 24 or
            // yields zero, so only bits 0 to 7 of k survive here.
            int highBits = (k & 0x1000000) * (k | 0x1000000) + (k & 0xfeffffff) * (~k & 0x1000000);
            int shiftedState = k >>> 8;
            int foldedState = ~((~shiftedState | 0xf1cb17fb | highBits) - (shiftedState & 0xf1cb17fb | highBits));
            int mixedState = -1081514022 - (foldedState & 2 | -10362931 - foldedState);
            int nextCase = XorCombiner.combine(mixedState | 0xe67a7917, mixedState, -428181225);
            // Default next seed for any case that does not set its own.
            k = -1057239115;
            switch (nextCase) {
                case -1819084085:
                    {
                        // Tail step: XORs one leftover byte at position length - tailIndex with
                        // the key byte at the same position.
                        int length = data.length;
                        int negIndex = 0 - tailIndex;
                        int length1 = data.length;
                        int index = 0 - negIndex;
                        byte dataByte = data[(length1 & ~index) - (~length1 & index)];
                        int length2 = data.length;
                        byte keyByte = key[(length2 | negIndex) - (~negIndex & 0x9bfb9859 & length2) + ((0x9bfb9859 | negIndex) & length2)];
                        // 2*(k|d) - k - d equals k ^ d, so the byte is XORed with the key byte in
                        // place.
                        data[(length | negIndex) * 2 - (length ^ negIndex)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte))
                                - (byte) keyByte) - (byte) dataByte);
                        // Works out to tailIndex - 1; for example, tailIndex 3 gives 5-3 = 2, 2 |
                        // (3&2) = 2, and 4-2 = 2.
                        tailLength = 4 - (5 - tailIndex | tailIndex & 2);
                        long position = tailIndex;
                        long two = 2;
                        // done is 1 when tailIndex < 2, that is, after the byte at length - 1 has
                        // been handled.
                        int done = (position < two ? -1 : position == two ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            k = 2100390411;
                        } else {
                            k = -897645243;
                        }
                        if (done != 0) {
                            continue;
                        }
                        break;
                    }
                case -1350640889:
                    // Initialization: data aliases messageBytes, so decoding writes straight into
                    // the array that is later turned into the String.
                    k = -1469476344;
                    key = keyBytes;
                    data = messageBytes;
                    offset = 0;
                    continue;
                case -477594107:
                    {
                        // Rewrites the key byte at position length - tailIndex; both index
                        // expressions reduce to length - tailIndex.
                        int length = data.length;
                        int negIndex = 0 - tailIndex;
                        int target = (length | negIndex) - (~negIndex & 0xe14783f0 & length) + ((0xe14783f0 | negIndex) & length);
                        byte current = key[target];
                        int length1 = data.length;
                        byte other = key[(negIndex | length1) * 2 - (length1 ^ negIndex)];
                        int negated = (byte) 0 - (byte) current;
                        int merged = negated | other;
                        // With negated = -c, the sum works out to merged + (c & negated) -
                        // 2*negated = c - negated = 2c, so the byte is doubled and truncated; for
                        // example, c = 3 gives 6.
                        key[target] = (byte) ((byte) ((byte) merged - (byte) ((byte) 2 * (byte) negated))
                                + (byte) (other ^ negated ^ merged));
                        continue;
                    }
                case 769572960:
                    {
                        Charset charset = StandardCharsets.UTF_8;
                        // messageBytes is the same array as data, so this reads the restored text.
                        String message = new String(messageBytes, charset).intern();
                        throw new IllegalStateException(message);
                    }
                case 783648904:
                    {
                        // For offsets that are multiples of 4 this is offset + 3, because ~offset
                        // | 0xfffffffc is then -1; offset 8 gives 11, and byte2Index and
                        // byte1Index give 10 and 9.
                        int byte3Index = offset + 4 + (-1 - offset | 0xfffffffc);
                        byte keyHigh = (byte) key[byte3Index];
                        // As in the seed mixing, this places the key byte in bits 24 to 31;
                        // likewise keyByte2 and keyByte1 below are multiplied by 0x10000 and
                        // 0x100.
                        int keyHighBits = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        int offsetBitTwo = offset & 2;
                        int byte2Index = offset + 2 - offsetBitTwo;
                        int keyByte2 = key[byte2Index] & 0xff;
                        int keyByte2Bits = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((keyHighBits | (~keyByte2Bits | 0x1bdaa809)) - (keyByte2Bits & 0x1bdaa809 | keyHighBits));
                        int byte1Index = offset + 1 - (offset & 1);
                        int keyByte1 = key[byte1Index] & 0xff;
                        int keyByte1Bits = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpperThree = ~((keyUpper | (~keyByte1Bits | 0x4f34c9ef)) - (keyByte1Bits & 0x4f34c9ef | keyUpper));
                        int keyByte0 = key[offset] & 0xff;
                        int keyWord = FourTermSum.add(keyUpperThree, keyByte0, 1, -1 - keyUpperThree | -1 - keyByte0);
                        byte dataHigh = (byte) data[byte3Index];
                        int dataHighBits = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (dataHigh & 0xfeffffff) * (~dataHigh & 0x1000000);
                        int dataByte2 = data[byte2Index] & 0xff;
                        int dataByte2Bits = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = MaskedSum.apply(~dataHighBits & 0x622bed86 & dataByte2Bits, dataByte2Bits, dataHighBits, (0x622bed86 | dataHighBits) & dataByte2Bits);
                        int dataByte1 = data[byte1Index] & 0xff;
                        int dataByte1Bits = dataByte1 * (~dataByte1 & 0x100);
                        int dataUpperThree = ~((dataUpper | (~dataByte1Bits | 0x853f6546)) - (0x853f6546 & dataByte1Bits | dataUpper));
                        int dataByte0 = data[offset] & 0xff;
                        int dataWord = FourTermSum.add(dataUpperThree, dataByte0, 1, -1 - dataUpperThree | -1 - dataByte0);
                        double keyWordValue = keyWord;
                        // Any comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is
                        // 0, and the shift amount is zero.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2*(a & b) equals a ^ b, so the word is XORed with the key word.
                        int decoded = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        data[offset] = (byte) decoded;
                        data[byte1Index] = (byte) (decoded >>> 8);
                        data[byte2Index] = (byte) (decoded >>> 16);
                        // The result is written back low byte first, at the same four positions it
                        // was read from.
                        data[byte3Index] = (byte) (decoded >>> 24);
                        // Adds 4 when bit 2 of offset is clear: -11 - (-15 - offset) = offset + 4.
                        offset = -11 - (-15 - offset | offsetBitTwo);
                        int length = data.length;
                        int remainder = BlockRemainder.of(data.length);
                        long position = offset;
                        // The identity 2*(a & ~b) - (a ^ b) = a - b makes this length - remainder.
                        long blockEnd = (length & ~remainder) * 2 - (length ^ remainder);
                        // more is 1 while offset is still below blockEnd.
                        int more = (position < blockEnd ? -1 : position == blockEnd ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            k = -897645243;
                        } else {
                            k = 1251644638;
                        }
                        if (more != 0) {
                            // Sets the same seed that initialization leaves, so the word step
                            // repeats for the next four bytes.
                            k = -1469476344;
                        }
                        continue;
                    }
                case 1758587480:
                    {
                        int length = data.length;
                        int negTail = 0 - tailLength;
                        // Reads a key byte at position length - tailLength, then copies tailLength
                        // into tailIndex for the tail loop.
                        double probe = (byte) key[(length | negTail) - (0x310b7971 & ~negTail & length)
                                + ((negTail | 0x310b7971) & length)];
                        if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                            k = -897645243;
                        }
                        tailIndex = tailLength;
                        continue;
                    }
                case 2013813686:
                    {
                        // Counts the bytes past the last whole word; for example, length 10 leaves
                        // 2.
                        tailLength = data.length % 4;
                        long remainder = tailLength;
                        long one = 1;
                        // noTail is 1 when the remainder is 0, so no byte-by-byte pass is needed.
                        int noTail = (remainder < one ? -1 : remainder == one ? 0 : 1) >>> 31 & 1;
                        if (noTail != 0) {
                            k = 2100390411;
                        } else {
                            k = -897645243;
                        }
                        if (noTail != 0) {
                            continue;
                        }
                        // Breaking out reaches the assignment after the switch, which replaces the
                        // k just set.
                        break;
                    }
                default:
                    k = -897645243;
                    continue;
            }
            // Only cases that break reach this line; cases that continue keep their own k.
            k = -2079636786;
        }
    }
}
