/*
 * Stand-in for the Apptentive SDK (com.apptentive:apptentive-kit-android, not served here): event
 * engagement, logged to logcat (README, "Stand-ins").
 */
package apptentive.com.android.feedback;

import android.util.Log;

public class Apptentive {
    public static void engage(String event) {
        Log.d("Apptentive", "engage " + event);
    }
}
