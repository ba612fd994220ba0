package com.mitevel.mitevel.API.Models.Notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A notification's action data as the API sends it: the url the notification opens, if any.
 */
data class ActionDataAPIObject(
    @Expose @SerializedName(value = "url") val url: String?
)
