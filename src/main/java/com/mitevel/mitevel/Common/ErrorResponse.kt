/*
 * Gson model wrapping an ErrorDetail found under the error key.
 */
package com.mitevel.mitevel.Common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @Expose @SerializedName("error") val error: ErrorDetail
)
