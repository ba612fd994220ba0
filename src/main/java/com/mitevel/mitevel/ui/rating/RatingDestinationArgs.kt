/*
 * Names the navigation argument that holds the title for the comment route.
 */
package com.mitevel.mitevel.ui.rating

object RatingDestinationArgs {
    const val TITLE_ARG = "title"
}
