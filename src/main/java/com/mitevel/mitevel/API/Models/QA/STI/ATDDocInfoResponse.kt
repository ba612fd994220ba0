/*
 * Holds a document's title, file number, URL and page number under the JSON keys shown; missing
 * keys leave the strings null and the numbers at zero.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ATDDocInfoResponse (
    @Expose
    @SerializedName("documentTitle")
    var documentTitle: String? = null,

    @Expose
    @SerializedName("dbFilename")
    var dbFilename: Long = 0L,

    @Expose
    @SerializedName("documentUrl")
    var documentUrl: String? = null,

    @Expose
    @SerializedName("pageNum")
    var pageNum: Int = 0
)
