/*
 * Route patterns for the rating screens, where the comment route takes a title path segment.
 */
package com.mitevel.mitevel.ui.rating

object RatingDestinations {
    const val REASON_ROUTE = "reasons"
    const val COMMENT_ROUTE = "comment/{${RatingDestinationArgs.TITLE_ARG}}"
}
