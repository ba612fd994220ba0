/*
 * Reports a like or dislike rating and whether the request succeeded.
 */
package com.mitevel.mitevel.Models.Events

class ContentRatingEvent(var isLiked: Boolean, var success: Boolean)
