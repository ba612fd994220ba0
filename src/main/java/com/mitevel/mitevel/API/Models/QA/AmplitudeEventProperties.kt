/*
 * Holds the properties of one analytics event about a question, with Gson mapping each snake_case
 * JSON key to a property.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable except questionCategoryId, a plain Long, and prices and counts are whole
 * Ints.
 */
data class AmplitudeEventProperties(
    @Expose @SerializedName("base_price") val basePrice: Int?,
    @Expose @SerializedName("challenge_questions") val challengeQuestions: Boolean?,
    @Expose @SerializedName("components") val components: Int?,
    @Expose @SerializedName("question_attachment_count") val questionAttachmentCount: Int?,
    @Expose @SerializedName("question_category_id") val questionCategoryId: Long,
    @Expose @SerializedName("question_category_name") val questionCategoryName: String?,
    @Expose @SerializedName("question_id") val questionId: Int?,
    @Expose @SerializedName("total_price") val totalPrice: Int?,
    @Expose @SerializedName("question_type") val questionType: String?
)
