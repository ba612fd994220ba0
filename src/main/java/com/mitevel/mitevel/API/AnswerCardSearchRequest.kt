/*
 * Holds the JSON body of an answer card search request for Gson, with each field written under its
 * SerializedName key. Offset defaults to 0 and limit to 1, so a request left at its defaults asks
 * for one result starting at the first.
 */
package com.mitevel.mitevel.API

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnswerCardSearchRequest {
    class RequestFilters {
        @SerializedName("type")
        @Expose
        var type: List<String> = mutableListOf()
    }

    @SerializedName("client")
    @Expose
    var client: String? = null

    @SerializedName("filters")
    @Expose
    var filters: RequestFilters= RequestFilters()

    @SerializedName("trigger")
    @Expose
    var trigger: String? = null

    @SerializedName("offset")
    @Expose
    var offset: Int=0

    @SerializedName("limit")
    @Expose
    var limit: Int=1

    @SerializedName("view")
    @Expose
    var view: String? = null

    @SerializedName("query")
    @Expose
    var query: String? = null
}
