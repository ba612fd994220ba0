/*
 * Keeps one identifier per installation in a hashed preference store. The constructor reads a
 * stored value and, when there is none, creates a random UUID and writes it back, so later
 * instances reuse that id. It also builds an AssetCopier from the same context.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class InstallationIdStore extends HashedPreferenceStore {

    public final AssetCopier prefs2;
    public final String installationId;

    // Strings are decoded at class load; the results are only interned
    static {
        byte[] first = {};
        decodeBlob(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decodeBlob(second, new byte[]{});
        new String(second, charset).intern();
    }

    public InstallationIdStore(Context context) {
        super(context);
        byte[] lookupKey = {};
        decodeBlob(lookupKey, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String storedId = getString(new String(lookupKey, charset).intern());

        // A null read means no id has been saved yet. The new UUID is written before the
        // constructor returns, so every later instance reads it instead of making another.
        if (storedId == null) {
            this.installationId = UUID.randomUUID().toString();
            byte[] storeKey = {};
            decodeBlob(storeKey, new byte[]{});
            putString(new String(storeKey, charset).intern(), this.installationId);
        } else {
            this.installationId = storedId;
        }

        this.prefs2 = new AssetCopier(context);
    }

    // XORs each byte of data in place with the key byte at the same index
    public static void decodeBlob(byte[] data, byte[] key) {
        // The key must be at least as long as data, or key[i] throws
        // ArrayIndexOutOfBoundsException. Zero-length data leaves both arrays unchanged.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (key[i] ^ data[i]);
        }
    }
}
