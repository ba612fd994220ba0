/*
 * AppError subclass that passes display message and content unchanged to its parent.
 */
package app.error;

public final class ErrorMessage extends AppError {

    public ErrorMessage(String displayMessage, String content) {
        super(displayMessage, content);
    }
}
