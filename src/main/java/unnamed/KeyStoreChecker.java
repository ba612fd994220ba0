/*
 * Reports whether a keystore check is supported and ready.
 */
package unnamed;

public interface KeyStoreChecker {
    boolean isSupported();

    boolean isReady();
}
