/*
 * Gson request body that pairs a user id with an AppsFlyer token, and platform defaults to
 * "android" unless the caller passes another value.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppsFlyerRequestBody(
    @Expose
    @SerializedName("user_id")
    val userId: String,

    @Expose
    @SerializedName("appsflyer_token")
    val appsFlyerToken: String,

    @Expose
    @SerializedName("platform")
    val platform: String = "android",
)
