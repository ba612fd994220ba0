/*
 * Success result whose toString is "SUCCESS".
 */
package app.work;

import app.mask.AppUtils;

public final class SuccessState extends AppUtils {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
