/*
 * Checks that an Android KeyStore holds a symmetric encryption key under an alias taken from a
 * DeviceFingerprint, creates such a key, and reports whether the stored key lives in secure
 * hardware. The constructor accepts only a KeyStore whose provider name matches a decoded string.
 * isSupported then loads the key through getSecretKey2, reads its KeyInfo through a
 * SecretKeyFactory, checks purpose, size and algorithm in validateKey, and returns the hardware
 * flag. Provider names, the cipher transformation and error messages are produced at run time by
 * unscramble or unmask, two in-place byte-array decoders built as switch-driven state machines.
 * Store and security failures become ServiceException codes: -7772 for store access, -7773 for
 * missing algorithms or providers, -7778 for missing entries or bad key specs, -7779 for
 * invalidated or mismatched keys, and -7780 when the KeyProtection builder is missing a method.
 */
package unnamed;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.security.keystore.UserNotAuthenticatedException;

import blend.BlendOps;

import classmix.ClassMix;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.p2_2;

import delta.DeltaOps;

import fold.FoldOps;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

import offsets.OffsetOps;

import org.slf4j.helpers.n_2;

import pair.PairOps;

import quad.QuadMix;

import select.SelectOps;

import shift.ShiftOps;

import step.StepOps;

/**
 * Implements KeyStoreChecker with two checks of different depth: isReady only asks whether the
 * alias holds a secret-key entry, while isSupported also requires the entry to load, to pass an
 * encrypt-mode cipher init and to satisfy validateKey before it reads the hardware flag.
 */
public class HardwareKeyVerifier implements KeyStoreChecker {
    static {
        // Runs the decoder once when the class loads and interns the result; the String is not
        // stored in any field.
        byte[] data = {};
        unscramble(data, new byte[]{});
        new String(data, StandardCharsets.UTF_8).intern();
    }

    /**
     * Set only after the provider-name check in the constructor passes. Every alias lookup, entry
     * read and entry write goes through this store.
     */
    public final KeyStore keyStore;
    /**
     * spec and config refer to the same DeviceFingerprint object. spec supplies the algorithm
     * (secondaryValue), block mode (detailsList) and padding (subDetailsList), and config supplies
     * the alias (primaryValue). Each value is cast to String where it is used, so a value of any
     * other type fails with ClassCastException.
     */
    public final DeviceFingerprint spec;
    public final DeviceFingerprint config;

