/*
 * Abstract checked exception that carries an integer error code with its message and optional
 * cause.
 */
package unnamed;

public abstract class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int i, String s) {
        super(s);
        errorCode = i;
    }

    public CodedException(int i, String s, Exception e) {
        super(s, e);
        errorCode = i;
    }
}
