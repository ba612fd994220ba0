/*
 * Holds the anchor that a flex layout manager lays out from: position, flex line, pixel coordinate
 * and direction flags. reset clears the anchor and derives layoutFromEnd from the manager's e1(),
 * r and q. assignCoordinateFromPadding sets coordinate from the manager's D helper and, in one
 * case, o. Because assignCoordinateFromPadding reads layoutFromEnd, it depends on reset or a
 * caller having set that flag first.
 */
package app.ui.flexlayout;

import com.google.android.flexbox.FlexboxLayoutManager;

import text.StringBuilderUtils;

/** Stores an anchor child position along with its pixel coordinate. */
public final class AnchorInfo {
    public int position;
    public int flexLinePosition;
    public int coordinate;
    public int perpendicularCoordinate;
    /**
     * True when the anchor sits at the end side; set by reset and read by
     * assignCoordinateFromPadding.
     */
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;

    public final FlexboxLayoutManager layoutManager;

    public AnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        perpendicularCoordinate = 0;
    }

    /**
     * Assigns the coordinate from the start or end padding of the layout manager.
     */
    public static void assignCoordinateFromPadding(AnchorInfo anchorInfo) {
        FlexboxLayoutManager flexBoxLayoutManager = anchorInfo.layoutManager;
        // When e1() is false and v is true, the start-side coordinate is measured back from o
        // instead: o 1080 and D.k() 32 give 1048.
        if (!flexBoxLayoutManager.e1() && flexBoxLayoutManager.v) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd
                    ? flexBoxLayoutManager.D.g() : flexBoxLayoutManager.o - flexBoxLayoutManager.D.k();
        } else {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd
                    ? flexBoxLayoutManager.D.g() : flexBoxLayoutManager.D.k();
        }
    }

    public static void reset(AnchorInfo anchorInfo) {
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        // Do not reset perpendicularCoordinate

        if (anchorInfo.layoutManager.e1()) {
            if (anchorInfo.layoutManager.r == 0) {
                anchorInfo.layoutFromEnd =
                        anchorInfo.layoutManager.q == 1;
            } else {
                anchorInfo.layoutFromEnd =
                        anchorInfo.layoutManager.r == 2;
            }
        } else {
            if (anchorInfo.layoutManager.r == 0) {
                anchorInfo.layoutFromEnd =
                        anchorInfo.layoutManager.q == 3;
            } else {
                anchorInfo.layoutFromEnd =
                        anchorInfo.layoutManager.r == 2;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo{mPosition=");
        sb.append(position);
        sb.append(", mFlexLinePosition=");
        sb.append(flexLinePosition);
        sb.append(", mCoordinate=");
        sb.append(coordinate);
        sb.append(", mPerpendicularCoordinate=");
        sb.append(perpendicularCoordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(layoutFromEnd);
        sb.append(", mValid=");
        sb.append(valid);
        sb.append(", mAssignedFromSavedState=");
        return StringBuilderUtils.finishWithBoolean(sb, assignedFromSavedState, '}');
    }
}
