/*
 * Holds one question record that Gson decodes from JSON, with each snake_case key mapped to a
 * camelCase property through SerializedName. Every property is nullable, so a key missing from the
 * JSON leaves that property null instead of failing. Nested objects such as the tutor, category,
 * payout, metadata, stats and rating decode into their own model types. Expose only matters when
 * Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The field: target puts the annotations on the backing Java fields that Gson reads; on
 * constructor parameters Gson would not see them. Dates stay raw strings, so callers must parse
 * them. Because flags has no concrete element type, Gson fills it with generic values such as
 * maps, strings and doubles.
 */
data class Question(@field:Expose @field:SerializedName("accepted") val accepted: Boolean?,
                 @field:Expose @field:SerializedName("assigned_tutor") val assignedTutor: AssignedTutor?,
                 @field:Expose @field:SerializedName("assigned_user_id") val assignedUserId: Long?,
                 @field:Expose @field:SerializedName("category") val category: Category?,
                 @field:Expose @field:SerializedName("category_id") val categoryId: Long?,
                 @field:Expose @field:SerializedName("credits") val credits: Int?,
                 @field:Expose @field:SerializedName("date_asked") val dateAsked: String?,
                 @field:Expose @field:SerializedName("date_closed") val dateClosed: String?,
                 @field:Expose @field:SerializedName("deadline") val deadline: String?,
                 @field:Expose @field:SerializedName("deposit") val deposit: Int?,
                 @field:Expose @field:SerializedName("deposited") val deposited: Int?,
                 @field:Expose @field:SerializedName("derived_question_status") val derivedQuestionStatus: String?,
                 @field:Expose @field:SerializedName("difficulty") val difficulty: String?,
                 @field:Expose @field:SerializedName("final_pay_expert") val finalPayExpert: FinalPayExpert?,
                 @field:Expose @field:SerializedName("flags") val flags: List<Any?>?,
                 @field:Expose @field:SerializedName("last_update_date") val lastUpdateDate: String?,
                 @field:Expose @field:SerializedName("metadata") val metadata: Metadata?,
                 @field:Expose @field:SerializedName("price") val price: Int?,
                 @field:Expose @field:SerializedName("qa_expert_id") val qaExpertId: Int?,
                 @field:Expose @field:SerializedName("question") val question: String?,
                 @field:Expose @field:SerializedName("question_id") val questionId: Long?,
                 @field:Expose @field:SerializedName("question_stats") val questionStats: QuestionStats?,
                 @field:Expose @field:SerializedName("rating") val rating: Rating?,
                 @field:Expose @field:SerializedName("resource_url") val resourceUrl: String?,
                 @field:Expose @field:SerializedName("type") val type: String?,
                 @field:Expose @field:SerializedName("user_id") val userId: Long?)
