/*
 * Gson model for one user's rating of a content item, with a nested type for the reasons attached
 * to it. Each field is bound to a snake_case JSON key by @SerializedName. The @field: target puts
 * the annotations on the backing fields, which are what Gson reads and writes.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection rather than through this constructor. A missing key can
 * therefore leave a non-null String field null. Only reasons admits null by its type.
 */
data class UserRating(
	@field:Expose() @field:SerializedName("additional_type_info") var additionalTypeInfo: String,
	@field:Expose() @field:SerializedName("content_type") var contentType: String,
	@field:Expose() @field:SerializedName("is_dislike") var isDislike: Boolean,
	@field:Expose() @field:SerializedName("is_helpful") var isHelpful: Boolean,
	@field:Expose() @field:SerializedName("is_like") var isLike: Boolean,
	@field:Expose() @field:SerializedName("is_unhelpful") var isUnhelpful: Boolean,
	@field:Expose() @field:SerializedName("rating") var rating: Int,
	@field:Expose() @field:SerializedName("reasons") var reasons: List<ReasonResponse>?,
	@field:Expose() @field:SerializedName("type_id") var typeId: Long,
	@field:Expose() @field:SerializedName("updated") var updated: String,
	@field:Expose() @field:SerializedName("user_id") var userId: Long
) {
	/**
	 * Each instance is one element of the reasons JSON array.
	 */
	data class ReasonResponse(
		@field:Expose() @field:SerializedName("content_rating_id") var contentRatingId: Int,
		@field:Expose() @field:SerializedName("content_rating_reason_id") var contentRatingReasonId: Int,
		@field:Expose() @field:SerializedName("date") var date: String,
		@field:Expose() @field:SerializedName("reason") var reason: String,
		@field:Expose() @field:SerializedName("resource_id") var resourceId: Long,
		@field:Expose() @field:SerializedName("resource_type") var resourceType: String,
		@field:Expose() @field:SerializedName("sub_reason") var subReason: String,
		@field:Expose() @field:SerializedName("user_id") var userId: Long
    )
}
