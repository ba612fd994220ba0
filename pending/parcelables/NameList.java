/*
 * Immutable parcelable of a name, a label and an item list, all set once in the constructor. They
 * are written as fields 2, 3 and 4 of a framed object, and the creator is ParcelCreator selector
 * 27.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.camera.ParcelCreator;

import com.google.android.gms.internal.measurement.a1_2;

import java.util.ArrayList;

import parcel.ParcelableBase;

public final class NameList extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<NameList> CREATOR = new ParcelCreator(27);
    public final String label;
    public final String name;
    public final ArrayList items;

    public NameList(String name, String label, ArrayList items) {
        super(0);
        this.name = name;
        this.label = label;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = a1_2.e0(dest, 20293);
        a1_2.W(dest, 2, this.name);
        a1_2.W(dest, 3, this.label);
        // The constructor keeps the caller's list reference, so changes the caller makes to that
        // list later show up in whatever is written here.
        a1_2.b0(dest, 4, this.items);
        a1_2.g0(dest, headerStart);
    }
}
