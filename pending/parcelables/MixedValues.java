/*
 * Parcelable holding count, label, ratio, tag, timestamp and flags as fields 2 to 7, in that
 * order. Its creator comes from ParcelCreator with selector 28.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.camera.ParcelCreator;

import com.google.android.gms.internal.measurement.a1_2;

import parcel.ParcelableBase;

public final class MixedValues extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<MixedValues> CREATOR = new ParcelCreator(28);
    public int count;
    public int flags;
    public String label;
    public double ratio;
    public long timestamp;
    public String tag;

    @Override
    public final void writeToParcel(Parcel dest, int writeFlags) {
        int headerStart = a1_2.e0(dest, 20293);

        // Each primitive field is preceded by a header whose size, 4 or 8, matches the bytes the
        // following write adds. Strings go through W with no such header here.
        a1_2.c0(dest, 2, 4); // Int
        dest.writeInt(count);

        a1_2.W(dest, 3, label);

        a1_2.c0(dest, 4, 8); // Double
        dest.writeDouble(ratio);

        a1_2.W(dest, 5, tag);

        a1_2.c0(dest, 6, 8); // Long
        dest.writeLong(timestamp);

        a1_2.c0(dest, 7, 4); // Int
        dest.writeInt(flags);

        a1_2.g0(dest, headerStart);
    }

    public MixedValues() {
        super(0);
    }
}
