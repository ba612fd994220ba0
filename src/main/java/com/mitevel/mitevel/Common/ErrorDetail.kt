/*
 * Gson model of an error detail: a message plus optional validation strings.
 */
package com.mitevel.mitevel.Common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("validation") val validationList: List<String>?
)
