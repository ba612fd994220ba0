/*
 * Wraps the rating entries found under the JSON "ratings" key. It can be passed between Android
 * components as a Parcelable, turned into Realm database objects, and compared for equality.
 * Parceling and comparison both hand the per-entry work to RatingInfo.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO
import io.realm.RealmList

class AnswerRatings() : Parcelable, Comparable<AnswerRatings> {

    @Expose
    @SerializedName("ratings")
    var ratingInfoList: List<RatingInfo>? = null

    constructor(parcel: Parcel) : this() {
        // Rebuilds the list through RatingInfo's CREATOR, mirroring writeTypedList, so a list
        // written as null is read back as null.
        ratingInfoList = parcel.createTypedArrayList(RatingInfo)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(ratingInfoList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null when no list is set, and an object with an empty RealmList for an empty list.
     * Only typeId and userId are copied into each entry, and an entry whose typeId is null throws
     * at the !!.
     */
    fun toAnswerRatingDO(): AnswerRatingDO? {
        if (ratingInfoList == null) {
            return null
        }

        val ardo = AnswerRatingDO()
        val realmList = RealmList<RatingInfoDO?>()
        for (info in ratingInfoList!!) {
            val rido = RatingInfoDO()
            rido.setTypeId(info.typeId!!)
            rido.setUserId(info.userId)
            realmList.add(rido)
        }
        ardo.setRatingInfoDO(realmList)

        return ardo
    }

    /**
     * Acts as an equality test, not an ordering: it returns 0 when both lists are null or all
     * element pairs compare as 0, and -1 otherwise, never 1.
     */
    override fun compareTo(other: AnswerRatings): Int {
        if (ratingInfoList == null && other.ratingInfoList != null) {
            return -1
        }
        if (ratingInfoList != null && other.ratingInfoList == null) {
            return -1
        }
        if (ratingInfoList != null && other.ratingInfoList != null) {
            if (ratingInfoList!!.size != other.ratingInfoList!!.size) {
                return -1
            }

            for (i in ratingInfoList!!.indices) {
                if (ratingInfoList!![i].compareTo(other.ratingInfoList!![i]) != 0) {
                    return -1
                }
            }
        }

        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerRatings> {
        override fun createFromParcel(parcel: Parcel): AnswerRatings {
            return AnswerRatings(parcel)
        }

        override fun newArray(size: Int): Array<AnswerRatings?> {
            return arrayOfNulls(size)
        }
    }

}
