package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Names the content to bookmark or un-bookmark, e.g. type "math_solver" and a solver question id.
 */
class BookmarkContentRequestBody {
    @SerializedName("contentType")
    @Expose
    var contentType: String? = null

    @SerializedName("contentId")
    @Expose
    var contentId: Long? = null
}
