/*
 * Parcelable holding two TreeSets that are copied into LinkedLists and written as lists.
 */
package app.camera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.TreeSet;

public final class TreeSetParcelable implements Parcelable {
    public TreeSet timestamps;
    public TreeSet values;

    @Override
    public final int describeContents() { return 0; }

    /**
     * Writes timestamps before values; the reading side must read them in the same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        LinkedList list1 = new LinkedList(this.timestamps);
        LinkedList list2 = new LinkedList(this.values);
        parcel.writeList(list1);
        parcel.writeList(list2);
    }

    public static final Parcelable.Creator<TreeSetParcelable> CREATOR = new TreeSetParcelableCreator(0);
}
