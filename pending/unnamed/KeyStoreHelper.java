/*
 * Builds a keystore-backed checker that fits the device. createKeyStoreWrapper opens and loads a
 * KeyStore whose type name is decoded at run time. It then picks a checker class by Android SDK
 * level and hands it a DeviceFingerprint from createKeySpec. Every string is recovered from bytes
 * through decrypt and interned before use, including the store type, the alias and the error
 * messages. A checked failure while getting or loading the store surfaces as
 * KeyStoreAccessException. The class keeps no state beyond the singleton INSTANCE.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class KeyStoreHelper {
    public static final KeyStoreHelper INSTANCE;

    static {
        // Two strings are decoded and interned when the class loads, and INSTANCE is assigned only
        // after them.
        byte[] firstBytes = {};
        decrypt(firstBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(firstBytes, charset).intern();
        byte[] secondBytes = {};
        decrypt(secondBytes, new byte[]{});
        new String(secondBytes, charset).intern();
        INSTANCE = new KeyStoreHelper();
    }

    public static HardwareKeyVerifier createKeyStoreWrapper() {
        Charset charset;
        KeyStore keyStore;
        try {
            byte[] typeBytes = {};
            decrypt(typeBytes, new byte[]{});
            charset = StandardCharsets.UTF_8;
            keyStore = KeyStore.getInstance(new String(typeBytes, charset).intern());
            // Loading with null initialises the store without an input stream, and a KeyStore must
            // be loaded before its entries can be read.
            keyStore.load(null);
        } catch (KeyStoreException e) {
            byte[] messageBytes = {};
            decrypt(messageBytes, new byte[]{});
            String message = new String(messageBytes, StandardCharsets.UTF_8).intern();
            throw new KeyStoreAccessException(-7772, message, e);
        } catch (IOException e) {
            byte[] messageBytes = {};
            decrypt(messageBytes, new byte[]{});
            String message = new String(messageBytes, StandardCharsets.UTF_8).intern();
            throw new KeyStoreAccessException(-7772, message, e);
        } catch (CertificateException e) {
            byte[] messageBytes = {};
            decrypt(messageBytes, new byte[]{});
            String message = new String(messageBytes, StandardCharsets.UTF_8).intern();
            throw new KeyStoreAccessException(-7772, message, e);
        } catch (NoSuchAlgorithmException e) {
            byte[] messageBytes = {};
            decrypt(messageBytes, new byte[]{});
            String message = new String(messageBytes, StandardCharsets.UTF_8).intern();
            throw new KeyStoreAccessException(-7772, message, e);
        }
        // charset is definitely assigned here because every catch throws. As an example, SDK 33
        // yields KeystoreKeyValidator, SDK 30 yields SecretKeyEntryCheck, and SDK 27 yields
        // HardwareKeyVerifier. The first two must be assignable to the declared return type.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            byte[] aliasBytes = {};
            decrypt(aliasBytes, new byte[]{});
            return new KeystoreKeyValidator(createKeySpec(new String(aliasBytes, charset).intern()), keyStore);
        } else if (sdk >= 28) {
            byte[] aliasBytes = {};
            decrypt(aliasBytes, new byte[]{});
            return new SecretKeyEntryCheck(createKeySpec(new String(aliasBytes, charset).intern()), keyStore);
        } else {
            byte[] aliasBytes = {};
            decrypt(aliasBytes, new byte[]{});
            return new HardwareKeyVerifier(createKeySpec(new String(aliasBytes, charset).intern()), keyStore);
        }
    }

    /**
     * Pairs the caller's alias with three decoded strings, passed in the order alias,
     * seedAlgorithm, mode, signatures.
     */
    public static DeviceFingerprint createKeySpec(String alias) {
        byte[] seedAlgorithmBytes = {};
        decrypt(seedAlgorithmBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String seedAlgorithm = new String(seedAlgorithmBytes, charset).intern();
        byte[] modeBytes = {};
        decrypt(modeBytes, new byte[]{});
        String mode = new String(modeBytes, charset).intern();
        byte[] signaturesBytes = {};
        decrypt(signaturesBytes, new byte[]{});
        String signatures = new String(signaturesBytes, charset).intern();
        return new DeviceFingerprint(alias, seedAlgorithm, mode, signatures);
    }

    // XORs each byte of data in place with the key byte at the same index.
    public static void decrypt(byte[] data, byte[] key) {
        // key must be at least as long as data, or ArrayIndexOutOfBoundsException is thrown after
        // the earlier bytes have already changed. XOR with the same key twice restores the input.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ key[i]);
        }
    }
}
