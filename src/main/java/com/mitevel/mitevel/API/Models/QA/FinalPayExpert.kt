/*
 * Gson model for an expert's public profile: display name, picture URL, resource URL and user id.
 * Each is null when absent from the JSON.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FinalPayExpert(
    @SerializedName("display_name")
    @Expose
    val displayName: String?,
    @SerializedName("profile_picture_url")
    @Expose
    val profilePictureUrl: String?,
    @SerializedName("resource_url")
    @Expose
    val resourceUrl: String?,
    @SerializedName("user_id")
    @Expose
    val userId: Long?
)
