/*
 * Pairs a success flag with the requested action string, both mutable.
 */
package com.mitevel.mitevel.Models.Events.STI

class ClarifyOrResolveQuestionEvent(
    var success: Boolean,
    var actionRequested: String
)
