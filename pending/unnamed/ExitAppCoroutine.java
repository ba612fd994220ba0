/*
 * Runs a coroutine body that ends the app: it stops the host's executor work, finishes its
 * activities and tasks, and exits the process. Only label 0 does work. The body has no suspension
 * point, so invokeSuspend returns Unit or throws within a single call, and any other label throws
 * IllegalStateException. invoke and create each build a fresh instance around the same host.
 * decodeBytes rewrites byte arrays in place with a key to produce the service name and the
 * exception messages.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import align.AlignMath;
import arith.StateHash;
import bits.BitCombine;
import coroutine.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import mixer.BitMixer;
import suspendable.SuspendLambda;

/**
 * Stops the host's background work, closes every task of the app and then ends the process.
 */
public final class ExitAppCoroutine extends SuspendLambda implements Function2 {
    /**
     * The coroutine step; only 0 is handled, and nothing in this class changes it.
     */
    public int label;
    /**
     * Supplies the pager state whose executor and future are stopped, and the context used to
     * finish activities and look up the system service.
     */
    public final PagerStateBroadcaster host;

    /**
     * Arity 2 matches Function2, whose invoke takes a scope and a continuation.
     */
    public ExitAppCoroutine(PagerStateBroadcaster host, Continuation continuation) {
        this.host = host;
        super(2, continuation);
    }

