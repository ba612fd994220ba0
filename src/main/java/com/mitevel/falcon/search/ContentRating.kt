package com.mitevel.falcon.search

import com.mitevel.falcon.OSType

/**
 * With all defaults, this is a Like with no reasons or comment.
 */
public data class ContentRating(
  val value: ContentRatingValue = ContentRatingValue.Like,
  val reasons: List<String> = emptyList(),
  val comment: String = "",
)

/**
 * The request body of the rate endpoints: the value is sent lowercased ("like"/"dislike"), each
 * reason as a Reason, and [referrer] names the screen the rating came from.
 */
fun ContentRating.toParams(referrer: String): ContentRatingParams =
    ContentRatingParams(
        metadata = ContentRatingParams.Metadata(referrer = referrer, sourceName = OSType.Android.name),
        rating = ContentRatingParams.Rating(
            comment = comment,
            ratingValue = value.name.lowercase(),
            reasons = reasons.map { ContentRatingParams.Rating.Reason(it) }
        )
    )
