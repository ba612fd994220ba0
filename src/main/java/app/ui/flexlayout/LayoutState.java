/*
 * Mutable record of layout progress fields, all public and defaulting to zero or false; toString
 * prints most of them but leaves out reverse and infinite.
 */
package app.ui.flexlayout;


public final class LayoutState {

    public int available;

    public int flexLinePosition;

    public int position;

    public int offset;

    public int scrollingOffset;

    public int lastScrollDelta;

    public int layoutDirection;

    public boolean reverse;

    public boolean infinite;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(available);
        sb.append(", mFlexLinePosition=");
        sb.append(flexLinePosition);
        sb.append(", mPosition=");
        sb.append(position);
        sb.append(", mOffset=");
        sb.append(offset);
        sb.append(", mScrollingOffset=");
        sb.append(scrollingOffset);
        sb.append(", mLastScrollDelta=");
        sb.append(lastScrollDelta);
        // Item direction is printed as a fixed 1 because no field stores it.
        sb.append(", mItemDirection=1, mLayoutDirection=");
        sb.append(layoutDirection);
        sb.append('}');
        return sb.toString();
    }
}
