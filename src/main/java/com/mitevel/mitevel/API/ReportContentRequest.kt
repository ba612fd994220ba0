/*
 * Nests a ReasonsRequest under the JSON key "flag_document".
 */
package com.mitevel.mitevel.API

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportContentRequest(
    @Expose @SerializedName("flag_document") val reasons: ReasonsRequest
)
