/*
 * Maps a school's id and name from the search response's JSON through Gson annotations.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class School(
    @SerializedName("school_id")
    @Expose
    var schoolId: Int?,
    @SerializedName("school_name")
    @Expose
    var schoolName: String?,
)
