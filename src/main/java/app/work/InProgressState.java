/*
 * In-progress result whose toString is "IN_PROGRESS".
 */
package app.work;

import app.mask.AppUtils;

public final class InProgressState extends AppUtils {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
