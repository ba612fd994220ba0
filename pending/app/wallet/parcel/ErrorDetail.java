/*
 * Error message, detail text and numeric code, written to a Parcel as fields 2, 3 and 4. The code
 * is narrowed to a small set only in the written copy; the stored field keeps its original value.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

public final class ErrorDetail extends ParcelBase {
    public static final @NonNull Parcelable.Creator<ErrorDetail> CREATOR = new ParcelCreator(18);
    public String message;
    public String detail;
    public int code;

    public ErrorDetail() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.W(parcel, 2, this.message);
        a1_2.W(parcel, 3, this.detail);
        // Only codes 1 to 3 are written; anything else becomes 0
        int status = this.code;
        // For example, code 7 fails both tests and is written as 0, while 3 fails the first test,
        // passes the second and is written unchanged.
        if (status != 1 && status != 2) {
            if (status != 3) {
                status = 0;
            }
        }
        a1_2.c0(parcel, 4, 4);
        parcel.writeInt(status);
        a1_2.g0(parcel, header);
    }
}
