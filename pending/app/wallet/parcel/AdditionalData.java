/*
 * Holds a type number and a Bundle and writes them into a Parcel as fields 2 and 3 between the e0
 * and g0 calls. The int returned by e0 is passed back to g0 after both fields.
 */
package app.wallet.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

public final class AdditionalData extends ParcelBase {
    public static final @NonNull Parcelable.Creator<AdditionalData> CREATOR;
    /**
     * Written as field 2 through writeInt, with no range check.
     */
    public final int type;
    public final Bundle data;

    public AdditionalData(int type, Bundle data) {
        super(0);
        new Bundle();
        this.type = type;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.c0(parcel, 2, 4);
        parcel.writeInt(this.type);
        a1_2.P(3, this.data, parcel);
        a1_2.g0(parcel, header);
    }

    static {
        CREATOR = new ParcelCreator(9);
    }
}
