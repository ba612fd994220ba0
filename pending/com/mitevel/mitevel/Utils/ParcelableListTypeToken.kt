package com.mitevel.mitevel.Utils

import android.os.Parcelable
import G9.a_2

/**
 * Fixes the type argument as a nullable list of nullable Parcelable elements.
 */
class ParcelableListTypeToken : a_2<List<Parcelable?>?>() {
}
