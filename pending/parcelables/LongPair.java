/*
 * Parcelable pair of start and end times, written as fields 2 and 3 of a framed object; its
 * creator is ConfigHolder selector 1.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import parcel.ParcelableBase;

public final class LongPair extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<LongPair> CREATOR = new ConfigHolder(1);
    public long endTime;
    public long startTime;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = a1_2.e0(dest, 20293);

        // The header's size of 8 matches the eight bytes that writeLong adds next, and endTime
        // follows as field 3 in the same form.
        a1_2.c0(dest, 2, 8); // LONG
        dest.writeLong(this.startTime);

        a1_2.c0(dest, 3, 8); // LONG
        dest.writeLong(this.endTime);

        a1_2.g0(dest, headerStart);
    }

    public LongPair() {
        super(0);
    }
}