    // Decodes an obfuscated byte array in place using the given key.
    public static void unscramble(byte[] data, byte[] key) {
        // Every working variable, including the starting state, is derived from the length of this
        // class's name. Renaming or moving the class therefore changes all of them, and with them
        // the path the decoder takes.
        int notLength = ~HardwareKeyVerifier.class.getName().length();
        int pos = (~((HardwareKeyVerifier.class.getName().length() | 0x42fdd19 | notLength) - (notLength | HardwareKeyVerifier.class.getName().length() & 0xfbd022e6))
                & 0x8a042208) + (HardwareKeyVerifier.class.getName().length() & 0x400c0008 | 0x41280820) ^ 0xcb2c2a28;
        // classSeed comes from p2_2.c and feeds only the first value of blockEnd, which case
        // 998066383 later overwrites from data.length.
        int classSeed = p2_2.c(HardwareKeyVerifier.class, -1);
        int blockEnd = (classSeed | 0x954fecc5) - ((0x14decc5 | classSeed) ^ 0x9402a001)
                + ((HardwareKeyVerifier.class.getName().length() | 0x6bfdfffd) - 1811808253 | 0x20081002) ^ 0xb40ab003;
        int left = ((~HardwareKeyVerifier.class.getName().length() | 0xdda24923) & 0x10824042)
                + (HardwareKeyVerifier.class.getName().length() & 0x9040 | 0x40019001) ^ 0x5083d043;
        int right = ((~HardwareKeyVerifier.class.getName().length() | 0xbafdfd77) & 0x68a830cc)
                + (HardwareKeyVerifier.class.getName().length() & 0x4003889a | 0x80138c12) ^ 0xe8bbbcde;
        int sumMask = (~HardwareKeyVerifier.class.getName().length() | 0xe06fe760) & 0x1b3d9201;
        int nameLength = HardwareKeyVerifier.class.getName().length();
        int sum = 0x9b7d9791 ^ (0x1b101411 & nameLength ^ 0x80400590) + (nameLength & 0x410) + sumMask;
        int round = (~HardwareKeyVerifier.class.getName().length() | 0xffefbfff) + 689325073
                + (HardwareKeyVerifier.class.getName().length() & 0x82104800 | 0x824008a8) ^ 0xab564cb8;
        int stateMask = (~HardwareKeyVerifier.class.getName().length() | 0x5776618) & 0xc02c8254;
        int nameLength2 = HardwareKeyVerifier.class.getName().length();
        int state = stateMask + (0x905020 | (nameLength2 | 0xc088c064) - (nameLength2 ^ 0xc088c064)) ^ 0x58fd1772;
        // Stays null until case -1740520186 allocates it. The key-expansion case and the round
        // case both index it, so they depend on that case having run first.
        short[] schedule = null;
        // Each pass runs one case. Cases that break set jump and jumpKey, and the next state is
        // their XOR at the bottom of the loop; cases that continue assign state directly. Only
        // case 1314339506 leaves the method.
        while (true) {
            int jump;
            int jumpKey;
            int addend;
            int diff;
            int carry;
            int value;
            int salt;
            switch (state) {
                case -2143294076:
                    {
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        // Chooses between another data group and the tail. While pos is below
                        // blockEnd the group path is taken; otherwise the jump pair sends control
                        // onward.
                        if (pos < blockEnd) {
                            int high = HardwareKeyVerifier.class.getName().length() & 0x10001102 | 0x11001200;
                            int negLow = -((notLen | 0xa365f19a) - ((0xa365f098 | notLen) ^ 0x20004192));
                            state = 0xa529586b ^ (~negLow & high) * 2 - (negLow ^ high);
                            continue;
                        }
                        jump = ((notLen | 0xd3761f18) & 0x91010410)
                                + (HardwareKeyVerifier.class.getName().length() & 0x40010002 | 0x42900022);
                        jumpKey = -375509041;
                        break;
                    }
                case -2038999444:
                    {
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        int shiftBase = (0x9a04001 & (HardwareKeyVerifier.class.getName().length() & ~notLen & 0x2f85c3d8) + 797295576 + notLen
                                - ((HardwareKeyVerifier.class.getName().length() | notLen) & 0x2f85c3d8))
                                + (HardwareKeyVerifier.class.getName().length() & 0x80200029 | 0x800000ac);
                        // One round: right absorbs a mix of left shifted both ways, schedule words
                        // and sum, then left absorbs the new right in the same way. Both results
                        // are cast to short, so each half stays 16 bits wide.
                        int mixedLeft = (short) ((left << ShiftOps.amount(shiftBase | 0x89a040a9, -1985986391, shiftBase)) + schedule[((~HardwareKeyVerifier.class
                                .getName().length() | 0xbf452a29) & 0x4045f890)
                                + (HardwareKeyVerifier.class.getName().length() & 0x6020d290 | 0x28300240) ^ 0x6875fad2]) ^ left + sum;
                        int notLen2 = ~HardwareKeyVerifier.class.getName().length();
                        int shiftedLeft = left >>> ((~((HardwareKeyVerifier.class.getName().length() | 0x255d135a | notLen2)
                                - (HardwareKeyVerifier.class.getName().length() & 0xdaa2eca5 | notLen2)) & 0x3910d911)
                                + (HardwareKeyVerifier.class.getName().length() & 0x23183110 | 0x2282480) ^ 0x3b38fd94);
                        short entry = schedule[((~HardwareKeyVerifier.class.getName().length() | 0x4a6dd9e9) & 0x31422178)
                                + (HardwareKeyVerifier.class.getName().length() & 0x31032210 | 0x80894200) ^ 0xb1cb637b];
                        int negShifted = -shiftedLeft;
                        int combined = negShifted | entry;
                        // With n = -shiftedLeft, (n | entry) + (n ^ entry ^ (n | entry)) equals n
                        // + entry, so merged is entry - n, that is entry + shiftedLeft. For
                        // shiftedLeft 3 and entry 5 it gives 5 - (-3) = 8.
                        int merged = combined - negShifted * 2 + (negShifted ^ entry ^ combined);
                        int delta = -DeltaOps.value(merged | ~mixedLeft, merged - mixedLeft);
                        right = (short) BlendOps.blend(right, 3, -(PairOps.merge(right, delta) | delta & 2), 1);
                        int shiftLow = (~HardwareKeyVerifier.class.getName().length() | 0xdf39fdfe) + 1624126210;
                        int shiftHigh = HardwareKeyVerifier.class.getName().length() & 0x20c60649 | 0x401044a;
                        left = (short) (left - ((short) ((right << (0x64cf374f ^ (shiftHigh & shiftLow) + (shiftLow | shiftHigh))) + schedule[((~HardwareKeyVerifier.class
                                .getName().length() | 0xc40a2f76) & 0x9220045)
                                + (HardwareKeyVerifier.class.getName().length() & 0xd200031 | 0x14000030) ^ 0x1d220075]) ^ (sum | right)
                                - (HardwareKeyVerifier.class.getName().length() & ~right & sum)
                                + ((HardwareKeyVerifier.class.getName().length() | right) & sum) ^ (right >>> (((~HardwareKeyVerifier.class.getName()
                                .length() | 0xfe323fd5) & 0xa4910442)
                                + (HardwareKeyVerifier.class.getName().length() & 0x836016 | 0x22e014) ^ 0xa4b3e453))
                                + schedule[((~HardwareKeyVerifier.class.getName().length() | 0xfe9977dc) & 0x314c5004)
                                + (HardwareKeyVerifier.class.getName().length() & 0x81c52010 | 0x808120d0) ^ 0xb1cd70d5]));
                        int sumLow = (~HardwareKeyVerifier.class.getName().length() | 0xe76c8087) & 0x8b301688;
                        int sumHigh = HardwareKeyVerifier.class.getName().length() & 0x1812164e | 0x10024046;
                        int negSumLow = -sumLow;
                        int sumStep = (~negSumLow & sumHigh) * 2 - (negSumLow ^ sumHigh);
                        // sum advances once per round through StepOps.next and is truncated to
                        // short. round counts finished rounds and is compared against a limit in
                        // case 2093236949.
                        sum = (short) StepOps.next(0x64cd3706 & sumStep, -1691170567 - sumStep, sum);
                        round++;
                        jump = ((~HardwareKeyVerifier.class.getName().length() | 0xc6ae4e15) & 0x18048cc)
                                + (HardwareKeyVerifier.class.getName().length() & 0x90000c9 | 0x8640001);
                        jumpKey = 1965034008;
                        break;
                    }
                case -1809249287:
                    {
                        // Loads four data bytes at offsets from pos. left is packed from the first
                        // two and right from the last two, each byte masked before it is shifted
                        // and combined.
                        byte first = data[(((~HardwareKeyVerifier.class.getName().length() | 0x49851a55) & 0x7816f4a)
                                + (HardwareKeyVerifier.class.getName().length() & 0x2e24650a | 0x28340001) ^ 0x2fb56f4b) + pos];
                        int byteMask = ((~HardwareKeyVerifier.class.getName().length() | 0xff938bda) & 0x18044242)
                                + (HardwareKeyVerifier.class.getName().length() & 0x20944030 | 0x20908030) ^ 0x3894c28d;
                        int mixedFirst = ClassMix.mix(HardwareKeyVerifier.class, first) + (HardwareKeyVerifier.class.getName().length() & byteMask);
                        int firstPart = (HardwareKeyVerifier.class.getName().length() | byteMask) - (first | byteMask) + mixedFirst;
                        int secondOffset = ((~HardwareKeyVerifier.class.getName().length() | 0xfb29d7b9) & 0x1a244080)
                                + (HardwareKeyVerifier.class.getName().length() & 0xc0003 | 0x882203) ^ 0x1aac6282;
                        byte second = data[(secondOffset & pos) * 2 + (secondOffset ^ pos)];
                        Class<HardwareKeyVerifier> self = HardwareKeyVerifier.class;
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        int mixedSecond = ClassMix.mix(self, 0x21e66ae5 | notLen) + (HardwareKeyVerifier.class.getName().length() & 0x82840061);
                        left = (short) ((second & (0x8b85418e ^ (HardwareKeyVerifier.class.getName().length() | 0x82840061)
                                - (notLen | 0xa3e66ae5) + mixedSecond + (HardwareKeyVerifier.class.getName().length() & 0x83004100 | 0x9014110)))
                                << (((~HardwareKeyVerifier.class.getName().length() | 0xa11abde7) & 0x8626115)
                                + (HardwareKeyVerifier.class.getName().length() & 0x8785410 | 0x189c00) ^ 0x87afd1d) | firstPart);
                        int notLen2 = ~HardwareKeyVerifier.class.getName().length();
                        int thirdOffset = 0x8ea7bb41 ^ ((~notLen2 & 0xde072d27) + notLen2 | 0x797d4fbc) - 2038255548
                                + (HardwareKeyVerifier.class.getName().length() & 0x8a19240 | 0x8250b00);
                        int negPos = -pos;
                        int joined = negPos | thirdOffset;
                        // joined - 2 * negPos + (thirdOffset ^ negPos ^ joined) reduces to
                        // thirdOffset + pos, because (a | b) + (a & b) equals a + b.
                        byte third = data[joined - negPos * 2 + (thirdOffset ^ negPos ^ joined)];
                        int notLen3 = ~HardwareKeyVerifier.class.getName().length();
                        int maskLow = (0xf41909d4 | notLen3) - 1591672428 - (notLen3 | 0xf53909d4);
                        int maskHigh = HardwareKeyVerifier.class.getName().length() & 0x1601008 | 0x10401868;
                        int thirdMasked = third & (0xb1611903 ^ (maskHigh | maskLow) - (HardwareKeyVerifier.class.getName().length() & ~maskLow & maskHigh)
                                + (maskHigh & (maskLow | HardwareKeyVerifier.class.getName().length())));
                        int offsetLow = (~HardwareKeyVerifier.class.getName().length() | 0xc3db662f) & 0x20844001;
                        int offsetHigh = HardwareKeyVerifier.class.getName().length() & 0x20042840 | 0x2940;
                        int fourthMasked = data[(0x20846942 ^ (offsetHigh & offsetLow) + (offsetLow | offsetHigh)) + pos] & (((~HardwareKeyVerifier.class.getName().length()
                                | 0x47df7d9) & 0x4a0c04a9) + (HardwareKeyVerifier.class.getName().length() & 0x4a801160 | 0xa0801940)
                                ^ 0xea8c1d16);
                        int nameLength3 = HardwareKeyVerifier.class.getName().length();
                        right = (short) (thirdMasked | fourthMasked << (((0x6a0f8294 | ~nameLength3 - nameLength3 + nameLength3) & 0x1ab35a6e)
                                + (HardwareKeyVerifier.class.getName().length() & 0xb1b458fa | 0xe1040090) ^ 0xfbb75af6));
                        int notLen4 = ~HardwareKeyVerifier.class.getName().length();
                        // sum and round are reset here, so every data group starts its rounds from
                        // the same values.
                        sum = 0x2d2fd8ad ^ (0xafe615e4 | notLen4) + 311432716 - (notLen4 | 0xbff617ec)
                                + (HardwareKeyVerifier.class.getName().length() & 0x10500249 | 0xc0400841);
                        int notLen5 = ~HardwareKeyVerifier.class.getName().length();
                        int roundLow = 0x540a0512 & (HardwareKeyVerifier.class.getName().length() & ~notLen5 & 0x56e9daf) + 91135407 + notLen5
                                - ((notLen5 | HardwareKeyVerifier.class.getName().length()) & 0x56e9daf);
                        int roundHigh = HardwareKeyVerifier.class.getName().length() & 0xd0100010 | 0x833000a0;
                        int negRoundLow = -roundLow;
                        round = 0xd73a05b2 ^ (~negRoundLow & roundHigh) - (negRoundLow & ~roundHigh);
                        addend = (~HardwareKeyVerifier.class.getName().length() | 0xdfefffff) - -806798471
                                + (HardwareKeyVerifier.class.getName().length() & 0x28382801 | 0x9282829);
                        diff = 1174056570 - addend;
                        carry = -1174056571;
                        // (addend & carry) * 2 + diff sets the next state directly, bypassing the
                        // jump ^ jumpKey step at the bottom of the loop.
                        state = (addend & carry) * 2 + diff;
                        continue;
                    }
                case -1740520186:
                    {
                        // Allocates the schedule and resets pos to serve as its fill index. Both
                        // the schedule length and the starting pos are fixed by the class-name
                        // length.
                        schedule = new short[((~HardwareKeyVerifier.class.getName().length() | 0xe92fc1c9) & 0x61c8445)
                                + (HardwareKeyVerifier.class.getName().length() & 0x6500624 | 0x401230) ^ 0x65c9671];
                        pos = ((~HardwareKeyVerifier.class.getName().length() | 0xffa3e21f) & 0x49804ea1)
                                + (HardwareKeyVerifier.class.getName().length() & 0x30401ca0 | 0x30419100) ^ 0x79c1dfa1;
                        int low = (~HardwareKeyVerifier.class.getName().length() | 0x649dba54) & 0x34011001;
                        int high = HardwareKeyVerifier.class.getName().length() & 0x10006009;
                        value = (HardwareKeyVerifier.class.getName().length() & ~high & 0x406008) + 4218888 + high
                                - ((high | HardwareKeyVerifier.class.getName().length()) & 0x406008) + low;
                        salt = 434661073;
                        state = salt ^ value;
                        continue;
                    }
                case -1489518479:
                    {
                        int nameLength3 = HardwareKeyVerifier.class.getName().length();
                        // Builds one schedule word from two key bytes chosen by pos, so key must
                        // be long enough for every index the fill loop reaches, or an
                        // ArrayIndexOutOfBoundsException follows.
                        int lowOffset = (0x85a08468 & 516782023 - nameLength3 + (-(-1 - nameLength3) - 1 | 0xe1328838))
                                + (HardwareKeyVerifier.class.getName().length() & 0xc121c028 | 0x40014001) ^ 0xc5a1c46b;
                        int lowByte = key[(~pos & lowOffset) * (~lowOffset & pos) + (lowOffset & pos) * (lowOffset | pos)] & (((~HardwareKeyVerifier.class.getName()
                                .length() | 0x8fb561ca) & 0xd4011a85)
                                + (HardwareKeyVerifier.class.getName().length() & 0x50101a05 | 0x20900108) ^ 0xf4911b72);
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        int high = HardwareKeyVerifier.class.getName().length() & 0x2203110 | 0x200d300;
                        int negLow = -(0x4622098 & (~notLen & 0x965780aa) + notLen);
                        byte highByte = key[(0x662f39a ^ (~negLow & high) * 2 - (negLow ^ high)) * pos + ((ClassMix.mix(HardwareKeyVerifier.class, -1)
                                | 0xfff7dfff) - -67641369 + (HardwareKeyVerifier.class.getName().length() & 0x82042 | 0x642)
                                ^ 0x408265b)];
                        int notLen2 = ~HardwareKeyVerifier.class.getName().length();
                        int shiftedHigh = (highByte & ((0x279022c0 & notLen2 + 1314070430 - (notLen2 & 0x4e531f9e))
                                + (HardwareKeyVerifier.class.getName().length() & 0x31c02044 | 0x1040040c) ^ 0x37d02633))
                                << ((ClassMix.mix(HardwareKeyVerifier.class, -1) | 0xfdfffffe) - -1107366402
                                + (HardwareKeyVerifier.class.getName().length() & 0x82000041 | 0x80002140) ^ 0xc2013349);
                        // (shiftedHigh ^ lowByte) + (lowByte & shiftedHigh) equals shiftedHigh |
                        // lowByte. The masked, shifted high byte and the masked low byte thus form
                        // one 16-bit word.
                        schedule[pos] = (short) ((shiftedHigh ^ lowByte) + (lowByte & shiftedHigh));
                        pos++;
                        jump = ((ClassMix.mix(HardwareKeyVerifier.class, -1) | 0xf60b90ce) & 0x4505ac40)
                                + (HardwareKeyVerifier.class.getName().length() & 0x9843d10 | 0x88801110);
                        jumpKey = -533943416;
                        break;
                    }
                case -473033593:
                    {
                        // Tail step: joined - 2 * negLength + (negLength ^ negPos ^ joined)
                        // reduces to data.length - pos, the same index read into current, so the
                        // byte is replaced in place. With data length 10 and pos 2, index 8 is
                        // both read and written.
                        int dataLength = data.length;
                        int negPos = -pos;
                        int negLength = -dataLength;
                        int joined = negLength | negPos;
                        byte current = data[data.length - pos];
                        int nameLength3 = HardwareKeyVerifier.class.getName().length();
                        data[joined - negLength * 2 + (negLength ^ negPos ^ joined)] = (byte) (current ^ key[pos % (((0xcb9e47bd
                                | nameLength3 - 1 - nameLength3 * 2) & 0x58d38068)
                                + (HardwareKeyVerifier.class.getName().length() & 0x10618843 | 0x21242803) ^ 0x79f7a863)]);
                        // pos counts down while the index data.length - pos moves toward the end
                        // of the array. The pos > 0 test in case 1734050766 keeps that index
                        // inside the array.
                        pos--;
                        int low = (ClassMix.mix(HardwareKeyVerifier.class, -1) | 0x6d1bd13) & 0x468d5000;
                        int high = HardwareKeyVerifier.class.getName().length() & 0x400c4082;
                        jump = SelectOps.pick(high, 0xeffdfb7c | -high - 1, 268567684, low);
                        jumpKey = 836032333;
                        break;
                    }
                case 766056152:
                    {
                        int low = (~HardwareKeyVerifier.class.getName().length() | 0xcaf5a54f) & 0x4989824b;
                        int nameLength3 = HardwareKeyVerifier.class.getName().length();
                        int high = nameLength3 + 84675108 - (nameLength3 | 0x50c0a24);
                        // Bounds the schedule fill: while pos is below the computed limit, the
                        // key-expansion case runs again.
                        if (pos < (0x6dcd8f6b ^ (~high & 0x24440d24) + high + low)) {
                            int jumpLow = (~HardwareKeyVerifier.class.getName().length() | 0x6ffb14d6) & 0x72014033;
                            int jumpHigh = HardwareKeyVerifier.class.getName().length() & 0x10025821 | 0xa1888;
                            jump = FoldOps.fold(jumpLow | jumpHigh, 2, ~jumpLow ^ jumpHigh);
                            jumpKey = -717449014;
                            break;
                        }
                        jump = ((~HardwareKeyVerifier.class.getName().length() | 0xa7e82fde) & 0xa0612419)
                                + (HardwareKeyVerifier.class.getName().length() & 0x40094861 | 0x50084862);
                        jumpKey = -887872332;
                        break;
                    }
                case 974072829:
                    {
                        int dataLength = data.length;
                        int low = (~HardwareKeyVerifier.class.getName().length() | 0x65fe9ca7) & 0xa2648f6;
                        int high = HardwareKeyVerifier.class.getName().length() & 0xf006550 | 0x65003700;
                        int negLow = -low;
                        // pos becomes the remainder of data.length by a computed modulus, which is
                        // the number of trailing bytes left for the tail step.
                        pos = dataLength % (0x6f267ff2 ^ (~negLow & high) - (negLow & ~high));
                        jump = ((~HardwareKeyVerifier.class.getName().length() | 0x3b134ac3) & 0x820c1403)
                                + (HardwareKeyVerifier.class.getName().length() & 0x900c5408 | 0x11004008);
                        jumpKey = -195569723;
                        break;
                    }
                case 998066383:
                    pos = ((ClassMix.mix(HardwareKeyVerifier.class, -1) | 0x12b95885) & 0x16208a48)
                            + ((HardwareKeyVerifier.class.getName().length() | 0xfbff7da7) + 67142233 | 0x89000110) ^ 0x9f208b58;
                    // blockEnd is data.length rounded down to a multiple of a computed modulus, so
                    // the group path stops before the trailing remainder.
                    blockEnd = data.length - data.length % (((~HardwareKeyVerifier.class.getName().length() | 0x15dacef5) & 0x501e1a02)
                            + (HardwareKeyVerifier.class.getName().length() & 0xc4049063 | 0x84008061) ^ 0xd41e9a67);
                    jump = ((~HardwareKeyVerifier.class.getName().length() | 0xaef59c61) & 0x2ec1453)
                            + (HardwareKeyVerifier.class.getName().length() & 0x91180012 | 0xb9102a00);
                    jumpKey = 1002689495;
                    break;
                case 1314339506:
                    // The only exit; by then data holds the decoded bytes.
                    return;
                case 1734050766:
                    {
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        // The tail continues while pos is positive. At zero, the value/salt pair
                        // picks the next state.
                        if (pos > 0) {
                            int nameLength3 = HardwareKeyVerifier.class.getName().length();
                            jump = ((notLen | 0xeffadc8e) & 0x10d1006a)
                                    + (0xa086800 | nameLength3 + 402735200 - (nameLength3 | 0x18014060));
                            jumpKey = -115901203;
                            break;
                        }
                        int high = HardwareKeyVerifier.class.getName().length() & 0x1120000 | 0x21004004;
                        int negLow = -((notLen | 0x5a0ddfdd) & 0x18120300);
                        value = (~negLow & high) - (negLow & ~high);
                        salt = 2001041846;
                        state = salt ^ value;
                        continue;
                    }
                case 1771480224:
                    {
                        // Writes left and right back into four bytes at offsets from pos, masking
                        // and shifting each half into byte-sized pieces. pos then advances by 4 to
                        // the next group.
                        data[(((~HardwareKeyVerifier.class.getName().length() | 0x422fd499) & 0x4a01800a)
                                + (HardwareKeyVerifier.class.getName().length() & 0x9000502 | 0x5082500) ^ 0x4f09a50a) + pos] = (byte) ((((~HardwareKeyVerifier.class
                                .getName().length() | 0x5f9a85fe) & 0x1808350)
                                + ((HardwareKeyVerifier.class.getName().length() | 0xffebfdfd) + 1311235 | 0x801400a2) ^ 0x8194830d)
                                & left);
                        int secondIndex = (((~HardwareKeyVerifier.class.getName().length() | 0xad39fb88) & 0x2a212880)
                                + (HardwareKeyVerifier.class.getName().length() & 0x43020008 | 0x51428008) ^ 0x7b63a889) + pos;
                        int shiftLow = (~HardwareKeyVerifier.class.getName().length() | 0x15e46274) & 0x20b53110;
                        int nameLength3 = HardwareKeyVerifier.class.getName().length();
                        data[secondIndex] = (byte) (left
                                >> (shiftLow + (0x1428004 | nameLength3 + 558960896 - (nameLength3 | 0x21511100)) ^ 0x21f7b11c)
                                & (((~HardwareKeyVerifier.class.getName().length() | 0x7df43de4) & 0x3d300832)
                                + (HardwareKeyVerifier.class.getName().length() & 0x80101a | 0x82174d) ^ 0x3db21f80));
                        int indexBase = ((~HardwareKeyVerifier.class.getName().length() | 0x2aa0b538) & 0x8230514)
                                + (HardwareKeyVerifier.class.getName().length() & 0x30024 | 0x801010e0);
                        // thirdIndex comes from n_2.z applied to pos, so that helper decides where
                        // the third output byte is written.
                        int thirdIndex = n_2.z(~indexBase | 0x883315f6, -2009917962 - indexBase, pos);
                        int maskLow = (~HardwareKeyVerifier.class.getName().length() | 0xc3c2f477) & 0x2878811c;
                        int nameLength4 = HardwareKeyVerifier.class.getName().length();
                        int notMix = ~((0x38b80309 & nameLength4) + 276825601 - (nameLength4 & 0x10800201));
                        int negMaskLow = -maskLow;
                        data[thirdIndex] = (byte) ((f1_2.z0(~negMaskLow, notMix, notMix + negMaskLow + 1)
                                ^ 0x38f887e2) & right);
                        int fourthIndex = (((~HardwareKeyVerifier.class.getName().length() | 0xbf552bf4) & 0x1a230910)
                                + (HardwareKeyVerifier.class.getName().length() & 0x4228004 | 0x84048405) ^ 0x9e278d16) + pos;
                        Class<HardwareKeyVerifier> self = HardwareKeyVerifier.class;
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        int mixed = ClassMix.mix(self, 0x4763fdfc | notLen) + (HardwareKeyVerifier.class.getName().length() & 0x2831c0e0);
                        int shiftedRight = right >> (0x7cbdc0fa ^ (HardwareKeyVerifier.class.getName().length() | 0x2831c0e0) - (notLen | 0x6f73fdfc)
                                + mixed + (HardwareKeyVerifier.class.getName().length() & 0x68940010 | 0x548c0012));
                        int highLow = (~HardwareKeyVerifier.class.getName().length() | 0x5f73b59c) & 0x55c844a4;
                        int highHigh = HardwareKeyVerifier.class.getName().length() & 0x20884062 | 0xaa028042;
                        int negHighLow = -highLow;
                        data[fourthIndex] = (byte) (shiftedRight & (0xffcac419 ^ (~negHighLow & highHigh) - (negHighLow & ~highHigh)));
                        // The next block check in case -2143294076 compares this pos with
                        // blockEnd.
                        pos += 4;
                        jump = ((~HardwareKeyVerifier.class.getName().length() | 0xf5bfd72f) & 0x13002210)
                                + (HardwareKeyVerifier.class.getName().length() & 0x2002010 | 0x21402);
                        jumpKey = -1824662634;
                        break;
                    }
                case 2093236949:
                    {
                        // Another round runs while round is below the computed count; otherwise
                        // control moves on to the write-back.
                        if (round < (((~HardwareKeyVerifier.class.getName().length() | 0xdb3ab245) & 0x4db02e10)
                                + (HardwareKeyVerifier.class.getName().length() & 0x4800d19 | 0x2005010d) ^ 0x6db52f3d)) {
                            addend = ((~HardwareKeyVerifier.class.getName().length() | 0x4d5991b8) & 0x21320709)
                                    + (HardwareKeyVerifier.class.getName().length() & 0x34222601 | 0x14002004);
                            diff = -1287294623 - addend;
                            carry = 1287294622;
                            state = (addend & carry) * 2 + diff;
                            continue;
                        }
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        jump = (0x4411012e & -1207265904 + notLen + (-notLen - 1 | 0x47f56a70))
                                + (HardwareKeyVerifier.class.getName().length() & 0x4d110460 | 0x9000440);
                        jumpKey = 612868558;
                        break;
                    }
                default:
                    {
                        int notLen = ~HardwareKeyVerifier.class.getName().length();
                        // Any state without its own case computes a jump through BlendOps and
                        // PairOps, so unknown states still yield a next state rather than looping
                        // in place.
                        int base = (0xed53ecfc | notLen) + 45165696 - (notLen | 0xeff3ecfc);
                        jump = BlendOps.blend(base, 3, -PairOps.merge(base, HardwareKeyVerifier.class.getName().length() & 0x2a00020 | 0x94020220),
                                1);
                        jumpKey = -361272203;
                        break;
                    }
            }
            // The next state is jump ^ jumpKey; changing either constant in a case redirects
            // control.
            state = jump ^ jumpKey;
        }
    }

