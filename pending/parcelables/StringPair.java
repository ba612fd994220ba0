/*
 * Parcelable with key and value strings, written as fields 2 and 3 between the frame calls. Its
 * creator comes from ParcelCreator with selector 26.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.camera.ParcelCreator;

import com.google.android.gms.internal.measurement.a1_2;

import parcel.ParcelableBase;

public final class StringPair extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreator(26);
    public String key;
    public String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = a1_2.e0(dest, 20293);
        a1_2.W(dest, 2, key);
        a1_2.W(dest, 3, value);
        a1_2.g0(dest, headerStart);
    }

    /**
     * Both strings start null until set, and the base constructor gets 0, as in the other
     * parcelables here.
     */
    public StringPair() {
        super(0);
    }
}
