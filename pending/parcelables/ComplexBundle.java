/*
 * Parcelable record of a title, a description and three nested pair objects, written as field ids
 * 2 to 6 inside one framed object. Its creator comes from ConfigHolder with selector 3.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import parcel.ParcelableBase;

public final class ComplexBundle extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ComplexBundle> CREATOR = new ConfigHolder(3);
    public String description;
    public TitlePair end;
    public TitlePair middle;
    public LongPair start;
    public String title;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is passed to g0 after the last field, so every field write must
        // come between these two calls; nested objects reuse the caller's flags.
        int headerStart = a1_2.e0(dest, 20293);
        a1_2.W(dest, 2, title);
        a1_2.W(dest, 3, description);
        a1_2.V(dest, 4, start, flags);
        a1_2.V(dest, 5, middle, flags);
        a1_2.V(dest, 6, end, flags);
        a1_2.g0(dest, headerStart);
    }

    public ComplexBundle() {
        super(0);
    }
}
