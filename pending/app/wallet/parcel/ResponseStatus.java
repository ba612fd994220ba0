/*
 * Mutable status pair of an int code and a message, written as fields 2 and 3; PaymentResult nests
 * it as its field 4. Unlike in ErrorDetail, the code is written unchanged.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

public final class ResponseStatus extends ParcelBase {
    public static final @NonNull Parcelable.Creator<ResponseStatus> CREATOR = new ParcelCreator(8);
    public int code;
    public String message;

    public ResponseStatus() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.c0(parcel, 2, 4);
        parcel.writeInt(this.code);
        a1_2.W(parcel, 3, this.message);
        a1_2.g0(parcel, header);
    }
}
