// Stand-in for the old Apptentive SDK (com.apptentive.android.sdk is not served here): event engagement, logged to logcat.
package com.apptentive.android.sdk;

import android.content.Context;
import android.util.Log;

public class Apptentive {
    /** Returns whether an interaction was shown for the event; the stand-in shows none. */
    public static boolean engage(Context context, String event) {
        Log.d("Apptentive", "engage " + event);
        return false;
    }
}
