/*
 * Describes one similar-question result that can be both serialized with kotlinx.serialization and
 * passed between Android components as a Parcelable. `writeToParcel` and `CREATOR` must keep the
 * same field order, because the parcel stores values by position only. Title and thumbnail are the
 * only fields allowed to be null.
 */
package com.mitevel.mitevel.Models.QA

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SimilarQuestionObject(
    val type: String,
    val actualType: String,
    val score: Double,
    val id: String,
    val highlight: String,
    val questionActual: String,
    val title: String? = null,
    val thumbnail: String? = null,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type)
            writeString(actualType)
            writeDouble(score)
            writeString(id)
            writeString(highlight)
            writeString(questionActual)
            writeString(title)
            writeString(thumbnail)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimilarQuestionObject> {
            // Reads fields in exactly the order they were written. The first five strings use `!!`
            // and throw if they come back null, while title and thumbnail stay nullable.
            override fun createFromParcel(source: Parcel) = SimilarQuestionObject(source.readString()!!, source.readString()!!, source.readDouble(),
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<SimilarQuestionObject>(size)
        }
    }
}
