/*
 * Marker type that adds nothing to Parcelable and declares no members of its own.
 */
package app.ui.flexlayout;

import android.os.Parcelable;

public interface FlexParcelableState extends Parcelable {}
