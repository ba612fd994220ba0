/*
 * Mutable consent settings written to a Parcel as four fields: the entries list as field 1, then
 * enabled, required and mode as fields 2 to 4 through writeInt, with each boolean sent as 1 for
 * true and 0 for false.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;

import java.util.ArrayList;

public final class ConsentSettings extends ParcelBase {
    public static final @NonNull Parcelable.Creator<ConsentSettings> CREATOR = new ParcelCreator(16);
    public ArrayList entries;
    public boolean enabled;
    public boolean required;
    public int mode;

    /**
     * Fields keep Java defaults until assigned: entries null, both flags false and mode 0.
     */
    public ConsentSettings() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.U(parcel, 1, this.entries);
        a1_2.c0(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        a1_2.c0(parcel, 3, 4);
        parcel.writeInt(this.required ? 1 : 0);
        a1_2.c0(parcel, 4, 4);
        parcel.writeInt(this.mode);
        a1_2.g0(parcel, header);
    }
}
