/*
 * Wraps one PendingIntent and writes it as field 1 through V with the flags argument; a new
 * instance holds null until pendingIntent is assigned.
 */
package app.wallet.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

public final class ResolutionIntent extends ParcelBase {
    public static final @NonNull Parcelable.Creator<ResolutionIntent> CREATOR = new ParcelCreator(23);
    public PendingIntent pendingIntent;

    public ResolutionIntent() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.V(parcel, 1, this.pendingIntent, i);
        a1_2.g0(parcel, header);
    }
}
