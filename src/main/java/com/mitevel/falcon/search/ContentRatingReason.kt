/*
 * Holds one rating reason and fetches the list of reasons for a piece of content. The response has
 * a "100" group for Like and a "-100" group for Dislike, each with a "reasons" array and a
 * "requiresComment" array. A reason is flagged when it is listed in its own group's
 * requiresComment array. A missing response or body yields an empty list, but a missing group or
 * key throws through !!.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.readJsonBody
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class ContentRatingReason(
    val value: ContentRatingValue,
    val reason: String,
    val requiresComment: Boolean,
) {
    companion object RatingReasonsFetcher {

        suspend fun fetchRatingReasons(contentId: String): List<ContentRatingReason> {
            val response = API.get(
                relativePath = "/api/v1/${contentId}/rating-reasons/",
            ) ?: return emptyList()

            val json = response.readJsonBody() ?: return emptyList()

            // Parse helpful and not helpful reasons
            val helpfulReasonsRequireExplanation = json.jsonObject["100"]!!
                .jsonObject["requiresComment"]!!
                .jsonArray
                .mapNotNull { it.jsonPrimitive.contentOrNull }

            val notHelpfulReasonsRequireExplanation = json.jsonObject["-100"]!!
                .jsonObject["requiresComment"]!!
                .jsonArray
                .mapNotNull { it.jsonPrimitive.contentOrNull }

            // Like reasons come first, then Dislike reasons, each in server order. For example,
            // "100" reasons [Clear] plus "-100" reasons [Wrong, Other] with requiresComment
            // [Other] give Clear/Like/false, Wrong/Dislike/false and Other/Dislike/true.
            return json.jsonObject["100"]!!
                .jsonObject["reasons"]!!
                .jsonArray
                .mapNotNull { it.jsonPrimitive.contentOrNull }
                .map { reason ->
                    ContentRatingReason(
                        value = ContentRatingValue.Like,
                        reason = reason,
                        requiresComment = helpfulReasonsRequireExplanation.contains(reason),
                    )
                } + json.jsonObject["-100"]!!
                .jsonObject["reasons"]!!
                .jsonArray
                .mapNotNull { it.jsonPrimitive.contentOrNull }
                .map { reason ->
                    ContentRatingReason(
                        value = ContentRatingValue.Dislike,
                        reason = reason,
                        requiresComment = notHelpfulReasonsRequireExplanation.contains(reason),
                    )
                }
        }
    }
}
