/*
 * Route names for the reasons and comment screens, private to this file.
 */
package com.mitevel.mitevel.ui.rating

private object RatingScreens {
    const val REASONS_SCREEN = "reasons"
    const val COMMENT_SCREEN = "comment"
}
