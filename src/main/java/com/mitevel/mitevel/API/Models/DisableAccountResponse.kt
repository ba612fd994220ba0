/*
 * Holds the isDisabled flag that Gson reads from a response.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.SerializedName

data class DisableAccountResponse(
    @SerializedName("isDisabled")
    val isDisabled: Boolean
)
