/*
 * Checks that the keystore's secret key is backed by secure hardware. isSupported gets the key,
 * reads its KeyInfo through HardwareKeyVerifier, calls verifyKey, then accepts security level -1,
 * trusted environment or StrongBox. isReady only checks that a key is present.
 */
package unnamed;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.SecretKey;

public final class KeystoreKeyValidator extends SecretKeyEntryCheck {

  public KeystoreKeyValidator(DeviceFingerprint fp, KeyStore keyStore) {
    super(fp, keyStore);
  }

  @Override
  public final boolean isSupported() {
    SecretKey key = getKey();
    KeyInfo keystoreKeyInfo = HardwareKeyVerifier.getKeyInfo(key);
    verifyKey(key, keystoreKeyInfo);
    int secLevel = keystoreKeyInfo.getSecurityLevel();
    return secLevel == -1
        || secLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
        || secLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX;
  }

  @Override
  public final boolean isReady() {
    return hasKey();
  }
}
