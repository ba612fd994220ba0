/*
 * Title, subtitle, details, an int kind and a UserAddress, written as fields 1 to 5 in declaration
 * order; PaymentResult nests it as its field 2. kind is written as is, and address goes through V
 * with the flags argument.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

public final class WalletAddressInfo extends ParcelBase {
    public static final @NonNull Parcelable.Creator<WalletAddressInfo> CREATOR = new ParcelCreator(15);
    public String title;
    public String subtitle;
    public String details;
    public int kind;
    public UserAddress address;

    public WalletAddressInfo() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.W(parcel, 1, this.title);
        a1_2.W(parcel, 2, this.subtitle);
        a1_2.W(parcel, 3, this.details);
        a1_2.c0(parcel, 4, 4);
        parcel.writeInt(this.kind);
        a1_2.V(parcel, 5, this.address, i);
        a1_2.g0(parcel, header);
    }
}
