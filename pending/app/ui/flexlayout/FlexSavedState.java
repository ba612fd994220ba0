/*
 * Parcelable snapshot of an anchor position and its offset, written as two ints.
 */
package app.ui.flexlayout;

import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelableCreator;

import text.StringBuilderUtils;

public final class FlexSavedState implements Parcelable {

    public int anchorPosition;
    public int anchorOffset;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Write order is position then offset; whatever CREATOR builds must read them in that
        // order.
        out.writeInt(anchorPosition);
        out.writeInt(anchorOffset);
    }

    @Override
    public final int describeContents() {
        // 0 declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SavedState{mAnchorPosition=");
        sb.append(anchorPosition);
        sb.append(", mAnchorOffset=");
        return StringBuilderUtils.finishWithInt(sb, anchorOffset, '}');
    }

    public static final Parcelable.Creator<FlexSavedState> CREATOR = new ParcelableCreator(6);
}
