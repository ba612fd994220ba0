/*
 * Read-only user record mapped from snake_case keys. Every field is nullable, and as a data class
 * it gets value-based equals, hashCode and copy.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
    @Expose
    @SerializedName("display_name")
    val displayName: String?,
    @Expose
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String?,
    @Expose
    @SerializedName("resource_url")
    val resourceUrl: String?,
    @Expose
    @SerializedName("user_id")
    val userId: Long?
)
