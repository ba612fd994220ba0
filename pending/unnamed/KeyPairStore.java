/*
 * Decodes byte arrays in place into strings that name cipher transformations, key store aliases,
 * an algorithm, a provider and preference keys. regenerateKeyPair clears an alias and creates a
 * 2048-bit encrypt/decrypt key pair in the given KeyStore, then passes the public key to
 * keyHelper. verifyKeyPair encrypts text with a public key and decrypts it with a private key to
 * check that the two match. initialize runs an indexed task, stores its result, and sends state
 * changes through the inherited broadcaster. isEnabled and isInitialized are constants.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

import app.crypto.BitOps;
import config.InitParams;
import index.IndexMath;
import numbers.IntOps;
import tasks.IndexedTask;

public final class KeyPairStore extends AbstractByteDecoder {

    public final PublicKeyManager keyHelper;
    public final DeviceFingerprint callback;

    // Strings are decoded at class load; the results are only interned
    static {
        byte[] first = {};
        decodeScrambled(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decodeScrambled(second, new byte[]{});
        new String(second, charset).intern();
        byte[] third = {};
        decodeScrambled(third, new byte[]{});
        new String(third, charset).intern();
    }

    public KeyPairStore(InitParams config1, PagerStateBroadcaster config2, Context ctx, DeviceFingerprint callback1) {
        super(config1, config2);
        this.keyHelper = new PublicKeyManager(ctx);
        this.callback = callback1;
    }

    public static void decodeScrambled(byte[] data, byte[] key) {
        // Whole 4-byte words: little-endian XOR with the key, then a fixed offset is added
        int wordEnd = data.length - data.length % 4;
        for (int offset = 0; offset < wordEnd; offset += 4) {
            // second is the index used for the word's second byte. It is read and written at the
            // same position, so each word is rebuilt from the same four slots.
            int second = IndexMath.combine(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
            // The key is read at the same indexes as data, so it must be at least as long as data.
            int keyWord = key[offset + 3] << 24 | (key[offset + 2] & 0xff) << 16
                    | (key[second] & 0xff) << 8 | key[offset] & 0xff;
            int dataWord = data[offset + 3] << 24 | (data[offset + 2] & 0xff) << 16
                    | (data[second] & 0xff) << 8 | data[offset] & 0xff;
            // The addition wraps modulo 2^32. If the XOR is 0x00000001, word is 0x9d8e125d, and
            // the bytes 0x5d, 0x12, 0x8e and 0x9d are written back from the lowest byte up.
            int word = (keyWord ^ dataWord) + 0x9d8e125c;
            data[offset] = (byte) word;
            data[second] = (byte) (word >>> 8);
            data[offset + 2] = (byte) (word >>> 16);
            data[offset + 3] = (byte) (word >>> 24);
        }
        // Trailing bytes are XORed with the key one by one
        for (int remaining = data.length % 4; remaining >= 1; remaining--) {
            int length = data.length;
            int shifted = IntOps.combine(-remaining, length);
            byte dataByte = data[length - remaining];
            byte keyByte = key[length - remaining];
            data[BitOps.merge(length & 2 | shifted, -remaining * 3)] = (byte) (keyByte ^ dataByte);
        }
    }

    /**
     * Returns true only when decryption gives back the same text. Any exception in the round trip
     * yields false, including an unknown transformation, mismatched keys or a null plaintext.
     */
    public static boolean verifyKeyPair(final PublicKey pub, final KeyStore.PrivateKeyEntry privEntry, String plaintext) {
        try {
            byte[] encTransformation = {};
            decodeScrambled(encTransformation, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            Cipher enc = Cipher.getInstance(new String(encTransformation, charset).intern());
            enc.init(Cipher.ENCRYPT_MODE, pub);

            byte[] encrypted = enc.doFinal(plaintext.getBytes(charset));

            byte[] decTransformation = {};
            decodeScrambled(decTransformation, new byte[]{});
            Cipher dec = Cipher.getInstance(new String(decTransformation, charset).intern());
            dec.init(Cipher.DECRYPT_MODE, privEntry.getPrivateKey());

            byte[] decrypted = dec.doFinal(encrypted);
            return plaintext.equals(new String(decrypted, charset));

        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Always false, whatever the state.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void initialize(Context context) {
        // timedRun executes an IndexedTask bound to this store with index 4. The CheckResult it
        // returns is stored and then decides whether to flush and report.
        CheckResult initResult = BatchedReporter.timedRun(new IndexedTask(this, 4));
        PagerStateBroadcaster broadcaster = this.config3;
        com.google.android.gms.internal.fido.b_2 source = broadcaster.idSource;
        // The broadcaster is notified with the id from source.o() before the result is stored.
        broadcaster.onStateChanged(source.o());
        byte[] resultKey = {};
        AbstractByteDecoder.decodeBytes(resultKey, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        storeResult(new String(resultKey, charset).intern(), initResult);
        // The flush and report checks are independent, so both can fire. Each one asks source.o()
        // for the id again.
        if (initResult.shouldFlush()) {
            byte[] flushKey = {};
            AbstractByteDecoder.decodeBytes(flushKey, new byte[]{});
            String flushName = new String(flushKey, charset).intern();
            flushDelayed(source.o(), flushName);
        }
        if (initResult.shouldReport()) {
            Integer id = source.o();
            byte[] reportKey = {};
            AbstractByteDecoder.decodeBytes(reportKey, new byte[]{});
            broadcaster.sendStateUpdate(id, new String(reportKey, charset).intern());
        }
    }

    /**
     * Always false, whatever the state.
     */
    @Override
    public final boolean isInitialized() {
        return false;
    }

    public final void regenerateKeyPair(KeyStore store) {
        try {
            byte[] aliasBytes = {};
            decodeScrambled(aliasBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            // Any entry under this alias is deleted before generation, so the new pair does not
            // sit beside an old one.
            if (store.containsAlias(new String(aliasBytes, charset).intern())) {
                byte[] deleteAlias = {};
                decodeScrambled(deleteAlias, new byte[]{});
                store.deleteEntry(new String(deleteAlias, charset).intern());
            }
            byte[] algorithmBytes = {};
            decodeScrambled(algorithmBytes, new byte[]{});
            String algorithm = new String(algorithmBytes, charset).intern();
            byte[] providerBytes = {};
            decodeScrambled(providerBytes, new byte[]{});
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(algorithm, new String(providerBytes, charset).intern());
            byte[] specAliasBytes = {};
            decodeScrambled(specAliasBytes, new byte[]{});
            String specAlias = new String(specAliasBytes, charset).intern();
            // The key is 2048 bits, allowed for both encryption and decryption, and can be used
            // without user authentication.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    specAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(2048);
            String[] paddings = new String[1];
            byte[] paddingBytes = {};
            decodeScrambled(paddingBytes, new byte[]{});
            paddings[0] = new String(paddingBytes, charset).intern();
            kpg.initialize(builder.setEncryptionPaddings(paddings)
                    .setUserAuthenticationRequired(false)
                    .build());

            PublicKey pubKey = kpg.generateKeyPair().getPublic();

            byte[] checkAlias = {};
            decodeScrambled(checkAlias, new byte[]{});
            // The public key goes to keyHelper only when this alias is present in the store after
            // generation.
            if (store.containsAlias(new String(checkAlias, charset).intern())) {
                keyHelper.storePublicKey(pubKey);
            }
        } catch (Exception | NoSuchMethodError e) {
            // Key generation failures are ignored
        }
    }

}
