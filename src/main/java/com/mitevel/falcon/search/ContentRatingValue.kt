/*
 * Enumerates two rating values, Dislike and Like, in that order.
 */
package com.mitevel.falcon.search

enum class ContentRatingValue {
    Dislike,
    Like,
}
