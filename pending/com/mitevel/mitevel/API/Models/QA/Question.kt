package com.mitevel.mitevel.API.Models.QA

import serialization.ApiModel
import serialization.JsonKey

data class Question(@field:ApiModel @field:JsonKey("accepted") val accepted: Boolean?,
                 @field:ApiModel @field:JsonKey("assigned_tutor") val assignedTutor: AssignedTutor?,
                 @field:ApiModel @field:JsonKey("assigned_user_id") val assignedUserId: Long?,
                 @field:ApiModel @field:JsonKey("category") val category: Category?,
                 @field:ApiModel @field:JsonKey("category_id") val categoryId: Long?,
                 @field:ApiModel @field:JsonKey("credits") val credits: Int?,
                 @field:ApiModel @field:JsonKey("date_asked") val dateAsked: String?,
                 @field:ApiModel @field:JsonKey("date_closed") val dateClosed: String?,
                 @field:ApiModel @field:JsonKey("deadline") val deadline: String?,
                 @field:ApiModel @field:JsonKey("deposit") val deposit: Int?,
                 @field:ApiModel @field:JsonKey("deposited") val deposited: Int?,
                 @field:ApiModel @field:JsonKey("derived_question_status") val derivedQuestionStatus: String?,
                 @field:ApiModel @field:JsonKey("difficulty") val difficulty: String?,
                 @field:ApiModel @field:JsonKey("final_pay_expert") val finalPayExpert: FinalPayExpert?,
                 @field:ApiModel @field:JsonKey("flags") val flags: List<Any?>?,
                 @field:ApiModel @field:JsonKey("last_update_date") val lastUpdateDate: String?,
                 @field:ApiModel @field:JsonKey("metadata") val metadata: Metadata?,
                 @field:ApiModel @field:JsonKey("price") val price: Int?,
                 @field:ApiModel @field:JsonKey("qa_expert_id") val qaExpertId: Int?,
                 @field:ApiModel @field:JsonKey("question") val question: String?,
                 @field:ApiModel @field:JsonKey("question_id") val questionId: Long?,
                 @field:ApiModel @field:JsonKey("question_stats") val questionStats: QuestionStats?,
                 @field:ApiModel @field:JsonKey("rating") val rating: Rating?,
                 @field:ApiModel @field:JsonKey("resource_url") val resourceUrl: String?,
                 @field:ApiModel @field:JsonKey("type") val type: String?,
                 @field:ApiModel @field:JsonKey("user_id") val userId: Long?)
