/*
 * Registers a reporting step that, when run, builds a check, records a start with the broadcaster,
 * submits the check under a name, and then reports success or failure depending on what the check
 * says. The names and messages come from byte arrays passed through transformBytes. transformBytes
 * rewrites a data array in place using a key array, four bytes at a time and then byte by byte for
 * any remainder. maskBytes does a similar byte-by-byte pass. Both helpers keep all their progress
 * in local variables and one state integer, so separate calls share no static or instance state.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import bits.BitCombine;
import bitwise.OrMath;
import bound.BoundMath;
import config.InitParams;
import indexing.IndexMath;
import mixer.BitMixer;
import step.StepMath;

public final class CacheInitializer extends BatchedReporter {
    /**
     * Used by run to record the start and the failure, and its idSource supplies the id passed
     * with every report.
     */
    public final PagerStateBroadcaster broadcaster;

    static {
        byte[] tag = {};
        transformBytes(tag, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(tag, charset).intern();
    }

    /**
     * Neither argument is checked for null here, so a null broadcaster fails only later, inside
     * run.
     */
    public CacheInitializer(InitParams params, PagerStateBroadcaster broadcaster) {
        super(params);
        this.broadcaster = broadcaster;
    }

    /**
     * Flattened state machine that transforms {@code data} in place with {@code key}.
     */
    public static void transformBytes(byte[] data, byte[] key) {
        // Locals hold all progress. The start case binds target and keyBytes, offset walks the
        // four-byte words, and tailCount and tailIndex track leftover bytes when the length is not
        // a multiple of four.
        byte[] input = data;
        byte[] keyBytes = null;
        int tailIndex = 0;
        int offset = 0;
        int tailCount = 0;
        int state = 1516727821;
        byte[] target = null;
        while (true) {
            // Each pass turns state into a case label through fixed bit arithmetic. A case that
            // breaks, or a label that matches no case, leaves state at -365117735 for the next
            // pass.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = BitCombine.combine(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int adjusted = (merged ^ 0x264c5215) + (merged & 0x264c5215) * 2;
            int flag = 1;
            state = -365117735;
            switch (~adjusted + (adjusted | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        // Index arithmetic reduces to target.length - tailIndex, because (a ^ b) +
                        // 2(a & b) equals a + b; for example, length 10 and tailIndex 2 give
                        // keyPos 8. The stored value 2(o | c) - (o ^ c) equals o + c, so this key
                        // byte becomes the byte sum of itself and the key byte chosen by
                        // IndexMath.compute, which changes the caller's key array.
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        int keyPos = (length ^ negIndex) + (length & negIndex) * 2;
                        byte current = keyBytes[keyPos];
                        int lengthB = target.length;
                        int posIndex = 0 - negIndex;
                        int either = posIndex | lengthB;
                        byte other = keyBytes[IndexMath.compute(posIndex, 2, either, lengthB ^ posIndex ^ either)];
                        keyBytes[keyPos] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // Counts the bytes left after the last full word; length 10 leaves 2. A
                        // count below 1, meaning an exact multiple of four, moves to state
                        // -458924450, and any other count breaks to the default state.
                        tailCount = target.length % 4;
                        long count = tailCount;
                        long limit = 1;
                        if (((count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        // offset is always a multiple of four here, so pos2 and pos1 work out to
                        // offset + 2 and offset + 1; pos3 comes from BitCombine.combine.
                        int pos3 = BitCombine.combine(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyTop = (byte) keyBytes[pos3];
                        // The byte is sign-extended, yet the two products together equal keyTop <<
                        // 24 for negative and non-negative values alike, so the four key bytes
                        // form one little-endian word with keyBytes[offset] as the lowest byte.
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int offsetMinusOne = offset - 1;
                        int pos2 = offsetMinusOne - (offset | 0xfffffffd);
                        int keyThird = keyBytes[pos2] & 0xff;
                        // keyThird lies in 0..255, so the mask is always 0x10000 and the product
                        // is keyThird << 16. The same pattern with 0x100 gives << 8 for the second
                        // byte.
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = BitMixer.merge(keyThirdShifted, keyHigh, 1, -1 - keyThirdShifted | -1 - keyHigh);
                        int pos1 = offsetMinusOne - (offset | 0xfffffffe);
                        int keySecond = keyBytes[pos1] & 0xff;
                        int keySecondShifted = keySecond * (~keySecond & 0x100);
                        int keyPartial = keySecondShifted - 1 - (~keyUpper | keySecondShifted);
                        int keyFirst = keyBytes[offset] & 0xff;
                        int keyWord = BitMixer.merge(keyPartial, keyFirst, 1, -1 - keyPartial | -1 - keyFirst);
                        byte dataTop = (byte) target[pos3];
                        // The data word is built from target in the same byte order as the key
                        // word.
                        int dataHigh = (0x1000000 & dataTop) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataThird = target[pos2] & 0xff;
                        int dataUpper = (dataThird * (~dataThird & 0x10000) & ~dataHigh) + dataHigh;
                        int dataSecond = target[pos1] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataPartial = ~((~dataSecondShifted | 0x3652d953 | dataUpper) - (dataSecondShifted & 0x3652d953 | dataUpper));
                        int dataFirst = target[offset] & 0xff;
                        int dataWord = ~((~dataPartial | 0x557285b4 | dataFirst) - (dataPartial & 0x557285b4 | dataFirst));
                        // Every comparison with NaN is false, so the ternary yields 1, its top bit
                        // is 0, and keyWord is shifted by zero.
                        double keyValue = keyWord;
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int keyAdjusted = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
                        // a + b - 2(a & b) equals a ^ b, so the result is the data word XORed with
                        // the word derived from the key, and it is stored back low byte first over
                        // the same four positions.
                        int result = keyAdjusted + dataWord - (keyAdjusted & dataWord) * 2;
                        target[offset] = (byte) result;
                        target[pos1] = (byte) (result >>> 8);
                        target[pos2] = (byte) (result >>> 16);
                        target[pos3] = (byte) (result >>> 24);
                        // Equals offset + 4. The word case repeats through state -1605440657 while
                        // offset stays below the bound from BoundMath.limit, and otherwise moves
                        // to -169475207.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long position = offset;
                        long end = BoundMath.limit(length & 2 | OrMath.join(negRemainder, length), negRemainder * 3);
                        int less = (position < end ? -1 : position == end ? 0 : 1) >>> 31 & 1;
                        state = less != 0 ? -1605440657 : -365117735;
                        if (less != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                case 180635757:
                    {
                        // (a ^ ~b) + 2(a | b) + 1 equals a + b, so the test is length - length % 4
                        // <= 0, and arrays shorter than four bytes skip the word pass. Length 3
                        // gives 0 and takes state -169475207. Length 6 gives 4 and takes
                        // -1605440657, the state the word case uses to repeat.
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        // The arrays are bound after the branch is chosen, and later cases reach
                        // data and key only through target and keyBytes.
                        keyBytes = key;
                        target = input;
                        offset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        // Both reads and the write reduce to index target.length - tailIndex; for
                        // example, length 10 and tailIndex 2 give 8.
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        int posIndex = 0 - negIndex;
                        int lengthB = target.length;
                        byte current = target[(lengthB | negIndex) * 2 - (lengthB ^ negIndex)];
                        int lengthC = target.length;
                        byte keyByte = keyBytes[(negIndex ^ lengthC) + (lengthC & negIndex) * 2];
                        // k - c + 2(~k & c) equals k ^ c, so the tail byte is XORed with the key
                        // byte at the same index.
                        target[(length ^ posIndex) - (~length & posIndex) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        // tailCount takes StepMath.advance's result. The case repeats through
                        // state -458924450 while tailIndex is below 2, and otherwise breaks to the
                        // default state.
                        tailCount = StepMath.advance(tailIndex, 3, ~tailIndex * 2);
                        long index = tailIndex;
                        long limit = 2;
                        if (((index < limit ? -1 : index == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = target.length;
                        int negCount = 0 - tailCount;
                        // The index reduces to target.length - tailCount, so key must be at least
                        // as long as data or this read throws ArrayIndexOutOfBoundsException.
                        double value = (byte) keyBytes[(length | negCount) - (0x9dab291 & ~negCount & length) + ((negCount | 0x9dab291) & length)];
                        // The NaN comparison gives 1, so flag stays 1 and the next state is
                        // -746753280.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        // Copies tailCount into tailIndex, which the tail cases use to pick the
                        // byte at target.length - tailIndex.
                        tailIndex = tailCount;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }

    /**
     * Flattened state machine that combines {@code data} in place with {@code key}, byte by byte.
     */
    public static void maskBytes(byte[] data, byte[] key) {
        // Follows the same scheme as transformBytes but one byte per step: next is the index about
        // to be handled, and index is the one just checked.
        byte[] keyBytes = null;
        int index = 0;
        int next = 0;
        int state = -1850458006;
        byte[] target = null;
        while (true) {
            int shifted = state >>> 8;
            int flag = 1;
            // State maps to a case label through fixed arithmetic. A case that breaks then sets
            // state to afterState, which is 614229416 unless the key check changes it.
            int merged = shifted - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | shifted);
            int adjusted = -1700147435 - (merged & 2 | 2028104049 - merged);
            int afterState = 614229416;
            state = 1985663266;
            int altState = -1396193641;
            switch (0xaebb822b ^ ~adjusted + (adjusted | 1) * 2) {
                case -1940167324:
                    {
                        // (c & ~n) - (~c & n) equals c - n, and with n = -c the key byte is
                        // doubled mod 256, which changes the caller's key. For example, 3 becomes
                        // 6 and 200 becomes 144.
                        byte current = keyBytes[index];
                        int negated = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) (current & ~negated) - (byte) (~current & negated));
                        break;
                    }
                case -360299937:
                    {
                        // Reads keyBytes[next] before the data byte at that index is changed, so
                        // key must be at least as long as data. The NaN comparison gives 1, so
                        // afterState keeps 614229416.
                        double value = (byte) keyBytes[next];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            altState = 427928065;
                        }
                        if (flag == 0) {
                            afterState = altState;
                        }
                        index = next;
                        break;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // An empty data array takes state -1396193641 at once. Otherwise state stays
                    // 1985663266 and next starts at 0.
                    target = data;
                    if (data.length <= 0) {
                        state = -1396193641;
                    }
                    keyBytes = key;
                    next = 0;
                    continue;
                case 1733787683:
                    {
                        byte current = target[index];
                        byte keyByte = keyBytes[index];
                        // k + c - 2(k & c) equals k ^ c, so each data byte is XORed with the key
                        // byte at the same index.
                        target[index] = (byte) ((byte) ((byte) keyByte + (byte) current) - (byte) ((byte) 2 * (byte) (keyByte & current)));
                        // Equals index + 1. While it is below target.length the case continues
                        // with state 1985663266; at the end it falls into default, which sets
                        // -1396193641.
                        next = (index ^ 1) + (index & 1) * 2;
                        long position = next;
                        long end = target.length;
                        if (((position < end ? -1 : position == end ? 0 : 1) >>> 31 & 1) != 0) {
                            continue;
                        }
                    }
                default:
                    state = -1396193641;
                    continue;
            }
            state = afterState;
        }
    }

    @Override
    public final boolean isRequired() {
        // Always false, regardless of configuration.
        return false;
    }

    @Override
    public final void run(Context context) {
        // createCheck returns the CheckResult that submit receives and that is queried after
        // submit returns.
        CheckResult check = BatchedReporter.createCheck(new com.braintreepayments.api.J0_2(20, this, context));
        PagerStateBroadcaster broadcaster = this.broadcaster;
        // The start is recorded, with an id from idSource, before anything is submitted.
        broadcaster.recordStart(broadcaster.idSource.l());
        byte[] name = {};
        transformBytes(name, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // The submission name comes from transformBytes applied to a byte array and is interned
        // before use.
        submit(new String(name, charset).intern(), check);
        // succeeded and failed are tested separately, so each report happens only when its own
        // method returns true, and neither happens if both return false.
        boolean succeeded = check.succeeded();
        com.google.android.gms.internal.fido.b_2 idSource = broadcaster.idSource;
        if (succeeded) {
            byte[] message = {};
            transformBytes(message, new byte[]{});
            String text = new String(message, charset).intern();
            // Success goes through the inherited reportSuccess, while failure is sent straight to
            // the broadcaster.
            reportSuccess(idSource.l(), text);
        }
        if (check.failed()) {
            Integer id = idSource.l();
            byte[] message = {};
            transformBytes(message, new byte[]{});
            broadcaster.recordFailure(id, new String(message, charset).intern());
        }
    }

    @Override
    public final boolean isEnabled() {
        // Always false, regardless of context.
        return false;
    }
}