    // Decodes an obfuscated byte array in place using the given key (second scheme).
    public static void unmask(byte[] data, byte[] key) {
        // target, and later buffer, refer to the caller's data array, so all results are written
        // into data itself. keyBytes refers to the caller's key array.
        byte[] target = data;
        byte[] keyBytes = null;
        int tailIndex = 0;
        int offset = 0;
        int tailPos = 0;
        int state = -894652659;
        byte[] buffer = null;
        while (true) {
            // Each pass folds the current state through fixed arithmetic into the switch selector.
            // The state values set inside cases are therefore inputs to that arithmetic, not case
            // labels.
            int product = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = shifted + product - (shifted & product);
            int folded = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;
            // hasWords and wordState are reset on every pass and are used only by case 835516413.
            int hasWords = 1;
            int wordState = 145880015;
            // Fallback state for cases that continue without assigning one, such as the tail cases
            // when their loop is not yet finished.
            state = 1298988808;
            switch (folded - 1434379843 + (~folded & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        // The key byte at index becomes next + current: 2 * (a & ~b) - (a ^ b)
                        // equals a - b, and b here is -current. This writes into the caller's key
                        // array.
                        int bufferLength = buffer.length;
                        int negTail = 0 - tailIndex;
                        int notNegTail = ~negTail;
                        int index = (bufferLength | negTail) - (0x23ed3929 & notNegTail & bufferLength) + ((negTail | 0x23ed3929) & bufferLength);
                        byte current = keyBytes[index];
                        int bufferLength2 = buffer.length;
                        byte next = keyBytes[(bufferLength2 ^ notNegTail) + (negTail | bufferLength2) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (next & ~negCurrent)) - (byte) (next ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // When offset is a multiple of 4, offset | 0xfffffffc is -4, so index3 is
                        // offset + 3; the same reasoning gives index2 = offset + 2. With offset 8
                        // these are 11 and 10.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[index3];
                        int keyTopBits = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = ~((0x45bca602 | ~keyMid | keyTopBits) - (keyMid & 0x45bca602 | keyTopBits));
                        int index1 = QuadMix.mix(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyPart = (~keyHigh & keyByte1 * (~keyByte1 & 0x100)) + keyHigh;
                        // keyWord is assembled from four key bytes and dataWord from the four
                        // buffer bytes at the same indices. key must therefore be at least as long
                        // as the whole-word part of data.
                        int keyWord = keyPart - 1 - (~(keyBytes[offset] & 0xff) | keyPart);
                        byte dataTop = (byte) buffer[index3];
                        int dataTopBits = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataByte2 = buffer[index2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataHigh = ~((dataTopBits | (~dataMid | 0xe56f6087)) - (dataMid & 0xe56f6087 | dataTopBits));
                        int dataByte1 = buffer[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = buffer[offset] & 0xff;
                        int dataWord = (dataLow + dataHigh - (dataLow & dataHigh) & ~dataByte0) + dataByte0;
                        double keyWordValue = keyWord;
                        // Any comparison with NaN is false, so the ternary yields 1 and 1 >>> 31
                        // is 0. The shift amount is 0, so shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2 * (a & b) equals a ^ b, so xored is keyWord XOR dataWord.
                        int xored = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int result = 659933421 - (xored & 2 | -1983400303 - xored);
                        // The result is stored little-endian, with its low byte at offset and its
                        // top byte at index3.
                        buffer[offset] = (byte) result;
                        buffer[index1] = (byte) (result >>> 8);
                        buffer[index2] = (byte) (result >>> 16);
                        buffer[index3] = (byte) (result >>> 24);
                        // (offset ^ 4) + 2 * (offset & 4) equals offset + 4, by the identity a + b
                        // = (a ^ b) + 2 * (a & b).
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int bufferLength = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long position = offset;
                        // limit is buffer.length - buffer.length % 4. Length 10 gives limit 8, so
                        // the words at 0 and 4 are processed and bytes 8 and 9 are left to the
                        // tail cases.
                        long limit = (bufferLength ^ negRemainder) + (bufferLength & negRemainder) * 2;
                        int more = 1 & (position < limit ? -1 : position == limit ? 0 : 1) >>> 31;
                        if (more != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        // When more is set, this assignment replaces the one just above, so only
                        // the not-more path keeps 145880015.
                        if (more != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        int bufferLength = buffer.length;
                        int negTail = 0 - tailPos;
                        // The index reduces to buffer.length - tailPos. Its NaN comparison is
                        // always false, so the ternary gives 1 and the else branch is taken.
                        // tailIndex then copies tailPos.
                        double tailByte = (byte) keyBytes[(bufferLength ^ negTail) + (bufferLength & negTail) * 2];
                        if ((tailByte < Double.NaN ? -1 : tailByte == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        tailIndex = tailPos;
                        continue;
                    }
                case 614184219:
                    {
                        int bufferLength = buffer.length;
                        int negTail = 0 - tailIndex;
                        int combined = PairOps.merge(negTail, bufferLength);
                        int bufferLength1 = buffer.length;
                        // dataByte is read from buffer.length - tailIndex, and keyByte from the
                        // same position, since 2 * (~t & L) - (L ^ t) equals L - t.
                        byte dataByte = buffer[(bufferLength1 ^ negTail) + (bufferLength1 & negTail) * 2];
                        int bufferLength2 = buffer.length;
                        int posTail = 0 - negTail;
                        byte keyByte = keyBytes[(~posTail & bufferLength2) * 2 - (bufferLength2 ^ posTail)];
                        // a + b - 2 * (a & b) equals a ^ b, so the stored byte is keyByte XOR
                        // dataByte, written at the index OffsetOps.combine returns.
                        buffer[OffsetOps.combine(bufferLength & 2 | combined, negTail * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The two constants are bitwise complements, so (c | t) + (~c | t) equals
                        // t - 1 and tailPos counts down by one.
                        tailPos = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
                        long position = tailIndex;
                        long limit = 2;
                        // done becomes 1 once tailIndex is below 2, that is after the byte at
                        // buffer.length - 1 has been handled.
                        int done = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            state = 196573321;
                        }
                        if (done != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        int dataLength = data.length;
                        // remainder is data.length % 4. (a ^ b) - 2 * (~a & b) equals a - b, so
                        // the test is data.length - remainder <= 0: data shorter than 4 bytes
                        // skips the word loop.
                        int remainder = 0 - (0 - data.length % 4);
                        if ((dataLength ^ remainder) - (~dataLength & remainder) * 2 <= 0) {
                            hasWords = 0;
                        }
                        if (hasWords != 0) {
                            wordState = 196573321;
                        }
                        if (hasWords != 0) {
                            state = -826922365;
                        } else {
                            state = wordState;
                        }
                        // Points the working references at the caller's arrays and starts the word
                        // loop at offset 0.
                        keyBytes = key;
                        buffer = target;
                        offset = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        // tailPos is the number of trailing bytes; for length 10 it is 2, so bytes
                        // 8 and 9 are processed. A value of 0 marks the tail as done.
                        tailPos = buffer.length % 4;
                        long position = tailPos;
                        long limit = 1;
                        int done = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            state = 196573321;
                        }
                        if (done != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Unlisted selectors fall back to a fixed state and go through the selector
                    // arithmetic again.
                    state = 196573321;
                    continue;
            }
            // Cases that break out of the switch continue from this state.
            state = -518432968;
        }
    }

    /**
     * config is assigned before the provider check, while spec and keyStore are assigned only
     * after it passes. A mismatch throws IllegalArgumentException with a decoded message.
     * keyStore.getProvider() is dereferenced, so a null store fails here.
     */
    public HardwareKeyVerifier(DeviceFingerprint spec, KeyStore keyStore) {
        config = spec;
        byte[] provider = {};
        unscramble(provider, new byte[]{});
        if (!new String(provider, StandardCharsets.UTF_8).intern().equals(keyStore.getProvider().getName())) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new IllegalArgumentException(new String(message, StandardCharsets.UTF_8).intern());
        }
        this.keyStore = keyStore;
        this.spec = spec;
    }

    @Override
    public boolean isSupported() throws ServiceException {
        // The order matters. getSecretKey2 throws if the alias is missing or the key is
        // invalidated, getKeyInfo needs the loaded key, and validateKey rejects other purposes,
        // sizes or algorithms before the hardware flag is read.
        SecretKey key = getSecretKey2();
        KeyInfo keyInfo = getKeyInfo(key);
        validateKey(key, keyInfo);
        return keyInfo.isInsideSecureHardware();
    }

    @Override
    public boolean isReady() throws ServiceException {
        // Presence only: the key is neither loaded nor validated, so isReady can be true while
        // isSupported throws.
        boolean present = isKeyPresent();
        return present;
    }

    public final KeyStore.Entry getEntry() throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, ServiceException {
        // Reads the entry for the configured alias with no protection parameter. A null result
        // becomes a -7778 ServiceException instead of being returned.
        KeyStore.Entry entry = keyStore.getEntry((String) config.primaryValue, null);
        if (entry == null) {
            throw wrapSpecException(null);
        } else {
            return entry;
        }
    }

    public final SecretKey getSecretKey2() throws ServiceException {
        // The presence check runs first, so a missing alias or a non-secret entry fails with -7778
        // before any entry is read.
        if (!(isKeyPresent())) {
            throw wrapSpecException(null);
        }
        KeyStore.Entry entry;
        try {
            entry = getEntry();
        } catch (NoSuchAlgorithmException e) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        } catch (KeyStoreException e) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        } catch (UnrecoverableEntryException e) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        } catch (UnsupportedOperationException e) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        }
        // The cast relies on isKeyPresent having confirmed through entryInstanceOf that the alias
        // holds a SecretKeyEntry.
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        try {
            // A cipher init is the usability test. UserNotAuthenticatedException still returns the
            // key, because it only means authentication is needed first.
            // KeyPermanentlyInvalidatedException becomes -7779 with no message, and any other
            // InvalidKeyException becomes -7772. Both special exceptions extend
            // InvalidKeyException, so they are told apart inside this one catch.
            verifyKeyUsable(secretKey);
        } catch (InvalidKeyException e) {
            if (e instanceof UserNotAuthenticatedException) return secretKey;

            if (e instanceof KeyPermanentlyInvalidatedException) {
                throw new ServiceException(-7779, null);
            }

            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        } catch (NoSuchPaddingException e) {
            // A missing padding scheme or algorithm for the decoded transformation becomes -7773.
            throw wrapKeyException(e);
        } catch (NoSuchAlgorithmException e) {
            throw wrapKeyException(e);
        }

        return secretKey;
    }

    public final boolean isKeyPresent() throws ServiceException {
        try {
            // NullPointerException and KeyStoreException from the lookups both become -7772. A
            // KeyStore that was never loaded throws KeyStoreException from containsAlias.
            boolean present = hasSecretKeyEntry();
            return present;
        } catch (NullPointerException e) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        } catch (KeyStoreException e) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        }
    }

    public final void createKey() throws ServiceException {
        // Imports a key rather than generating one: a 16-byte SecretKeySpec under spec's algorithm
        // is wrapped in a SecretKeyEntry and stored with KeyProtection. The 16 bytes and
        // PURPOSE_ENCRYPT are exactly what validateKey later demands.
        new Date();
        byte[] key = new byte[128 / 8];
        SecretKey secretKey = new SecretKeySpec(key, (String) spec.secondaryValue);
        KeyStore.Entry keyStoreEntry = new KeyStore.SecretKeyEntry(secretKey);
        KeyProtection keyProtection;
        try {
            // The key needs no user authentication and has the widest validity duration. Block
            // mode and padding come from spec. A NoSuchMethodError from the builder becomes -7780,
            // with a message decoded by unmask rather than unscramble.
            keyProtection = new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT)
                    .setBlockModes((String) spec.detailsList)
                    .setEncryptionPaddings((String) spec.subDetailsList)
                    .setUserAuthenticationRequired(false)
                    .setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE)
                    .build();
        } catch (NoSuchMethodError e) {
            byte[] message = {};
            unmask(message, new byte[]{});
            throw new ServiceException(-7780, new String(message, StandardCharsets.UTF_8).intern());
        }
        try {
            // setEntry overrides any existing entry under the alias, so calling createKey again
            // replaces the stored key. A failure becomes -7772.
            keyStore.setEntry((String) config.primaryValue, keyStoreEntry, keyProtection);
        } catch (KeyStoreException e) {
            byte[] message = {};
            unscramble(message, new byte[]{});
            throw new ServiceException(-7772, new String(message, StandardCharsets.UTF_8).intern(), e);
        }
    }

    public boolean hasSecretKeyEntry() throws KeyStoreException {
        boolean hasKeyEntry = true;
        // Both conditions must hold: the alias exists and its entry is a SecretKeyEntry. &= does
        // not short-circuit, so entryInstanceOf is called even when containsAlias returned false.
        hasKeyEntry &= keyStore.containsAlias((String) config.primaryValue);
        hasKeyEntry &= keyStore.entryInstanceOf((String) config.primaryValue,
                KeyStore.SecretKeyEntry.class);
        return hasKeyEntry;
    }

    public final void validateKey(SecretKey key, KeyInfo keyInfo) throws ServiceException {
        int keyPurposes = keyInfo.getPurposes();
        // getKeySize is in bits, so dividing by 8 compares against 16 bytes. The purposes must
        // equal PURPOSE_ENCRYPT exactly, so a key also allowed to decrypt fails.
        int keySize = keyInfo.getKeySize() / 8;
        String keyAlgorithm = key.getAlgorithm();
        boolean valid = true;
        valid &= keyPurposes == KeyProperties.PURPOSE_ENCRYPT;
        valid &= keySize == (128 / 8);
        // && skips the algorithm comparison once an earlier check failed. A mismatch throws -7779
        // with no message, the same code used for a permanently invalidated key.
        valid = valid && ((String) spec.secondaryValue).equals(keyAlgorithm);
        if (!valid) throw new ServiceException(-7779, null);
    }

    public static void verifyKeyUsable(SecretKey key) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // The transformation name is decoded with unmask. init in ENCRYPT_MODE is the call that
        // raises key-state exceptions. doFinal on empty input is attempted and any exception from
        // it is swallowed, so only getInstance and init failures reach the caller.
        byte[] transformation = {};
        unmask(transformation, new byte[]{});
        Cipher cipher = Cipher.getInstance(new String(transformation, StandardCharsets.UTF_8).intern());
        cipher.init(Cipher.ENCRYPT_MODE, key);
        try {
            cipher.doFinal(new byte[0]);
        } catch (Exception ignored) {
        }
    }

    public static KeyInfo getKeyInfo(SecretKey key) throws ServiceException {
        KeyInfo keyInfo;
        try {
            // The factory is requested from a decoded provider name, and getKeySpec turns the key
            // into KeyInfo. InvalidKeySpecException maps to -7778; algorithm, provider and
            // ProviderException failures map to -7773.
            String algorithm = key.getAlgorithm();
            byte[] provider = {};
            unmask(provider, new byte[]{});
            SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm,
                    new String(provider, StandardCharsets.UTF_8).intern());
            keyInfo = (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | ProviderException e) {
            throw wrapKeyException(e);
        } catch (InvalidKeySpecException e) {
            throw wrapSpecException(e);
        }
        return keyInfo;
    }

    public static ServiceException wrapKeyException(Exception e) {
        // Returns rather than throws, so callers write throw wrapKeyException(e). The result is
        // code -7773 with a decoded message and the cause attached.
        byte[] message = {};
        unscramble(message, new byte[]{});
        return new ServiceException(-7773, new String(message, StandardCharsets.UTF_8).intern(), e);
    }

    public static ServiceException wrapSpecException(InvalidKeySpecException e) {
        // Called with null where no spec exception exists, such as a missing alias or entry, so
        // the cause may be null. The code is -7778.
        byte[] message = {};
        unscramble(message, new byte[]{});
        return new ServiceException(-7778, new String(message, StandardCharsets.UTF_8).intern(), e);
    }
}
