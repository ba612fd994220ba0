/*
 * Exception carrying a numeric code, message and cause, passed to CodedException.
 */
package unnamed;

public final class KeyStoreFailure extends CodedException {
    public KeyStoreFailure(int code, String message, Exception cause) {
        super(code, message, cause);
    }
}
