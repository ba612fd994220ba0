/*
 * Mutable payment result holding the id, payload and detail strings, two Bundles, and three nested
 * parcelables (a WalletAddressInfo, a UserAddress and a ResponseStatus), all written as fields 1
 * to 8 in declaration order.
 */
package app.wallet.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

public final class PaymentResult extends ParcelBase {
    public static final @NonNull Parcelable.Creator<PaymentResult> CREATOR = new ParcelCreator(6);
    public String id;
    public WalletAddressInfo addressInfo;
    public UserAddress address;
    public ResponseStatus status;
    public String payload;
    public Bundle extras;
    public String detail;
    public Bundle metadata;

    public PaymentResult() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.W(parcel, 1, this.id);
        // The three nested objects receive the flags argument i; the Bundles at fields 6 and 8 go
        // through P, whose argument order puts the id first and the parcel last.
        a1_2.V(parcel, 2, this.addressInfo, i);
        a1_2.V(parcel, 3, this.address, i);
        a1_2.V(parcel, 4, this.status, i);
        a1_2.W(parcel, 5, this.payload);
        a1_2.P(6, this.extras, parcel);
        a1_2.W(parcel, 7, this.detail);
        a1_2.P(8, this.metadata, parcel);
        a1_2.g0(parcel, header);
    }
}
