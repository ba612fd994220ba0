/*
 * Defines an unchecked exception that returns the message and cause it was given from its own
 * fields rather than from the superclass.
 */
package app.error2;

public final class ChainedException extends RuntimeException {
    private final String message;
    private final Throwable cause;

    public ChainedException(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
