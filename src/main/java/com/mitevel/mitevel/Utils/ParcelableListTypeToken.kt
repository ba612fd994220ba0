/*
 * Subclassing lets Gson read the generic List<Parcelable?> type at runtime.
 */
package com.mitevel.mitevel.Utils

import android.os.Parcelable
import com.google.gson.reflect.TypeToken

class ParcelableListTypeToken : TypeToken<List<Parcelable?>?>() {
}
