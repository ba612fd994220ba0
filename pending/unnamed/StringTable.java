/*
 * Builds six public string tables when the class loads. Each byte array is passed through
 * transformBytes, then decoded as UTF-8 and interned. transformBytes rewrites its data array in
 * place. It XORs each full four-byte group with a value built from key bytes at the same offsets,
 * then treats the leftover bytes one at a time, and along the way it can also rewrite bytes of the
 * key array. Its steps run in one loop whose branch is picked by feeding the state value through
 * Mixer.mix, so every branch leaves state set for the next pass. The static block must let
 * transformBytes finish on an array before building its string, because the string copies the
 * bytes as they are at that moment.
 */
package unnamed;

import bounds.BoundCalculator;
import indexing.IndexCombiner;
import merging.WordMerger;
import mixing.Mixer;
import parts.PartCalculator;
import stepping.Stepper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Declared abstract with only static members, so callers reach the tables through the class; Java
 * runs the whole static block before any of these fields can be read.
 */
public abstract class StringTable {

    /**
     * Three entries, built from bytes6, bytes7 and bytes8 in that order, so smallStringsA[i] comes
     * from bytes(6 + i).
     */
    public static final String[] smallStringsA;
    /**
     * Three entries, built from bytes9 to bytes11.
     */
    public static final String[] smallStringsB;
    /**
     * Six entries, built from bytes12 to bytes17.
     */
    public static final String[] mediumStrings;
    /**
     * Sixteen entries, built from bytes18 to bytes33.
     */
    public static final String[] largeStrings;
    /**
     * Twelve entries, built from bytes34 to bytes45; index 11 comes from the one-byte array
     * bytes45.
     */
    public static final String[] wideStrings;
    /**
     * Fifty-five entries, built from bytes46 to bytes100, so mainStrings[i] comes from bytes(46 +
     * i).
     */
    public static final String[] mainStrings;

