/*
 * Request body that is serialized as a comment plus a list of reasons, each sent as an object with
 * a "main" key.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RatingReasonsCommentsRequestBody {
    @Expose
    @SerializedName("comment")
    var comment: String? = null

    @Expose
    @SerializedName("reasons")
    var reasons: MutableList<Reason?> = ArrayList<Reason?>()

    class Reason {
        @Expose
        @SerializedName("main")
        var mainReason: String? = null
    }
}
