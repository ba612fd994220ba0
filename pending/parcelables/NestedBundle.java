/*
 * Parcelable with a title and two nested parcelables, a MixedValues and a LongPair, written as
 * fields 2, 3 and 5. Its creator comes from ParcelCreator with selector 29.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.camera.ParcelCreator;

import com.google.android.gms.internal.measurement.a1_2;

import parcel.ParcelableBase;

public final class NestedBundle extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<NestedBundle> CREATOR = new ParcelCreator(29);
    public MixedValues detail;
    public LongPair stamp;
    public String title;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = a1_2.e0(dest, 20293);
        a1_2.W(dest, 2, title);
        a1_2.V(dest, 3, detail, flags);
        // The stamp goes under id 5, and no field here uses id 4, so a reader must look for the
        // stamp under 5.
        a1_2.V(dest, 5, stamp, flags);
        a1_2.g0(dest, headerStart);
    }

    public NestedBundle() {
        super(0);
    }
}
