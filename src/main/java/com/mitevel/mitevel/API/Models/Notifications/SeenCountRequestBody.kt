package com.mitevel.mitevel.API.Models.Notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  Network model for setting the notifications SeenCount
 */
data class SeenCountRequestBody(
    @Expose  @SerializedName(value = "before")
    var beforeTimeInMillis: Long) {}
