/*
 * Represents one solver history entry. Its createdOn text is parsed into a Date on demand and
 * cached, and entries are ordered by that Date, oldest first.
 */
package com.mitevel.mitevel.API.Models.QA

import com.mitevel.mitevel.Utils.TimeUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


import java.util.Date

class SolverHistoryQuestion : Comparable<SolverHistoryQuestion> {
    @Expose
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("mathml")
    @Expose
    var mathml: String? = null

    @SerializedName("latex")
    @Expose
    var latex: String? = null

    @SerializedName("createdOn")
    @Expose
    var createdOn: String? = null

    @SerializedName("isBookmarked")
    @Expose
    var isBookmarked: String? = null

    var textToDisplay: String? = null
    var createdOnAsDate: Date? = null

    /**
     * Both entries must already hold createdOnAsDate, for example by reading date first, or the !!
     * or Date.before throws. An earlier entry returns -1, a later one 1, and equal moments 0.
     */
    override fun compareTo(other: SolverHistoryQuestion): Int {
        if (createdOnAsDate!!.before(other.createdOnAsDate)) {
            return -1
        } else if (createdOnAsDate!!.after(other.createdOnAsDate)) {
            return 1
        }
        return 0
    }

    val date: Date?
        get() {
            // Parses once and caches the result. If TimeUtils.getDate returns null, parsing is
            // retried on every read.
            if (null == createdOnAsDate) {
                createdOnAsDate = TimeUtils.getDate(createdOn)
            }
            return createdOnAsDate
        }
}