    static {
        // Every decode follows one pattern: fill a fresh byte array, let transformBytes rewrite it
        // in place with its own key array, then copy it into a UTF-8 string and intern it so equal
        // strings share one instance.
        byte[] bytes0 = new byte[] {};
        StringTable.transformBytes(bytes0, new byte[] {});
        // All six tables are allocated before decoding starts; each size must be at least the
        // highest index written below plus one, or the resulting ArrayIndexOutOfBoundsException
        // makes class initialisation fail.
        String[] mainTable = new String[55];
        String[] wideTable = new String[12];
        String[] largeTable = new String[16];
        String[] mediumTable = new String[6];
        String[] smallTableB = new String[3];
        String[] smallTableA = new String[3];
        // One charset instance serves every decode; this String constructor replaces malformed
        // UTF-8 sequences instead of throwing.
        Charset utf8 = StandardCharsets.UTF_8;
        new String(bytes0, utf8).intern();
        byte[] bytes1 = new byte[] {};
        StringTable.transformBytes(bytes1, new byte[] {});
        new String(bytes1, utf8).intern();
        byte[] bytes2 = new byte[] {};
        StringTable.transformBytes(bytes2, new byte[] {});
        new String(bytes2, utf8).intern();
        byte[] bytes3 = new byte[] {};
        StringTable.transformBytes(bytes3, new byte[] {});
        new String(bytes3, utf8).intern();
        byte[] bytes4 = new byte[] {};
        StringTable.transformBytes(bytes4, new byte[] {});
        new String(bytes4, utf8).intern();
        byte[] bytes5 = new byte[] {};
        StringTable.transformBytes(bytes5, new byte[] {});
        new String(bytes5, utf8).intern();
        // bytes6 holds two bytes, so the entry check in transformBytes computes 2 - 2 % 4 = 0 and
        // takes its no-full-group path.
        byte[] bytes6 = new byte[] {
            (byte) -12, (byte) 127
        };
        StringTable.transformBytes(bytes6, new byte[] {});
        // The string is built only after transformBytes returns, so it reflects the rewritten
        // bytes.
        smallTableA[0] = new String(bytes6, utf8).intern();
        byte[] bytes7 = new byte[] {};
        StringTable.transformBytes(bytes7, new byte[] {});
        smallTableA[1] = new String(bytes7, utf8).intern();
        byte[] bytes8 = new byte[] {};
        StringTable.transformBytes(bytes8, new byte[] {});
        smallTableA[2] = new String(bytes8, utf8).intern();
        // Assigned once all three slots are set.
        smallStringsA = smallTableA;
        byte[] bytes9 = new byte[] {};
        StringTable.transformBytes(bytes9, new byte[] {});
        smallTableB[0] = new String(bytes9, utf8).intern();
        byte[] bytes10 = new byte[] {};
        StringTable.transformBytes(bytes10, new byte[] {});
        smallTableB[1] = new String(bytes10, utf8).intern();
        byte[] bytes11 = new byte[] {};
        StringTable.transformBytes(bytes11, new byte[] {});
        smallTableB[2] = new String(bytes11, utf8).intern();
        smallStringsB = smallTableB;
        byte[] bytes12 = new byte[] {};
        StringTable.transformBytes(bytes12, new byte[] {});
        mediumTable[0] = new String(bytes12, utf8).intern();
        byte[] bytes13 = new byte[] {};
        StringTable.transformBytes(bytes13, new byte[] {});
        mediumTable[1] = new String(bytes13, utf8).intern();
        byte[] bytes14 = new byte[] {};
        StringTable.transformBytes(bytes14, new byte[] {});
        mediumTable[2] = new String(bytes14, utf8).intern();
        byte[] bytes15 = new byte[] {};
        StringTable.transformBytes(bytes15, new byte[] {});
        mediumTable[3] = new String(bytes15, utf8).intern();
        byte[] bytes16 = new byte[] {};
        StringTable.transformBytes(bytes16, new byte[] {});
        mediumTable[4] = new String(bytes16, utf8).intern();
        byte[] bytes17 = new byte[] {};
        StringTable.transformBytes(bytes17, new byte[] {});
        mediumTable[5] = new String(bytes17, utf8).intern();
        // Assigned once all six slots are set.
        mediumStrings = mediumTable;
        byte[] bytes18 = new byte[] {};
        StringTable.transformBytes(bytes18, new byte[] {});
        largeTable[0] = new String(bytes18, utf8).intern();
        byte[] bytes19 = new byte[] {};
        StringTable.transformBytes(bytes19, new byte[] {});
        largeTable[1] = new String(bytes19, utf8).intern();
        byte[] bytes20 = new byte[] {};
        StringTable.transformBytes(bytes20, new byte[] {});
        largeTable[2] = new String(bytes20, utf8).intern();
        byte[] bytes21 = new byte[] {};
        StringTable.transformBytes(bytes21, new byte[] {});
        largeTable[3] = new String(bytes21, utf8).intern();
        byte[] bytes22 = new byte[] {};
        StringTable.transformBytes(bytes22, new byte[] {});
        largeTable[4] = new String(bytes22, utf8).intern();
        byte[] bytes23 = new byte[] {};
        StringTable.transformBytes(bytes23, new byte[] {});
        largeTable[5] = new String(bytes23, utf8).intern();
        byte[] bytes24 = new byte[] {};
        StringTable.transformBytes(bytes24, new byte[] {});
        largeTable[6] = new String(bytes24, utf8).intern();
        byte[] bytes25 = new byte[] {};
        StringTable.transformBytes(bytes25, new byte[] {});
        largeTable[7] = new String(bytes25, utf8).intern();
        byte[] bytes26 = new byte[] {};
        StringTable.transformBytes(bytes26, new byte[] {});
        largeTable[8] = new String(bytes26, utf8).intern();
        byte[] bytes27 = new byte[] {};
        StringTable.transformBytes(bytes27, new byte[] {});
        largeTable[9] = new String(bytes27, utf8).intern();
        byte[] bytes28 = new byte[] {};
        StringTable.transformBytes(bytes28, new byte[] {});
        largeTable[10] = new String(bytes28, utf8).intern();
        byte[] bytes29 = new byte[] {};
        StringTable.transformBytes(bytes29, new byte[] {});
        largeTable[11] = new String(bytes29, utf8).intern();
        byte[] bytes30 = new byte[] {};
        StringTable.transformBytes(bytes30, new byte[] {});
        largeTable[12] = new String(bytes30, utf8).intern();
        byte[] bytes31 = new byte[] {};
        StringTable.transformBytes(bytes31, new byte[] {});
        largeTable[13] = new String(bytes31, utf8).intern();
        byte[] bytes32 = new byte[] {};
        StringTable.transformBytes(bytes32, new byte[] {});
        largeTable[14] = new String(bytes32, utf8).intern();
        byte[] bytes33 = new byte[] {};
        StringTable.transformBytes(bytes33, new byte[] {});
        largeTable[15] = new String(bytes33, utf8).intern();
        // Assigned once all sixteen slots are set.
        largeStrings = largeTable;
        byte[] bytes34 = new byte[] {};
        StringTable.transformBytes(bytes34, new byte[] {});
        wideTable[0] = new String(bytes34, utf8).intern();
        byte[] bytes35 = new byte[] {};
        StringTable.transformBytes(bytes35, new byte[] {});
        wideTable[1] = new String(bytes35, utf8).intern();
        byte[] bytes36 = new byte[] {};
        StringTable.transformBytes(bytes36, new byte[] {});
        wideTable[2] = new String(bytes36, utf8).intern();
        byte[] bytes37 = new byte[] {};
        StringTable.transformBytes(bytes37, new byte[] {});
        wideTable[3] = new String(bytes37, utf8).intern();
        byte[] bytes38 = new byte[] {};
        StringTable.transformBytes(bytes38, new byte[] {});
        wideTable[4] = new String(bytes38, utf8).intern();
        byte[] bytes39 = new byte[] {};
        StringTable.transformBytes(bytes39, new byte[] {});
        wideTable[5] = new String(bytes39, utf8).intern();
        byte[] bytes40 = new byte[] {};
        StringTable.transformBytes(bytes40, new byte[] {});
        wideTable[6] = new String(bytes40, utf8).intern();
        byte[] bytes41 = new byte[] {};
        StringTable.transformBytes(bytes41, new byte[] {});
        wideTable[7] = new String(bytes41, utf8).intern();
        byte[] bytes42 = new byte[] {};
        StringTable.transformBytes(bytes42, new byte[] {});
        wideTable[8] = new String(bytes42, utf8).intern();
        byte[] bytes43 = new byte[] {};
        StringTable.transformBytes(bytes43, new byte[] {});
        wideTable[9] = new String(bytes43, utf8).intern();
        byte[] bytes44 = new byte[] {};
        StringTable.transformBytes(bytes44, new byte[] {});
        wideTable[10] = new String(bytes44, utf8).intern();
        // bytes45 has one byte: 1 - 1 % 4 = 0, so, like bytes6, it has no full four-byte group.
        byte[] bytes45 = new byte[] {
            (byte) -107
        };
        StringTable.transformBytes(bytes45, new byte[] {});
        wideTable[11] = new String(bytes45, utf8).intern();
        // Assigned once all twelve slots are set.
        wideStrings = wideTable;
        byte[] bytes46 = new byte[] {};
        StringTable.transformBytes(bytes46, new byte[] {});
        // mainTable is filled last, from index 0 with bytes46 up to index 54 with bytes100.
        mainTable[0] = new String(bytes46, utf8).intern();
        byte[] bytes47 = new byte[] {};
        StringTable.transformBytes(bytes47, new byte[] {});
        mainTable[1] = new String(bytes47, utf8).intern();
        byte[] bytes48 = new byte[] {};
        StringTable.transformBytes(bytes48, new byte[] {});
        mainTable[2] = new String(bytes48, utf8).intern();
        byte[] bytes49 = new byte[] {};
        StringTable.transformBytes(bytes49, new byte[] {});
        mainTable[3] = new String(bytes49, utf8).intern();
        byte[] bytes50 = new byte[] {};
        StringTable.transformBytes(bytes50, new byte[] {});
        mainTable[4] = new String(bytes50, utf8).intern();
        byte[] bytes51 = new byte[] {};
        StringTable.transformBytes(bytes51, new byte[] {});
        mainTable[5] = new String(bytes51, utf8).intern();
        byte[] bytes52 = new byte[] {};
        StringTable.transformBytes(bytes52, new byte[] {});
        mainTable[6] = new String(bytes52, utf8).intern();
        byte[] bytes53 = new byte[] {};
        StringTable.transformBytes(bytes53, new byte[] {});
        mainTable[7] = new String(bytes53, utf8).intern();
        byte[] bytes54 = new byte[] {};
        StringTable.transformBytes(bytes54, new byte[] {});
        mainTable[8] = new String(bytes54, utf8).intern();
        byte[] bytes55 = new byte[] {};
        StringTable.transformBytes(bytes55, new byte[] {});
        mainTable[9] = new String(bytes55, utf8).intern();
        byte[] bytes56 = new byte[] {};
        StringTable.transformBytes(bytes56, new byte[] {});
        mainTable[10] = new String(bytes56, utf8).intern();
        byte[] bytes57 = new byte[] {};
        StringTable.transformBytes(bytes57, new byte[] {});
        mainTable[11] = new String(bytes57, utf8).intern();
        byte[] bytes58 = new byte[] {};
        StringTable.transformBytes(bytes58, new byte[] {});
        mainTable[12] = new String(bytes58, utf8).intern();
        byte[] bytes59 = new byte[] {};
        StringTable.transformBytes(bytes59, new byte[] {});
        mainTable[13] = new String(bytes59, utf8).intern();
        byte[] bytes60 = new byte[] {};
        StringTable.transformBytes(bytes60, new byte[] {});
        mainTable[14] = new String(bytes60, utf8).intern();
        byte[] bytes61 = new byte[] {};
        StringTable.transformBytes(bytes61, new byte[] {});
        mainTable[15] = new String(bytes61, utf8).intern();
        byte[] bytes62 = new byte[] {};
        StringTable.transformBytes(bytes62, new byte[] {});
        mainTable[16] = new String(bytes62, utf8).intern();
        byte[] bytes63 = new byte[] {};
        StringTable.transformBytes(bytes63, new byte[] {});
        mainTable[17] = new String(bytes63, utf8).intern();
        byte[] bytes64 = new byte[] {};
        StringTable.transformBytes(bytes64, new byte[] {});
        mainTable[18] = new String(bytes64, utf8).intern();
        byte[] bytes65 = new byte[] {};
        StringTable.transformBytes(bytes65, new byte[] {});
        mainTable[19] = new String(bytes65, utf8).intern();
        byte[] bytes66 = new byte[] {};
        StringTable.transformBytes(bytes66, new byte[] {});
        mainTable[20] = new String(bytes66, utf8).intern();
        byte[] bytes67 = new byte[] {};
        StringTable.transformBytes(bytes67, new byte[] {});
        mainTable[21] = new String(bytes67, utf8).intern();
        byte[] bytes68 = new byte[] {};
        StringTable.transformBytes(bytes68, new byte[] {});
        mainTable[22] = new String(bytes68, utf8).intern();
        byte[] bytes69 = new byte[] {};
        StringTable.transformBytes(bytes69, new byte[] {});
        mainTable[23] = new String(bytes69, utf8).intern();
        byte[] bytes70 = new byte[] {};
        StringTable.transformBytes(bytes70, new byte[] {});
        mainTable[24] = new String(bytes70, utf8).intern();
        byte[] bytes71 = new byte[] {};
        StringTable.transformBytes(bytes71, new byte[] {});
        mainTable[25] = new String(bytes71, utf8).intern();
        byte[] bytes72 = new byte[] {};
        StringTable.transformBytes(bytes72, new byte[] {});
        mainTable[26] = new String(bytes72, utf8).intern();
        byte[] bytes73 = new byte[] {};
        StringTable.transformBytes(bytes73, new byte[] {});
        mainTable[27] = new String(bytes73, utf8).intern();
        byte[] bytes74 = new byte[] {};
        StringTable.transformBytes(bytes74, new byte[] {});
        mainTable[28] = new String(bytes74, utf8).intern();
        byte[] bytes75 = new byte[] {};
        StringTable.transformBytes(bytes75, new byte[] {});
        mainTable[29] = new String(bytes75, utf8).intern();
        byte[] bytes76 = new byte[] {};
        StringTable.transformBytes(bytes76, new byte[] {});
        mainTable[30] = new String(bytes76, utf8).intern();
        byte[] bytes77 = new byte[] {};
        StringTable.transformBytes(bytes77, new byte[] {});
        mainTable[31] = new String(bytes77, utf8).intern();
        byte[] bytes78 = new byte[] {};
        StringTable.transformBytes(bytes78, new byte[] {});
        mainTable[32] = new String(bytes78, utf8).intern();
        byte[] bytes79 = new byte[] {};
        StringTable.transformBytes(bytes79, new byte[] {});
        mainTable[33] = new String(bytes79, utf8).intern();
        byte[] bytes80 = new byte[] {};
        StringTable.transformBytes(bytes80, new byte[] {});
        mainTable[34] = new String(bytes80, utf8).intern();
        byte[] bytes81 = new byte[] {};
        StringTable.transformBytes(bytes81, new byte[] {});
        mainTable[35] = new String(bytes81, utf8).intern();
        byte[] bytes82 = new byte[] {};
        StringTable.transformBytes(bytes82, new byte[] {});
        mainTable[36] = new String(bytes82, utf8).intern();
        byte[] bytes83 = new byte[] {};
        StringTable.transformBytes(bytes83, new byte[] {});
        mainTable[37] = new String(bytes83, utf8).intern();
        byte[] bytes84 = new byte[] {};
        StringTable.transformBytes(bytes84, new byte[] {});
        mainTable[38] = new String(bytes84, utf8).intern();
        byte[] bytes85 = new byte[] {};
        StringTable.transformBytes(bytes85, new byte[] {});
        mainTable[39] = new String(bytes85, utf8).intern();
        byte[] bytes86 = new byte[] {};
        StringTable.transformBytes(bytes86, new byte[] {});
        mainTable[40] = new String(bytes86, utf8).intern();
        byte[] bytes87 = new byte[] {};
        StringTable.transformBytes(bytes87, new byte[] {});
        mainTable[41] = new String(bytes87, utf8).intern();
        byte[] bytes88 = new byte[] {};
        StringTable.transformBytes(bytes88, new byte[] {});
        mainTable[42] = new String(bytes88, utf8).intern();
        byte[] bytes89 = new byte[] {};
        StringTable.transformBytes(bytes89, new byte[] {});
        mainTable[43] = new String(bytes89, utf8).intern();
        byte[] bytes90 = new byte[] {};
        StringTable.transformBytes(bytes90, new byte[] {});
        mainTable[44] = new String(bytes90, utf8).intern();
        byte[] bytes91 = new byte[] {};
        StringTable.transformBytes(bytes91, new byte[] {});
        mainTable[45] = new String(bytes91, utf8).intern();
        byte[] bytes92 = new byte[] {};
        StringTable.transformBytes(bytes92, new byte[] {});
        mainTable[46] = new String(bytes92, utf8).intern();
        byte[] bytes93 = new byte[] {};
        StringTable.transformBytes(bytes93, new byte[] {});
        mainTable[47] = new String(bytes93, utf8).intern();
        byte[] bytes94 = new byte[] {};
        StringTable.transformBytes(bytes94, new byte[] {});
        mainTable[48] = new String(bytes94, utf8).intern();
        byte[] bytes95 = new byte[] {};
        StringTable.transformBytes(bytes95, new byte[] {});
        mainTable[49] = new String(bytes95, utf8).intern();
        byte[] bytes96 = new byte[] {};
        StringTable.transformBytes(bytes96, new byte[] {});
        mainTable[50] = new String(bytes96, utf8).intern();
        byte[] bytes97 = new byte[] {};
        StringTable.transformBytes(bytes97, new byte[] {});
        mainTable[51] = new String(bytes97, utf8).intern();
        byte[] bytes98 = new byte[] {};
        StringTable.transformBytes(bytes98, new byte[] {});
        mainTable[52] = new String(bytes98, utf8).intern();
        byte[] bytes99 = new byte[] {};
        StringTable.transformBytes(bytes99, new byte[] {});
        mainTable[53] = new String(bytes99, utf8).intern();
        byte[] bytes100 = new byte[] {};
        StringTable.transformBytes(bytes100, new byte[] {});
        mainTable[54] = new String(bytes100, utf8).intern();
        // Last assignment of the initializer, after which all six fields are set.
        mainStrings = mainTable;
    }

