package com.mitevel.falcon.search

/**
 * With all defaults, this is a Like with no reasons or comment.
 */
public data class ContentRating(
  val value: ContentRatingValue = ContentRatingValue.Like,
  val reasons: List<String> = emptyList(),
  val comment: String = "",
)
