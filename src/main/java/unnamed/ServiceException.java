/*
 * A CodedException carrying a numeric code and message, with an optional underlying exception as
 * its reason.
 */
package unnamed;

public final class ServiceException extends CodedException {
    public ServiceException(int code, String message) {
        super(code, message);
    }

    public ServiceException(int code, String message, Exception reason) {
        super(code, message, reason);
    }
}
