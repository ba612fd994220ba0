/*
 * Constants set once at class initialization: version 0, a timeout of 600000 milliseconds (ten
 * minutes), and the elapsedRealtime reading at that moment.
 */
package app.wallet.parcel;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
    public static final int defaultVersion;
    public static final long timeoutMillis;
    public static final long bootTimeMillis;

    static {
        defaultVersion = 0;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        timeoutMillis = timeUnit.toMillis(10);
        bootTimeMillis = SystemClock.elapsedRealtime();
    }
}
