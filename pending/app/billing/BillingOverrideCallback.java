/*
 * A Binder-backed callback that registers itself under the billing override callback interface
 * descriptor and keeps the given callback.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.M1_2;

public final class BillingOverrideCallback extends com.google.android.gms.internal.auth.c_2 {
    public final M1_2 callback;

    public BillingOverrideCallback(M1_2 callback) {
        super(2);
        attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = callback;
    }
}
