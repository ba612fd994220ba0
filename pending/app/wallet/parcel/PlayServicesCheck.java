/*
 * Works out a status code once from the GoogleApiAvailability instance and the context held by the
 * superclass, then caches it in a static field shared by every instance. Otherwise it forwards its
 * constructor arguments unchanged to the superclass.
 */
package app.wallet.parcel;

import android.content.Context;

import androidx.compose.ui.node.j0_2;

import com.braintreepayments.api.GooglePayActivity;
import com.google.android.gms.common.GoogleApiAvailability;

import j7.ModuleVersions;

public final class PlayServicesCheck extends com.google.android.gms.common.api.i_2 {
    /**
     * getServicesStatus replaces this with 2, 3 or 4, and nothing here sets it back to 1, so the
     * first result holds for every later call in the process.
     */
    public static int cachedStatus = 1;

    public synchronized int getServicesStatus() {
        // 1 means the status has not been determined yet
        if (cachedStatus == 1) {
            Context context = this.a;
            com.google.android.gms.common.a_2 instance = GoogleApiAvailability.d;
            int availabilityCode = instance.c(context, 12451000);
            // Availability code 0 gives 4. A nonzero code gives 2 when a returns non-null for it
            // or when the fallback module's local version is 0, and gives 3 when neither holds.
            if (availabilityCode == 0) {
                cachedStatus = 4;
            } else if (instance.a(availabilityCode, null, context) != null || ModuleVersions.localVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                cachedStatus = 2;
            } else {
                cachedStatus = 3;
            }
        }
        return cachedStatus;
    }

    public PlayServicesCheck(Context context, GooglePayActivity googlePayActivity, j0_2 callback,
            com.google.android.gms.common.api.b_2 api, com.google.android.gms.common.api.h_2 settings) {
        super(context, googlePayActivity, callback, api, settings);
    }
}
