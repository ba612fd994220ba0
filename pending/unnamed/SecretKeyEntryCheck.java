/*
 * Checks whether a key store holds a secret-key entry under the alias carried by a device
 * fingerprint, and provides a static routine that rewrites a byte array in place under a key array
 * to produce exception messages. hasSecretKeyEntry first asks containsAlias, then fetches the
 * entry with no protection parameter and compares its exact runtime class. Library failures are
 * rethrown as KeyStoreException, with the message text taken from what unscrambleText leaves in
 * its array. unscrambleText is one state machine in which every constant, index and state value is
 * computed from the length of this class's fully qualified name, so renaming or repackaging the
 * class changes all of them.
 */
package unnamed;

import classkeys.ClassKey;
import com.google.android.gms.internal.measurement.p2_2;
import ecdsa.ECDSA87;
import indexmath.IndexMath;
import pairs.PairMixer;
import quads.QuadMixer;
import selectors.StateSelector;
import shifts.ShiftMixer;
import triples.TripleMixer;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

/**
 * Keeps its own references to the fingerprint and key store next to the ones handed to
 * HardwareKeyVerifier, and the override below reads only these copies.
 */
public class SecretKeyEntryCheck extends HardwareKeyVerifier{
    /**
     * Source of the alias. Its primaryValue is cast to String on every check, so a non-String
     * value raises ClassCastException, which hasSecretKeyEntry does not catch.
     */
    public final DeviceFingerprint spec2;
    public final KeyStore keyStore2;

    /**
     * Passes both arguments to the superclass unchanged and also stores them in spec2 and
     * keyStore2.
     */
    public SecretKeyEntryCheck(DeviceFingerprint spec, KeyStore keyStore) {
        super(spec, keyStore);this.spec2=spec;this.keyStore2=keyStore;
    }


