/*
 * Kinds of request a message can carry, stored in AICAMessageResult.requestType.
 */
package com.mitevel.mitevel.API.Models.AICA

enum class AICARequestType {
    FollowUp, Explanation, Rewrite
}
