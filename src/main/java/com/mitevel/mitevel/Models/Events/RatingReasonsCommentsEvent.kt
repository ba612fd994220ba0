package com.mitevel.mitevel.Models.Events

/**
 * POJO sent as a RatingReasonsComments event so the success status can be discovered.
 */
class RatingReasonsCommentsEvent(var success: Boolean)
