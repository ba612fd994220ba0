package com.mitevel.mitevel.Models.AAQ.STI

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so it can be passed in a Bundle or Intent; dbFileName and pageNum have no defaults
 * and must always be given.
 */
data class ATDDocInfo(

        // room db id of the doc e.g 234235
        var dbFileName: Long,

        // document title
        var documentTitle: String = "",

        // doc url
        var documentUrl: String = "",

        // page number
        var pageNum: Int

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side
     * scrambles values. The !! is safe only because the written strings are non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt())

    /**
     * Writes this [ATDDocInfo] to the parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Keep this order in step with the Parcel constructor.
            writeLong(dbFileName)
            writeString(documentTitle)
            writeString(documentUrl)
            writeInt(pageNum)
        }
    }

    /**
     * Creates [ATDDocInfo] instances from a Parcel
     */
    companion object CREATOR : Parcelable.Creator<ATDDocInfo> {
        override fun createFromParcel(parcel: Parcel): ATDDocInfo {
            return ATDDocInfo(parcel)
        }

        override fun newArray(size: Int): Array<ATDDocInfo?> {
            return arrayOfNulls(size)
        }
    }
}
