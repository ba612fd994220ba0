/*
 * Mutable parameter set of four booleans, nested ConsentSettings, IntentCarrier, AdditionalData
 * and FlowOptions parcelables, a methods list, a label, a Bundle and a byte array. All are written
 * as fields 1 to 12 in declaration order.
 */
package app.wallet.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

import java.util.ArrayList;

public final class WalletFlowParams extends ParcelBase {
    public static final @NonNull Parcelable.Creator<WalletFlowParams> CREATOR = new ParcelCreator(7);
    public boolean enabled;
    public boolean visible;
    public ConsentSettings consent;
    public boolean confirmed;
    public IntentCarrier intentCarrier;
    public ArrayList methods;
    public AdditionalData additionalData;
    public FlowOptions options;
    public boolean shown;
    public String label;
    public Bundle extras;
    public byte[] payload;

    public WalletFlowParams() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The booleans enabled, visible, confirmed and shown go out as 1 or 0 at fields 1, 2, 4
        // and 9. The four nested parcelables receive the flags argument i, and payload, the only
        // byte array, is written through Q.
        int header = a1_2.e0(parcel, 20293);
        a1_2.c0(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        a1_2.c0(parcel, 2, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        a1_2.V(parcel, 3, this.consent, i);
        a1_2.c0(parcel, 4, 4);
        parcel.writeInt(this.confirmed ? 1 : 0);
        a1_2.V(parcel, 5, this.intentCarrier, i);
        a1_2.U(parcel, 6, this.methods);
        a1_2.V(parcel, 7, this.additionalData, i);
        a1_2.V(parcel, 8, this.options, i);
        a1_2.c0(parcel, 9, 4);
        parcel.writeInt(this.shown ? 1 : 0);
        a1_2.W(parcel, 10, this.label);
        a1_2.P(11, this.extras, parcel);
        a1_2.Q(parcel, 12, this.payload);
        a1_2.g0(parcel, header);
    }
}
