package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

import app.util.CommonUtils

import java.util.Date

class SolverHistoryQuestion : Comparable<SolverHistoryQuestion> {
    @ApiModel
    @JsonKey("id")
    var id: Long? = null

    @JsonKey("mathml")
    @ApiModel
    var mathml: String? = null

    @JsonKey("latex")
    @ApiModel
    var latex: String? = null

    @JsonKey("createdOn")
    @ApiModel
    var createdOn: String? = null

    @JsonKey("isBookmarked")
    @ApiModel
    var isBookmarked: String? = null

    var textToDisplay: String? = null
    var createdOnAsDate: Date? = null

    /**
     * This compares only createdOnAsDate, which the date getter fills, and does not parse itself.
     * If either side is still null, it throws a NullPointerException.
     */
    override fun compareTo(other: SolverHistoryQuestion): Int {
        if (createdOnAsDate!!.before(other.createdOnAsDate)) {
            return -1
        } else if (createdOnAsDate!!.after(other.createdOnAsDate)) {
            return 1
        }
        return 0
    }

    /**
     * Parses createdOn on first access and caches the result; a null parse result is retried on
     * every call.
     */
    val date: Date?
        get() {
            if (null == createdOnAsDate) {
                createdOnAsDate = CommonUtils.parseIsoDate(createdOn)
            }
            return createdOnAsDate
        }
}