    /**
     * Flattened state machine that transforms {@code data} in place with {@code key}.
     */
    public static void decodeBytes(byte[] data, byte[] key) {
        // All progress lives in locals. The start case binds target and keyBytes, offset walks
        // four-byte words, and tailCount and tailIndex handle the leftover bytes.
        byte[] input = data;
        byte[] target = null;
        int state = -585497720;
        int tailIndex = 0;
        int offset = 0;
        int tailCount = 0;
        byte[] keyBytes = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = ~((~shifted | 0xf1cb17fb | high) - (shifted & 0xf1cb17fb | high));
            int adjusted = -1081514022 - (merged & 2 | -10362931 - merged);
            // The selector comes from state through fixed arithmetic and StateHash.fold. Unmatched
            // selectors go to default, which sets state -897645243.
            int selector = StateHash.fold(adjusted | 0xe67a7917, adjusted, -428181225);
            int flag = 1;
            state = 2100390411;
            switch (selector) {
                case -1819084085:
                    {
                        // Each index reduces to target.length - tailIndex; for example, length 7
                        // and tailIndex 3 give 4. The stored value 2(k | c) - k - c equals k ^ c,
                        // so the byte is XORed with the key byte at that index.
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        int lengthB = target.length;
                        int posIndex = 0 - negIndex;
                        byte current = target[(lengthB & ~posIndex) - (~lengthB & posIndex)];
                        int lengthC = target.length;
                        byte keyByte = keyBytes[(lengthC | negIndex) - (0x9bfb9859 & ~negIndex & lengthC) + ((negIndex | 0x9bfb9859) & lengthC)];
                        target[(length | negIndex) * 2 - (length ^ negIndex)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | current))
                                - (byte) keyByte) - (byte) current);
                        tailCount = 4 - (5 - tailIndex | tailIndex & 2);
                        long index = tailIndex;
                        long limit = 2;
                        int less = (index < limit ? -1 : index == limit ? 0 : 1) >>> 31 & 1;
                        // Below 2 the case repeats with state 2100390411. Otherwise it breaks, and
                        // the state set after the switch, -2079636786, takes over.
                        if (less == 0) {
                            state = -897645243;
                        }
                        if (less != 0) {
                            continue;
                        }
                        break;
                    }
                case -1350640889:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        // The test reduces to length - length % 4 <= 0, so arrays of fewer than
                        // four bytes skip the word pass. Length 3 gives 0 and state 1251644638;
                        // length 6 gives 4 and state -1469476344.
                        if ((length | negRemainder) - (0x3831aa16 & ~negRemainder & length) + ((negRemainder | 0x3831aa16) & length) <= 0) {
                            flag = 0;
                        }
                        keyBytes = key;
                        target = input;
                        offset = 0;
                        state = flag != 0 ? -1469476344 : flag != 0 ? -897645243 : 1251644638;
                        continue;
                    }
                case -477594107:
                    {
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        // keyPos and the second index both reduce to target.length - tailIndex, so
                        // other is the same byte as keyByte. The stored value (n | k) - 2n + (n &
                        // k), with n = -k, equals 2k mod 256; for example, 3 becomes 6. The
                        // caller's key array is modified.
                        int keyPos = (length | negIndex) - (0xe14783f0 & ~negIndex & length) + ((negIndex | 0xe14783f0) & length);
                        byte keyByte = keyBytes[keyPos];
                        int lengthB = target.length;
                        byte other = keyBytes[(negIndex | lengthB) * 2 - (lengthB ^ negIndex)];
                        int negated = (byte) 0 - (byte) keyByte;
                        int combined = negated | other;
                        keyBytes[keyPos] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negated))
                                + (byte) (other ^ negated ^ combined));
                        state = -1057239115;
                        continue;
                    }
                case 769572960:
                    return;
                case 783648904:
                    {
                        // With offset a multiple of four, pos3, pos2 and pos1 reduce to offset +
                        // 3, offset + 2 and offset + 1, and offsetBit is 0.
                        int pos3 = offset + 4 + (-1 - offset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[pos3];
                        // Both products equal keyTop << 24 for negative and non-negative bytes,
                        // and the 0x10000 and 0x100 masks are always set for values 0..255. So the
                        // key bytes form one little-endian word with keyBytes[offset] lowest, and
                        // the data word is built from target the same way.
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int offsetBit = offset & 2;
                        int pos2 = offset + 2 - offsetBit;
                        int keyThird = keyBytes[pos2] & 0xff;
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = ~((0x1bdaa809 | ~keyThirdShifted | keyHigh) - (keyThirdShifted & 0x1bdaa809 | keyHigh));
                        int pos1 = offset + 1 - (offset & 1);
                        int keySecond = keyBytes[pos1] & 0xff;
                        int keySecondShifted = keySecond * (~keySecond & 0x100);
                        int keyPartial = ~((keyUpper | (~keySecondShifted | 0x4f34c9ef)) - (keySecondShifted & 0x4f34c9ef | keyUpper));
                        int keyFirst = keyBytes[offset] & 0xff;
                        int keyWord = BitMixer.merge(keyPartial, keyFirst, 1, -1 - keyPartial | -1 - keyFirst);
                        byte dataTop = (byte) target[pos3];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataThird = target[pos2] & 0xff;
                        int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                        int dataUpper = BitCombine.combine(0x622bed86 & ~dataHigh & dataThirdShifted, dataThirdShifted, dataHigh, (dataHigh | 0x622bed86) & dataThirdShifted);
                        int dataSecond = target[pos1] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataPartial = ~((dataUpper | (~dataSecondShifted | 0x853f6546)) - (dataSecondShifted & 0x853f6546 | dataUpper));
                        int dataFirst = target[offset] & 0xff;
                        int dataWord = BitMixer.merge(dataPartial, dataFirst, 1, -1 - dataPartial | -1 - dataFirst);
                        double keyValue = keyWord;
                        // Comparisons with NaN are false, so the shift is 0 and keyShifted equals
                        // keyWord. The next line's a + b - 2(a & b) is a ^ b, so the stored result
                        // is keyWord XOR dataWord, written back low byte first.
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int result = keyShifted + dataWord - (keyShifted & dataWord) * 2;
                        target[offset] = (byte) result;
                        target[pos1] = (byte) (result >>> 8);
                        target[pos2] = (byte) (result >>> 16);
                        target[pos3] = (byte) (result >>> 24);
                        // With offsetBit 0 this is -11 - (-15 - offset), which equals offset + 4.
                        offset = -11 - (-15 - offset | offsetBit);
                        int length = target.length;
                        int alignment = AlignMath.alignOffset(target.length);
                        long position = offset;
                        // 2(a & ~b) - (a ^ b) equals a - b, so the word pass repeats through
                        // -1469476344 while offset is below target.length minus
                        // AlignMath.alignOffset's value, and then moves to 1251644638.
                        long end = (length & ~alignment) * 2 - (length ^ alignment);
                        int less = (position < end ? -1 : position == end ? 0 : 1) >>> 31 & 1;
                        if (less != 0) {
                            state = -897645243;
                        } else {
                            state = 1251644638;
                        }
                        if (less != 0) {
                            state = -1469476344;
                        }
                        continue;
                    }
                case 1758587480:
                    {
                        int length = target.length;
                        int negCount = 0 - tailCount;
                        // The index reduces to target.length - tailCount, so key must be at least
                        // as long as data. The NaN comparison yields 1, so the next state is
                        // -1057239115.
                        double value = (byte) keyBytes[(length | negCount) - (0x310b7971 & ~negCount & length)
                                + ((negCount | 0x310b7971) & length)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            state = -897645243;
                        } else {
                            state = -1057239115;
                        }
                        tailIndex = tailCount;
                        continue;
                    }
                case 2013813686:
                    {
                        // Counts the bytes left after whole words. A count of 0 repeats the loop
                        // with state 2100390411, and any other count breaks to -2079636786.
                        tailCount = target.length % 4;
                        long count = tailCount;
                        long limit = 1;
                        int less = (count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1;
                        if (less == 0) {
                            state = -897645243;
                        }
                        if (less != 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    state = -897645243;
                    continue;
            }
            state = -2079636786;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and binds a new instance to the same host and the given continuation.
        return new ExitAppCoroutine(host, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // The cast scope is not passed on; a fresh instance runs the body at once with Unit as its
        // outcome.
        return new ExitAppCoroutine(host, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            // Rethrows a failed outcome before any shutdown step runs.
            kotlin.ResultKt.throwOnFailure(outcome);
            androidx.compose.foundation.pager.M_2 pagerState = host.pagerState;
            // shutdownNow stops the executor before the pending future is cancelled with
            // interruption; a null pager state skips both steps.
            if (pagerState != null) {
                ((ExecutorService) pagerState.e).shutdownNow();
                Future pending = (Future) pagerState.d;
                if (pending != null) {
                    pending.cancel(true);
                }
            }
            Context context = host.context;
            // finishAffinity is called only when the context is an Activity; any other context
            // goes straight to the task cleanup.
            if (context instanceof Activity) {
                ((Activity) context).finishAffinity();
            }
            Context serviceContext = host.context;
            byte[] serviceName = {};
            decodeBytes(serviceName, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            // The service name comes from decodeBytes. Any result that is not an ActivityManager,
            // including null, skips the task loop.
            Object systemService = serviceContext.getSystemService(new String(serviceName, charset).intern());
            ActivityManager manager;
            if (systemService instanceof ActivityManager) {
                manager = (ActivityManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                // Each task from getAppTasks is finished and removed; a null list is skipped.
                Iterable appTasks = manager.getAppTasks();
                if (appTasks != null) {
                    for (ActivityManager.AppTask task : (Iterable<ActivityManager.AppTask>) appTasks) {
                        task.finishAndRemoveTask();
                    }
                }
            }
            // Kills the process if exiting returns or fails.
            try {
                // System.exit does not normally return. If it does, the RuntimeException built
                // from decodeBytes is caught below, the process is killed, and Unit is returned.
                System.exit(0);
                byte[] message = {};
                decodeBytes(message, new byte[]{});
                Charset messageCharset = StandardCharsets.UTF_8;
                String text = new String(message, messageCharset).intern();
                throw new RuntimeException(text);
            } catch (Exception e) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return Unit.INSTANCE;
            } catch (Throwable e) {
                android.os.Process.killProcess(android.os.Process.myPid());
                throw e;
            }
        }
        // Reached for any label other than 0.
        byte[] message = {};
        decodeBytes(message, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String text = new String(message, charset).intern();
        throw new IllegalStateException(text);
    }
}
