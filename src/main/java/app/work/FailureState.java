/*
 * Failure result that keeps its throwable; toString shows "FAILURE (" plus the throwable's
 * message.
 */
package app.work;

import app.mask.AppUtils;

public final class FailureState extends AppUtils {
    public final Throwable error;
    public FailureState(Throwable throwable) {
        this.error = throwable;
    }
    @Override
    public final String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