    // Transforms s in place using k; the control flow is keyed on this class's name length.
    public static void unscrambleText(byte[] s, byte[] k) {
        // All locals here begin as the name length mixed with fixed masks. pos, limit, left,
        // right, sum and round are working registers shared by the cases below, and state chooses
        // the case that runs next. Every array index is computed, so s and k must be long enough
        // for each one; otherwise ArrayIndexOutOfBoundsException ends the routine partway, with s
        // already partly rewritten.
        int invertedLength = ~SecretKeyEntryCheck.class.getName().length();
        int pos = (~((SecretKeyEntryCheck.class.getName().length() | 0x42fdd19 | invertedLength) - (invertedLength | SecretKeyEntryCheck.class.getName().length() & 0xfbd022e6))
                & 0x8a042208) + (SecretKeyEntryCheck.class.getName().length() & 0x400c0008 | 0x41280820) ^ 0xcb2c2a28;
        // The class-derived seed from p2_2.c feeds only the initial value of limit; later cases
        // reassign limit before it is compared.
        int classSeed = p2_2.c(SecretKeyEntryCheck.class, -1);
        int limit = (classSeed | 0x954fecc5) - ((0x14decc5 | classSeed) ^ 0x9402a001)
                + ((SecretKeyEntryCheck.class.getName().length() | 0x6bfdfffd) - 1811808253 | 0x20081002) ^ 0xb40ab003;
        int left = ((~SecretKeyEntryCheck.class.getName().length() | 0xdda24923) & 0x10824042)
                + (SecretKeyEntryCheck.class.getName().length() & 0x9040 | 0x40019001) ^ 0x5083d043;
        int right = ((~SecretKeyEntryCheck.class.getName().length() | 0xbafdfd77) & 0x68a830cc)
                + (SecretKeyEntryCheck.class.getName().length() & 0x4003889a | 0x80138c12) ^ 0xe8bbbcde;
        int sumMask = (~SecretKeyEntryCheck.class.getName().length() | 0xe06fe760) & 0x1b3d9201;
        int nameLength = SecretKeyEntryCheck.class.getName().length();
        int sum = 0x9b7d9791 ^ (0x1b101411 & nameLength ^ 0x80400590) + (nameLength & 0x410) + sumMask;
        int round = (~SecretKeyEntryCheck.class.getName().length() | 0xffefbfff) + 689325073
                + (SecretKeyEntryCheck.class.getName().length() & 0x82104800 | 0x824008a8) ^ 0xab564cb8;
        int stateMask = (~SecretKeyEntryCheck.class.getName().length() | 0x5776618) & 0xc02c8254;
        int stateLength = SecretKeyEntryCheck.class.getName().length();
        // Starting state. It must select a case that exists in the switch; any other value falls
        // to default, which computes a new state.
        int state = stateMask + (0x905020 | (stateLength | 0xc088c064) - (stateLength ^ 0xc088c064)) ^ 0x58fd1772;
        // v stays null until the allocating case runs. A case that indexes v before that throws
        // NullPointerException, so the state sequence has to reach the allocation first.
        short[] v = null;
        // The loop ends only through the return in case 1314339506. Each pass either assigns state
        // and continues, or fills next and nextKey and breaks to the XOR at the bottom.
        while (true) {
            int next;
            int nextKey;
            int term;
            int remainder;
            int bias;
            int stateBits;
            int stateKey;
            switch (state) {
                case -2143294076:
                    {
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        // Block-loop test: while pos is below limit, the computed state leads on
                        // to further block work; otherwise the case falls through to its own next
                        // and nextKey pair.
                        if (pos < limit) {
                            int lowBits = SecretKeyEntryCheck.class.getName().length() & 0x10001102 | 0x11001200;
                            int negTerm = -((complement | 0xa365f19a) - ((0xa365f098 | complement) ^ 0x20004192));
                            state = 0xa529586b ^ (~negTerm & lowBits) * 2 - (negTerm ^ lowBits);
                            continue;
                        }
                        next = ((complement | 0xd3761f18) & 0x91010410)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x40010002 | 0x42900022);
                        nextKey = -375509041;
                        break;
                    }
                case -2038999444:
                    {
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        int shiftSeed = (0x9a04001 & (SecretKeyEntryCheck.class.getName().length() & ~complement & 0x2f85c3d8) + 797295576 + complement
                                - ((SecretKeyEntryCheck.class.getName().length() | complement) & 0x2f85c3d8))
                                + (SecretKeyEntryCheck.class.getName().length() & 0x80200029 | 0x800000ac);
                        // First mixing term of a round: left shifted by a ShiftMixer count plus
                        // one v word, XORed with left plus sum, then cut to a short.
                        int leftMix = (short) ((left << ShiftMixer.shiftCount(shiftSeed | 0x89a040a9, -1985986391, shiftSeed)) + v[((~SecretKeyEntryCheck.class
                                .getName().length() | 0xbf452a29) & 0x4045f890)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x6020d290 | 0x28300240) ^ 0x6875fad2]) ^ left + sum;
                        int inverted = ~SecretKeyEntryCheck.class.getName().length();
                        int leftShifted = left >>> ((~((SecretKeyEntryCheck.class.getName().length() | 0x255d135a | inverted)
                                - (SecretKeyEntryCheck.class.getName().length() & 0xdaa2eca5 | inverted)) & 0x3910d911)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x23183110 | 0x2282480) ^ 0x3b38fd94);
                        short keyWord = v[((~SecretKeyEntryCheck.class.getName().length() | 0x4a6dd9e9) & 0x31422178)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x31032210 | 0x80894200) ^ 0xb1cb637b];
                        // The next three lines form an additive identity: (n | kw) - 2n + (n ^ kw
                        // ^ (n | kw)) equals kw - n. So shiftedSum is keyWord + leftShifted,
                        // written without a plain addition.
                        int negShifted = -leftShifted;
                        int combined = negShifted | keyWord;
                        int shiftedSum = combined - negShifted * 2 + (negShifted ^ keyWord ^ combined);
                        int delta = -PairMixer.mix(shiftedSum | ~leftMix, shiftedSum - leftMix);
                        // right is updated first and truncated to 16 bits. The left update below
                        // reads this new right, so swapping the two statements changes every
                        // output byte.
                        right = (short) IndexMath.combine(right, 3, -(ECDSA87.blend(right, delta) | delta & 2), 1);
                        int shiftLow = (~SecretKeyEntryCheck.class.getName().length() | 0xdf39fdfe) + 1624126210;
                        int shiftHigh = SecretKeyEntryCheck.class.getName().length() & 0x20c60649 | 0x401044a;
                        // left is reduced by a term built from the updated right, two v words and
                        // sum, and the result is truncated to a short. left, right and sum are
                        // kept in signed 16-bit range throughout.
                        left = (short) (left - ((short) ((right << (0x64cf374f ^ (shiftHigh & shiftLow) + (shiftLow | shiftHigh))) + v[((~SecretKeyEntryCheck.class
                                .getName().length() | 0xc40a2f76) & 0x9220045)
                                + (SecretKeyEntryCheck.class.getName().length() & 0xd200031 | 0x14000030) ^ 0x1d220075]) ^ (sum | right)
                                - (SecretKeyEntryCheck.class.getName().length() & ~right & sum) + ((SecretKeyEntryCheck.class.getName().length() | right) & sum)
                                ^ (right >>> (((~SecretKeyEntryCheck.class.getName().length() | 0xfe323fd5) & 0xa4910442)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x836016 | 0x22e014) ^ 0xa4b3e453)) + v[((~SecretKeyEntryCheck.class
                                .getName().length() | 0xfe9977dc) & 0x314c5004)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x81c52010 | 0x808120d0) ^ 0xb1cd70d5]));
                        int deltaLow = (~SecretKeyEntryCheck.class.getName().length() | 0xe76c8087) & 0x8b301688;
                        int deltaHigh = SecretKeyEntryCheck.class.getName().length() & 0x1812164e | 0x10024046;
                        int negDeltaLow = -deltaLow;
                        int deltaStep = (~negDeltaLow & deltaHigh) * 2 - (negDeltaLow ^ deltaHigh);
                        // sum advances once per round through TripleMixer and is truncated to 16
                        // bits. Its next value depends only on its current value and fixed masks.
                        sum = (short) TripleMixer.apply(0x64cd3706 & deltaStep, -1691170567 - deltaStep, sum);
                        // Counts rounds for the bound test in case 2093236949.
                        round++;
                        next = ((~SecretKeyEntryCheck.class.getName().length() | 0xc6ae4e15) & 0x18048cc)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x90000c9 | 0x8640001);
                        nextKey = 1965034008;
                        break;
                    }
                case -1809249287:
                    {
                        // Reads bytes of s at pos plus fixed offsets and packs them into left and
                        // right, one pair of bytes per half.
                        byte firstByte = s[(((~SecretKeyEntryCheck.class.getName().length() | 0x49851a55) & 0x7816f4a)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x2e24650a | 0x28340001) ^ 0x2fb56f4b) + pos];
                        int byteMask = ((~SecretKeyEntryCheck.class.getName().length() | 0xff938bda) & 0x18044242)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x20944030 | 0x20908030) ^ 0x3894c28d;
                        int maskedLow = ClassKey.derive(SecretKeyEntryCheck.class, firstByte) + (SecretKeyEntryCheck.class.getName().length() & byteMask);
                        // lowWord and maskedLow add and subtract the same byteMask terms around
                        // firstByte. The masked byte becomes the low part that is ORed into left
                        // below.
                        int lowWord = (SecretKeyEntryCheck.class.getName().length() | byteMask) - (firstByte | byteMask) + maskedLow;
                        int secondOffset = ((~SecretKeyEntryCheck.class.getName().length() | 0xfb29d7b9) & 0x1a244080)
                                + (SecretKeyEntryCheck.class.getName().length() & 0xc0003 | 0x882203) ^ 0x1aac6282;
                        // (a & b) * 2 + (a ^ b) equals a + b, so this index is secondOffset + pos.
                        byte secondByte = s[(secondOffset & pos) * 2 + (secondOffset ^ pos)];
                        Class<SecretKeyEntryCheck> owner = SecretKeyEntryCheck.class;
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        int maskTerm = ClassKey.derive(owner, 0x21e66ae5 | complement) + (SecretKeyEntryCheck.class.getName().length() & 0x82840061);
                        left = (short) ((secondByte & (0x8b85418e ^ (SecretKeyEntryCheck.class.getName().length() | 0x82840061)
                                - (complement | 0xa3e66ae5) + maskTerm + (SecretKeyEntryCheck.class.getName().length() & 0x83004100 | 0x9014110)))
                                << (((~SecretKeyEntryCheck.class.getName().length() | 0xa11abde7) & 0x8626115)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x8785410 | 0x189c00) ^ 0x87afd1d) | lowWord);
                        int inverted = ~SecretKeyEntryCheck.class.getName().length();
                        int thirdOffset = 0x8ea7bb41 ^ ((~inverted & 0xde072d27) + inverted | 0x797d4fbc) - 2038255548
                                + (SecretKeyEntryCheck.class.getName().length() & 0x8a19240 | 0x8250b00);
                        int negPos = -pos;
                        int posBits = negPos | thirdOffset;
                        // Same identity rearranged: (np | t) - 2np + (t & np) equals t - np, so
                        // this index is thirdOffset + pos.
                        byte thirdByte = s[posBits - negPos * 2 + (thirdOffset ^ negPos ^ posBits)];
                        int flipped = ~SecretKeyEntryCheck.class.getName().length();
                        int maskLow = (0xf41909d4 | flipped) - 1591672428 - (flipped | 0xf53909d4);
                        int maskHigh = SecretKeyEntryCheck.class.getName().length() & 0x1601008 | 0x10401868;
                        int lowHalf = thirdByte & (0xb1611903 ^ (maskHigh | maskLow) - (SecretKeyEntryCheck.class.getName().length() & ~maskLow & maskHigh)
                                + (maskHigh & (maskLow | SecretKeyEntryCheck.class.getName().length())));
                        int offsetLow = (~SecretKeyEntryCheck.class.getName().length() | 0xc3db662f) & 0x20844001;
                        int offsetHigh = SecretKeyEntryCheck.class.getName().length() & 0x20042840 | 0x2940;
                        int highHalf = s[(0x20846942 ^ (offsetHigh & offsetLow) + (offsetLow | offsetHigh)) + pos] & (((~SecretKeyEntryCheck.class.getName().length()
                                | 0x47df7d9) & 0x4a0c04a9) + (SecretKeyEntryCheck.class.getName().length() & 0x4a801160 | 0xa0801940)
                                ^ 0xea8c1d16);
                        int len = SecretKeyEntryCheck.class.getName().length();
                        // right is the third byte ORed with the fourth byte shifted up, then
                        // truncated to a short, mirroring how left was built.
                        right = (short) (lowHalf | highHalf << (((0x6a0f8294 | ~len - len + len) & 0x1ab35a6e)
                                + (SecretKeyEntryCheck.class.getName().length() & 0xb1b458fa | 0xe1040090) ^ 0xfbb75af6));
                        int sumComplement = ~SecretKeyEntryCheck.class.getName().length();
                        // sum and round are reset here for every block, so each block starts its
                        // rounds from the same values no matter how many blocks came before.
                        sum = 0x2d2fd8ad ^ (0xafe615e4 | sumComplement) + 311432716 - (sumComplement | 0xbff617ec)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x10500249 | 0xc0400841);
                        int roundComplement = ~SecretKeyEntryCheck.class.getName().length();
                        int roundLow = 0x540a0512 & (SecretKeyEntryCheck.class.getName().length() & ~roundComplement & 0x56e9daf) + 91135407 + roundComplement
                                - ((roundComplement | SecretKeyEntryCheck.class.getName().length()) & 0x56e9daf);
                        int roundHigh = SecretKeyEntryCheck.class.getName().length() & 0xd0100010 | 0x833000a0;
                        int negRoundLow = -roundLow;
                        round = 0xd73a05b2 ^ (~negRoundLow & roundHigh) - (negRoundLow & ~roundHigh);
                        term = (~SecretKeyEntryCheck.class.getName().length() | 0xdfefffff) - -806798471
                                + (SecretKeyEntryCheck.class.getName().length() & 0x28382801 | 0x9282829);
                        remainder = 1174056570 - term;
                        bias = -1174056571;
                        // Sets the next state directly from term, remainder and bias instead of
                        // through the shared XOR at the bottom.
                        state = (term & bias) * 2 + remainder;
                        continue;
                    }
                case -1740520186:
                    {
                        // Allocates v with a length computed from the name length. The fill case
                        // writes v[pos] for each pos it visits, so that length must cover the
                        // bound tested in case 766056152.
                        v = new short[((~SecretKeyEntryCheck.class.getName().length() | 0xe92fc1c9) & 0x61c8445)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x6500624 | 0x401230) ^ 0x65c9671];
                        // Resets pos as the fill counter for v.
                        pos = ((~SecretKeyEntryCheck.class.getName().length() | 0xffa3e21f) & 0x49804ea1)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x30401ca0 | 0x30419100) ^ 0x79c1dfa1;
                        int highPart = (~SecretKeyEntryCheck.class.getName().length() | 0x649dba54) & 0x34011001;
                        int lowPart = SecretKeyEntryCheck.class.getName().length() & 0x10006009;
                        stateBits = (SecretKeyEntryCheck.class.getName().length() & ~lowPart & 0x406008) + 4218888 + lowPart
                                - ((lowPart | SecretKeyEntryCheck.class.getName().length()) & 0x406008) + highPart;
                        stateKey = 434661073;
                        state = stateKey ^ stateBits;
                        continue;
                    }
                case -1489518479:
                    {
                        int len = SecretKeyEntryCheck.class.getName().length();
                        int stride = (0x85a08468 & 516782023 - len + (-(-1 - len) - 1 | 0xe1328838))
                                + (SecretKeyEntryCheck.class.getName().length() & 0xc121c028 | 0x40014001) ^ 0xc5a1c46b;
                        // (~p & s) * (~s & p) + (s & p) * (s | p) is a product identity equal to s
                        // * p, so this reads k at stride * pos and masks it to its low bits.
                        int lowByte = k[(~pos & stride) * (~stride & pos) + (stride & pos) * (stride | pos)] & (((~SecretKeyEntryCheck.class.getName()
                                .length() | 0x8fb561ca) & 0xd4011a85)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x50101a05 | 0x20900108) ^ 0xf4911b72);
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        int strideHigh = SecretKeyEntryCheck.class.getName().length() & 0x2203110 | 0x200d300;
                        int negStrideLow = -(0x4622098 & (~complement & 0x965780aa) + complement);
                        // The second key byte is read at a fixed multiple of pos plus a fixed
                        // offset, so k must cover both reads for the largest pos that the fill
                        // reaches.
                        byte highByte = k[(0x662f39a ^ (~negStrideLow & strideHigh) * 2 - (negStrideLow ^ strideHigh)) * pos + ((ClassKey.derive(SecretKeyEntryCheck.class, -1)
                                | 0xfff7dfff) - -67641369 + (SecretKeyEntryCheck.class.getName().length() & 0x82042 | 0x642) ^ 0x408265b)];
                        int inverted = ~SecretKeyEntryCheck.class.getName().length();
                        int highShifted = (highByte & ((0x279022c0 & inverted + 1314070430 - (inverted & 0x4e531f9e))
                                + (SecretKeyEntryCheck.class.getName().length() & 0x31c02044 | 0x1040040c) ^ 0x37d02633))
                                << ((ClassKey.derive(SecretKeyEntryCheck.class, -1) | 0xfdfffffe) - -1107366402
                                + (SecretKeyEntryCheck.class.getName().length() & 0x82000041 | 0x80002140) ^ 0xc2013349);
                        // (h ^ l) + (l & h) equals h | l, so each v entry packs the shifted high
                        // key byte and the low key byte into one 16-bit word, truncated to a
                        // short.
                        v[pos] = (short) ((highShifted ^ lowByte) + (lowByte & highShifted));
                        pos++;
                        next = ((ClassKey.derive(SecretKeyEntryCheck.class, -1) | 0xf60b90ce) & 0x4505ac40)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x9843d10 | 0x88801110);
                        nextKey = -533943416;
                        break;
                    }
                case -473033593:
                    {
                        // The target index combines negLength and negPos with the same additive
                        // identity, so it equals s.length - pos. The read and the write therefore
                        // hit one element, which is XORed in place with k[pos % divisor].
                        int dataLength = s.length;
                        int negPos = -pos;
                        int negLength = -dataLength;
                        int combined = negLength | negPos;
                        byte current = s[s.length - pos];
                        int len = SecretKeyEntryCheck.class.getName().length();
                        s[combined - negLength * 2 + (negLength ^ negPos ^ combined)] = (byte) (current ^ k[pos % (((0xcb9e47bd
                                | len - 1 - len * 2) & 0x58d38068)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x10618843 | 0x21242803) ^ 0x79f7a863)]);
                        // pos counts down, so each step moves one element toward the end of s. At
                        // pos 0 the index would be s.length and would throw, which is why the pos
                        // > 0 test in case 1734050766 matters.
                        pos--;
                        int nextLow = (ClassKey.derive(SecretKeyEntryCheck.class, -1) | 0x6d1bd13) & 0x468d5000;
                        int nextBits = SecretKeyEntryCheck.class.getName().length() & 0x400c4082;
                        next = QuadMixer.apply(nextBits, 0xeffdfb7c | -nextBits - 1, 268567684, nextLow);
                        nextKey = 836032333;
                        break;
                    }
                case 766056152:
                    {
                        int boundLow = (~SecretKeyEntryCheck.class.getName().length() | 0xcaf5a54f) & 0x4989824b;
                        int len = SecretKeyEntryCheck.class.getName().length();
                        int boundBits = len + 84675108 - (len | 0x50c0a24);
                        // Fill-loop test: while pos is below the computed bound, the StateSelector
                        // result picks the next state; otherwise a fixed next and nextKey pair is
                        // used.
                        if (pos < (0x6dcd8f6b ^ (~boundBits & 0x24440d24) + boundBits + boundLow)) {
                            int nextLow = (~SecretKeyEntryCheck.class.getName().length() | 0x6ffb14d6) & 0x72014033;
                            int nextHigh = SecretKeyEntryCheck.class.getName().length() & 0x10025821 | 0xa1888;
                            next = StateSelector.select(nextLow | nextHigh, 2, ~nextLow ^ nextHigh);
                            nextKey = -717449014;
                            break;
                        }
                        next = ((~SecretKeyEntryCheck.class.getName().length() | 0xa7e82fde) & 0xa0612419)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x40094861 | 0x50084862);
                        nextKey = -887872332;
                        break;
                    }
                case 974072829:
                    {
                        int dataLength = s.length;
                        int divisorLow = (~SecretKeyEntryCheck.class.getName().length() | 0x65fe9ca7) & 0xa2648f6;
                        int divisorHigh = SecretKeyEntryCheck.class.getName().length() & 0xf006550 | 0x65003700;
                        int negDivisorLow = -divisorLow;
                        // pos becomes s.length modulo a fixed divisor, the count of trailing bytes
                        // left over, which the countdown case then works through.
                        pos = dataLength % (0x6f267ff2 ^ (~negDivisorLow & divisorHigh) - (negDivisorLow & ~divisorHigh));
                        next = ((~SecretKeyEntryCheck.class.getName().length() | 0x3b134ac3) & 0x820c1403)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x900c5408 | 0x11004008);
                        nextKey = -195569723;
                        break;
                    }
                case 998066383:
                    pos = ((ClassKey.derive(SecretKeyEntryCheck.class, -1) | 0x12b95885) & 0x16208a48)
                            + ((SecretKeyEntryCheck.class.getName().length() | 0xfbff7da7) + 67142233 | 0x89000110) ^ 0x9f208b58;
                    // limit is the length rounded down to a multiple of a fixed divisor. For
                    // example, a length of 10 with a divisor of 3 would give 9, so block work
                    // stops before a partial block.
                    limit = s.length - s.length % (((~SecretKeyEntryCheck.class.getName().length() | 0x15dacef5) & 0x501e1a02)
                            + (SecretKeyEntryCheck.class.getName().length() & 0xc4049063 | 0x84008061) ^ 0xd41e9a67);
                    next = ((~SecretKeyEntryCheck.class.getName().length() | 0xaef59c61) & 0x2ec1453)
                            + (SecretKeyEntryCheck.class.getName().length() & 0x91180012 | 0xb9102a00);
                    nextKey = 1002689495;
                    break;
                case 1314339506:
                    // The only exit from the routine. s holds the rewritten bytes in place, and
                    // nothing is returned.
                    return;
                case 1734050766:
                    {
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        // Countdown test for the trailing bytes: a positive pos continues the tail
                        // step, and zero moves to the exit path through the direct state
                        // assignment below.
                        if (pos > 0) {
                            int len = SecretKeyEntryCheck.class.getName().length();
                            next = ((complement | 0xeffadc8e) & 0x10d1006a)
                                    + (0xa086800 | len + 402735200 - (len | 0x18014060));
                            nextKey = -115901203;
                            break;
                        }
                        int exitHigh = SecretKeyEntryCheck.class.getName().length() & 0x1120000 | 0x21004004;
                        int negExitLow = -((complement | 0x5a0ddfdd) & 0x18120300);
                        stateBits = (~negExitLow & exitHigh) - (negExitLow & ~exitHigh);
                        stateKey = 2001041846;
                        state = stateKey ^ stateBits;
                        continue;
                    }
                case 1771480224:
                    {
                        // Writes the low byte of left back into s at pos plus an offset. The
                        // (byte) cast keeps only the lowest 8 bits of the masked value.
                        s[(((~SecretKeyEntryCheck.class.getName().length() | 0x422fd499) & 0x4a01800a)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x9000502 | 0x5082500) ^ 0x4f09a50a) + pos] = (byte) ((((~SecretKeyEntryCheck.class
                                .getName().length() | 0x5f9a85fe) & 0x1808350)
                                + ((SecretKeyEntryCheck.class.getName().length() | 0xffebfdfd) + 1311235 | 0x801400a2) ^ 0x8194830d)
                                & left);
                        int secondIndex = (((~SecretKeyEntryCheck.class.getName().length() | 0xad39fb88) & 0x2a212880)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x43020008 | 0x51428008) ^ 0x7b63a889) + pos;
                        int shiftLow = (~SecretKeyEntryCheck.class.getName().length() | 0x15e46274) & 0x20b53110;
                        int len = SecretKeyEntryCheck.class.getName().length();
                        // Writes left shifted right by a computed count, then masked, as the next
                        // byte.
                        s[secondIndex] = (byte) (left
                                >> (shiftLow + (0x1428004 | len + 558960896 - (len | 0x21511100)) ^ 0x21f7b11c)
                                & (((~SecretKeyEntryCheck.class.getName().length() | 0x7df43de4) & 0x3d300832)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x80101a | 0x82174d) ^ 0x3db21f80));
                        int indexSeed = ((~SecretKeyEntryCheck.class.getName().length() | 0x2aa0b538) & 0x8230514)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x30024 | 0x801010e0);
                        // The third write index comes from n_2.z applied to fixed masks and pos.
                        int thirdIndex = org.slf4j.helpers.n_2.z(~indexSeed | 0x883315f6, -2009917962 - indexSeed, pos);
                        int maskLow = (~SecretKeyEntryCheck.class.getName().length() | 0xc3c2f477) & 0x2878811c;
                        int nameLen = SecretKeyEntryCheck.class.getName().length();
                        int maskHigh = ~((0x38b80309 & nameLen) + 276825601 - (nameLen & 0x10800201));
                        int negMaskLow = -maskLow;
                        // The third byte is right ANDed with a mask derived through f1_2.z0.
                        s[thirdIndex] = (byte) ((com.google.android.gms.internal.measurement.f1_2.z0(~negMaskLow, maskHigh, maskHigh + negMaskLow + 1)
                                ^ 0x38f887e2) & right);
                        int fourthIndex = (((~SecretKeyEntryCheck.class.getName().length() | 0xbf552bf4) & 0x1a230910)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x4228004 | 0x84048405) ^ 0x9e278d16) + pos;
                        Class<SecretKeyEntryCheck> owner = SecretKeyEntryCheck.class;
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        int shiftTerm = ClassKey.derive(owner, 0x4763fdfc | complement) + (SecretKeyEntryCheck.class.getName().length() & 0x2831c0e0);
                        // Shifts right down by a computed count for the final byte. The arithmetic
                        // shift keeps the sign of the 16-bit value, which the mask at the store
                        // then trims.
                        int rightShifted = right >> (0x7cbdc0fa ^ (SecretKeyEntryCheck.class.getName().length() | 0x2831c0e0) - (complement | 0x6f73fdfc)
                                + shiftTerm + (SecretKeyEntryCheck.class.getName().length() & 0x68940010 | 0x548c0012));
                        int byteMaskLow = (~SecretKeyEntryCheck.class.getName().length() | 0x5f73b59c) & 0x55c844a4;
                        int byteMaskHigh = SecretKeyEntryCheck.class.getName().length() & 0x20884062 | 0xaa028042;
                        int negByteMaskLow = -byteMaskLow;
                        s[fourthIndex] = (byte) (rightShifted & (0xffcac419 ^ (~negByteMaskLow & byteMaskHigh) - (negByteMaskLow & ~byteMaskHigh)));
                        // Moves pos past the four bytes just written, so the limit test sees the
                        // start of the next block.
                        pos += 4;
                        next = ((~SecretKeyEntryCheck.class.getName().length() | 0xf5bfd72f) & 0x13002210)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x2002010 | 0x21402);
                        nextKey = -1824662634;
                        break;
                    }
                case 2093236949:
                    {
                        // Round-loop test: while round is below the computed bound, the state
                        // returns toward the round case; otherwise the block moves on to
                        // write-back.
                        if (round < (((~SecretKeyEntryCheck.class.getName().length() | 0xdb3ab245) & 0x4db02e10)
                                + (SecretKeyEntryCheck.class.getName().length() & 0x4800d19 | 0x2005010d) ^ 0x6db52f3d)) {
                            term = ((~SecretKeyEntryCheck.class.getName().length() | 0x4d5991b8) & 0x21320709)
                                    + (SecretKeyEntryCheck.class.getName().length() & 0x34222601 | 0x14002004);
                            remainder = -1287294623 - term;
                            bias = 1287294622;
                            state = (term & bias) * 2 + remainder;
                            continue;
                        }
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        next = (0x4411012e & -1207265904 + complement + (-complement - 1 | 0x47f56a70))
                                + (SecretKeyEntryCheck.class.getName().length() & 0x4d110460 | 0x9000440);
                        nextKey = 612868558;
                        break;
                    }
                default:
                    {
                        // Reached for any state value not listed above. It computes next from the
                        // name length through IndexMath and ECDSA87, so a wrong state does not
                        // stop the loop but redirects it.
                        int complement = ~SecretKeyEntryCheck.class.getName().length();
                        int seed = (0xed53ecfc | complement) + 45165696 - (complement | 0xeff3ecfc);
                        next = IndexMath.combine(seed, 3, -ECDSA87.blend(seed, SecretKeyEntryCheck.class.getName().length() & 0x2a00020 | 0x94020220), 1);
                        nextKey = -361272203;
                        break;
                    }
            }
            // The next state is always next XOR nextKey, so each case must set both values as a
            // pair; changing one without the other sends control to a different case.
            state = next ^ nextKey;
        }
    }

    /**
     * Reports true only when the alias exists and its entry's runtime class is exactly
     * KeyStore.SecretKeyEntry.
     */
    @Override
    public final boolean hasSecretKeyEntry() throws KeyStoreException {
        // A missing alias returns false at once, without fetching the entry or building any
        // message.
        if (!this.keyStore2.containsAlias((String) this.spec2.primaryValue)) {
            return false;
        }
        try {
            // The entry is fetched with a null protection parameter. Comparing classes with ==
            // means a subclass of SecretKeyEntry, or a private-key or certificate entry, yields
            // false. If getEntry returns null, getClass throws NullPointerException, which the
            // second catch handles.
            return this.keyStore2.getEntry((String) this.spec2.primaryValue, null).getClass() == KeyStore.SecretKeyEntry.class;
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | UnsupportedOperationException e) {
            // The message is produced by running unscrambleText on freshly made arrays, decoding
            // the result as UTF-8 and interning it. The original exception is not attached as a
            // cause here.
            byte[] b=new byte[]{};
            unscrambleText(b, new byte[]{});
            String s=new String(b,StandardCharsets.UTF_8).intern();
            throw new KeyStoreException(s);
        } catch (NullPointerException e2) {
            byte[] b=new byte[]{};
            unscrambleText(b, new byte[]{});
            String s=new String(b,StandardCharsets.UTF_8).intern();
            throw new KeyStoreException(s, e2);
        }
    }
}
