/*
 * Gson model that carries a single string under the external_id key.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExternalId(
    @Expose
    @SerializedName("external_id")
    val externalId: String,
)
