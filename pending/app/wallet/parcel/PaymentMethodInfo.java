/*
 * Mutable description of allowed payment methods and networks with a label, description, enabled
 * flag and extra string. It is written as fields 2 and 4 to 8; id 3 is not used.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

import java.util.ArrayList;

public final class PaymentMethodInfo extends ParcelBase {
    public static final @NonNull Parcelable.Creator<PaymentMethodInfo> CREATOR = new ParcelCreator(19);
    public ArrayList allowedMethods;
    public String label;
    public String description;
    public ArrayList allowedNetworks;
    public boolean enabled;
    public String extra;

    public PaymentMethodInfo() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.U(parcel, 2, this.allowedMethods);
        a1_2.W(parcel, 4, this.label);
        a1_2.W(parcel, 5, this.description);
        a1_2.U(parcel, 6, this.allowedNetworks);
        a1_2.c0(parcel, 7, 4);
        // enabled goes out as field 7, as 1 or 0 through writeInt.
        parcel.writeInt(this.enabled ? 1 : 0);
        a1_2.W(parcel, 8, this.extra);
        a1_2.g0(parcel, header);
    }
}