    // Transforms data in place against key; the control flow is flattened into a state machine.
    public static void transformBytes(byte[] data, byte[] key) {
        // source is the caller's array itself, so every write through buffer changes data
        // directly.
        byte[] source = data;
        // keyBytes and buffer stay null until the case labelled 180635757 sets them, so any case
        // that reads them has to run after it.
        byte[] keyBytes = null;
        // Offset counted back from the end of buffer: the tail cases touch the byte at length -
        // tailIndex.
        int tailIndex = 0;
        // Low offset of the current four-byte group; it starts at 0 and grows by 4, so it is
        // always a multiple of 4.
        int wordIndex = 0;
        // Carries a tail offset computed in one case into the case that copies it into tailIndex.
        int nextTail = 0;
        // Starting state; like every state value, it selects a case only after going through the
        // mixing at the top of the loop.
        int state = 1516727821;
        byte[] buffer = null;
        while (true) {
            // (s & m) * (s | m) + (s & ~m) * (~s & m) equals s * m, so with m = 0x1000000 spread
            // is state << 24, the low byte of state moved to the top.
            int spread = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = Mixer.mix(0x26cc2060 & ~spread & shifted, shifted, spread, (spread | 0x26cc2060) & shifted);
            // (a ^ c) + (a & c) * 2 equals a + c, so selector is mixed + 0x264c5215.
            int selector = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            int proceed = 1;
            // Default successor for this pass; cases that want another one overwrite it, and the
            // line after the switch sets the same value for branches that break.
            state = -365117735;
            // ~s + (s | 1) * 2 equals s ^ 1 (for s = 4: -5 + 10 = 5; for s = 5: -6 + 10 = 4), so
            // the case key is selector ^ 1 ^ 0x3962f1ef.
            switch (~selector + (selector | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                {
                    // Adds two key bytes in place: by (a ^ b) + (a & b) * 2 = a + b the target
                    // index is length - tailIndex, and the stored value 2 * (o | c) - (o ^ c)
                    // equals o + c, wrapped to a byte. Later reads of the key see this change.
                    int length = buffer.length;
                    int negIndex = 0 - tailIndex;
                    int target = (length ^ negIndex) + (length & negIndex) * 2;
                    byte current = keyBytes[target];
                    int length1 = buffer.length;
                    int posIndex = 0 - negIndex;
                    int orMask = posIndex | length1;
                    // The second key index comes from IndexCombiner.combine applied to tailIndex
                    // and the buffer length.
                    byte other = keyBytes[IndexCombiner.combine(posIndex, 2, orMask, length1 ^ posIndex ^ orMask)];
                    keyBytes[target] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                    state = -746753280;
                    continue;
                }
                case -1725904394:
                {
                    // nextTail is the number of bytes left after the last full group; for length 7
                    // it is 3.
                    nextTail = buffer.length % 4;
                    long value = nextTail;
                    long limit = 1;
                    // The three-way compare is -1 only when value < limit, and >>> 31 & 1 turns
                    // that into 1, so this path is taken when the length is a multiple of 4 and no
                    // tail is left.
                    if (((value < limit ? -1 : value == limit ? 0 : 1) >>> 31 & 1) != 0) {
                        state = -458924450;
                        continue;
                    }
                    // With a tail left, the break lets the line after the switch pick the next
                    // state.
                    break;
                }
                case -1399959314:
                {
                    // top comes from Mixer.mix on wordIndex and 3; the other three offsets in the
                    // group come from the bit arithmetic below.
                    int top = Mixer.mix(0xb82b9fa4 & wordIndex, wordIndex, 3, 0xb82b9fa7 & wordIndex);
                    byte keyTop = keyBytes[top];
                    // By the same product identity as spread, keyHigh is the key byte at top
                    // shifted left by 24; the sign-extension bits are shifted out.
                    int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int before = wordIndex - 1;
                    // wordIndex | 0xfffffffd is -3 when bit 1 of wordIndex is clear, as it is for
                    // any multiple of 4, so second = wordIndex + 2; likewise third = wordIndex +
                    // 1. For wordIndex 4 these give 6 and 5.
                    int second = before - (wordIndex | 0xfffffffd);
                    int keySecond = keyBytes[second] & 0xff;
                    // keySecond is at most 255, so ~keySecond & 0x10000 is always 0x10000 and
                    // keyMid is keySecond << 16.
                    int keyMid = keySecond * (~keySecond & 0x10000);
                    int keyUpper = WordMerger.merge(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                    int third = before - (wordIndex | 0xfffffffe);
                    int keyThird = keyBytes[third] & 0xff;
                    int keyLow = keyThird * (~keyThird & 0x100);
                    // a - 1 - (~b | a) equals a | b, so keyPartial is keyLow | keyUpper.
                    int keyPartial = keyLow - 1 - (~keyUpper | keyLow);
                    int keyLast = keyBytes[wordIndex] & 0xff;
                    // keyWord combines key[top], key[second], key[third] and key[wordIndex] at
                    // shifts 24, 16, 8 and 0, joined through WordMerger.merge.
                    int keyWord = WordMerger.merge(keyPartial, keyLast, 1, -1 - keyPartial | -1 - keyLast);
                    byte dataTop = buffer[top];
                    int dataHigh = (0x1000000 & dataTop) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                    int dataSecond = buffer[second] & 0xff;
                    // dataSecond << 16 and dataHigh share no bits, so masking and then adding acts
                    // as an OR.
                    int dataUpper = (dataSecond * (~dataSecond & 0x10000) & ~dataHigh) + dataHigh;
                    int dataThird = buffer[third] & 0xff;
                    int dataLow = dataThird * (~dataThird & 0x100);
                    // ~((~a | c | b) - (a & c | b)) reduces to a | b for any c, because the bits
                    // of the subtrahend are a subset of those of the minuend; so dataPartial is
                    // dataLow | dataUpper, and the next line gives dataWord with the four data
                    // bytes at the same shifts as keyWord.
                    int dataPartial = ~((~dataLow | 0x3652d953 | dataUpper) - (dataLow & 0x3652d953 | dataUpper));
                    int dataLast = buffer[wordIndex] & 0xff;
                    int dataWord = ~((~dataPartial | 0x557285b4 | dataLast) - (dataPartial & 0x557285b4 | dataLast));
                    double keyValue = keyWord;
                    // Ordered comparisons with NaN are false, so the compare yields 1, and 1 >>>
                    // 31 is 0; the shift count is 0 and rotated equals keyWord.
                    int rotated = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    // adjusted combines rotated with fixed constants and becomes the mask applied
                    // to the data word.
                    int adjusted = -1254002618 - (rotated & 2 | -1672003491 - rotated);
                    // a + b - (a & b) * 2 equals a ^ b, so result is the data word XORed with
                    // adjusted.
                    int result = adjusted + dataWord - (adjusted & dataWord) * 2;
                    // The four result bytes go back to the offsets they were read from: the low
                    // byte to wordIndex and the high byte to top.
                    buffer[wordIndex] = (byte) result;
                    buffer[third] = (byte) (result >>> 8);
                    buffer[second] = (byte) (result >>> 16);
                    buffer[top] = (byte) (result >>> 24);
                    // (w ^ 4) + (w & 4) * 2 equals w + 4, moving to the next group.
                    wordIndex = (wordIndex ^ 4) + (wordIndex & 4) * 2;
                    int length = buffer.length;
                    int negRemainder = 0 - buffer.length % 4;
                    long value = wordIndex;
                    // The group limit comes from BoundCalculator.bound and PartCalculator.part,
                    // applied to the length and to minus its remainder mod 4.
                    long limit = BoundCalculator.bound(length & 2 | PartCalculator.part(negRemainder, length), negRemainder * 3);
                    int more = (value < limit ? -1 : value == limit ? 0 : 1) >>> 31 & 1;
                    // If more groups remain, the word state is kept; otherwise the state moves to
                    // -169475207, the same successor the entry case picks when there is no full
                    // group.
                    state = more != 0 ? -1605440657 : -365117735;
                    if (more != 0) {
                        continue;
                    }
                    state = -169475207;
                    continue;
                }
                case -1135475043:
                    // The only normal return from the loop, so the caller's data holds its final
                    // bytes only after this state is reached.
                    return;
                case 180635757:
                {
                    // (a ^ ~b) + (a | b) * 2 + 1 equals a + b, so the test is length - length % 4
                    // <= 0, which means fewer than four bytes; for length 7 it gives 4, and the
                    // word step runs.
                    int length = data.length;
                    int negRemainder = 0 - data.length % 4;
                    if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                        proceed = 0;
                    }
                    state = proceed != 0 ? -1605440657 : -365117735;
                    if (proceed == 0) {
                        state = -169475207;
                    }
                    // These assignments come before any read of data or key, giving later cases
                    // their arrays and starting the group offset at 0.
                    keyBytes = key;
                    buffer = source;
                    wordIndex = 0;
                    continue;
                }
                case 511524454:
                {
                    int length = buffer.length;
                    int negIndex = 0 - tailIndex;
                    int posIndex = 0 - negIndex;
                    int length1 = buffer.length;
                    // Both index expressions reduce to length - tailIndex, using (a | b) * 2 - (a
                    // ^ b) = a + b and (a ^ b) + (a & b) * 2 = a + b, so data and key are read at
                    // the same tail position.
                    byte current = buffer[(length1 | negIndex) * 2 - (length1 ^ negIndex)];
                    int length2 = buffer.length;
                    byte keyByte = keyBytes[(negIndex ^ length2) + (length2 & negIndex) * 2];
                    // (a ^ b) - (~a & b) * 2 equals a - b, again length - tailIndex, and (k - c) +
                    // 2 * (~k & c) equals k ^ c, so that tail byte is XORed with the key byte at
                    // the same offset.
                    buffer[(length ^ posIndex) - (~length & posIndex) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                            + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                    // The next tail offset comes from Stepper.step; the compare below takes the
                    // tail path again only while tailIndex is below 2.
                    nextTail = Stepper.step(tailIndex, 3, ~tailIndex * 2);
                    long value = tailIndex;
                    long limit = 2;
                    if (((value < limit ? -1 : value == limit ? 0 : 1) >>> 31 & 1) != 0) {
                        state = -458924450;
                        continue;
                    }
                    break;
                }
                case 961838909:
                {
                    int length = buffer.length;
                    int negTail = 0 - nextTail;
                    // The index expression works out to length - nextTail, and the key byte there
                    // is read and widened to double.
                    double probe = keyBytes[(length | negTail) - (0x9dab291 & ~negTail & length) + ((negTail | 0x9dab291) & length)];
                    if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                        proceed = 0;
                    }
                    if (proceed == 0) {
                        state = 1093626513;
                    }
                    if (proceed != 0) {
                        state = -746753280;
                    }
                    // tailIndex takes the offset computed earlier, so the next tail case addresses
                    // another byte.
                    tailIndex = nextTail;
                    continue;
                }
                default:
                    // A key that matches no case falls through to the reset below.
                    break;
            }
            // Branches that break reach this line and take the default successor state.
            state = -365117735;
        }
    }
}
