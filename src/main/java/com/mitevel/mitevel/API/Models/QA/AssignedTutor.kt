/*
 * Holds one tutor record read from JSON. Gson maps each snake_case key to a nullable property, so
 * every field may be null.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dates arrive as raw strings and are not parsed here; userId is a Long while tutorId and
 * categoryId are Int.
 */
data class AssignedTutor(
    @Expose @SerializedName("active_level") val activeLevel: Int?,
    @Expose @SerializedName("approved_date") val approvedDate: String?,
    @Expose @SerializedName("category_id") val categoryId:  Int?,
    @Expose @SerializedName("created_on") val createdOn: String?,
    @Expose @SerializedName("credential_status") val credentialStatus: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("display_name") val displayName: String?,
    @Expose @SerializedName("profile_status") val profileStatus: String?,
    @Expose @SerializedName("recommended_level") val recommendedLevel: Int?,
    @Expose @SerializedName("status") val status: Int?,
    @Expose @SerializedName("test_status") val testStatus: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("tutor_id") val tutorId: Int?,
    @Expose @SerializedName("user_id") val userId: Long?

)
