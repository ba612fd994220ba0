/*
 * Parcelable pair of primary and secondary strings, stored as fields 2 and 3. ComplexBundle nests
 * it for its middle and end values, and its creator is ConfigHolder selector 2.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import parcel.ParcelableBase;

public final class TitlePair extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<TitlePair> CREATOR = new ConfigHolder(2);
    public String primary;
    public String secondary;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = a1_2.e0(dest, 20293);
        a1_2.W(dest, 2, primary);
        a1_2.W(dest, 3, secondary);
        a1_2.g0(dest, headerStart);
    }

    public TitlePair() {
        super(0);
    }
}
