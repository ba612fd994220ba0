/*
 * Describes one rating: the rating type, who rated, a score, and an optional comment and reasons.
 * It is Parcelable and has the equality-style compareTo that AnswerRatings relies on.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.mitevel.mitevel.API.Models.UserRating.ReasonResponse
import java.util.Objects

class RatingInfo() : Parcelable, Comparable<RatingInfo> {

    @Expose
    @SerializedName("comment")
    var comment: String? = null
        /**
         * Only this class can change the value; other code can only read it.
         */
        private set

    @Expose
    @SerializedName("reasons")
    val reasons: MutableList<ReasonResponse?> = ArrayList<ReasonResponse?>()

    @Expose
    @SerializedName("type_id")
    var typeId: Long? = null

    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    @Expose
    @SerializedName("rating")
    var rating: Int = 0

    /**
     * Reads fields in the same order writeToParcel writes them. Only typeId, userId and rating are
     * carried, so on the rebuilt object comment stays null and reasons stays empty.
     */
    constructor(parcel: Parcel) : this() {
        typeId = parcel.readValue(Long::class.java.classLoader) as? Long
        userId = parcel.readString()
        rating = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(typeId)
        parcel.writeString(userId)
        parcel.writeInt(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingInfo> {
        override fun createFromParcel(parcel: Parcel): RatingInfo {
            return RatingInfo(parcel)
        }

        override fun newArray(size: Int): Array<RatingInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 only when typeId, userId and rating all match, with two null ids counting as
     * equal; comment and reasons are ignored.
     */
    override fun compareTo(other: RatingInfo): Int {
        if (Objects.equals(typeId, other.typeId) && Objects.equals(other.typeId, typeId)
            && Objects.equals(userId, other.userId) && Objects.equals(other.userId, userId)
            && rating.equals(other.rating) && other.rating.equals(rating)
        ) {
            return 0
        }

        return -1
    }
}
