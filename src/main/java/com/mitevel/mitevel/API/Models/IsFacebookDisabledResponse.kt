/*
 * Gson model holding the single boolean read from JSON key "isEnabled".
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IsFacebookDisabledResponse(
    @Expose
    @SerializedName("isEnabled")
    val isEnabled: Boolean
)
