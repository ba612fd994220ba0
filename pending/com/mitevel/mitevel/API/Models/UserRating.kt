package com.mitevel.mitevel.API.Models

import serialization.ApiModel
import serialization.JsonKey

data class UserRating(
	@field:ApiModel() @field:JsonKey("additional_type_info") var additionalTypeInfo: String,
	@field:ApiModel() @field:JsonKey("content_type") var contentType: String,
	@field:ApiModel() @field:JsonKey("is_dislike") var isDislike: Boolean,
	@field:ApiModel() @field:JsonKey("is_helpful") var isHelpful: Boolean,
	@field:ApiModel() @field:JsonKey("is_like") var isLike: Boolean,
	@field:ApiModel() @field:JsonKey("is_unhelpful") var isUnhelpful: Boolean,
	@field:ApiModel() @field:JsonKey("rating") var rating: Int,
	@field:ApiModel() @field:JsonKey("reasons") var reasons: List<ReasonResponse>?,
	@field:ApiModel() @field:JsonKey("type_id") var typeId: Long,
	@field:ApiModel() @field:JsonKey("updated") var updated: String,
	@field:ApiModel() @field:JsonKey("user_id") var userId: Long
) {
	/**
	 * One entry of the nullable reasons list. The snake_case key strings sit in JsonKey, apart
	 * from the property names.
	 */
	data class ReasonResponse(
		@field:ApiModel() @field:JsonKey("content_rating_id") var contentRatingId: Int,
		@field:ApiModel() @field:JsonKey("content_rating_reason_id") var contentRatingReasonId: Int,
		@field:ApiModel() @field:JsonKey("date") var date: String,
		@field:ApiModel() @field:JsonKey("reason") var reason: String,
		@field:ApiModel() @field:JsonKey("resource_id") var resourceId: Long,
		@field:ApiModel() @field:JsonKey("resource_type") var resourceType: String,
		@field:ApiModel() @field:JsonKey("sub_reason") var subReason: String,
		@field:ApiModel() @field:JsonKey("user_id") var userId: Long
    )
}
