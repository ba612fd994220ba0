/*
 * Reports the estimated wait in minutes for a question on a screen, marking success only in the
 * full constructor.
 */
package com.mitevel.mitevel.Models.Events

class QAWaitTimeEvent {
    var success = false
    var minutes: Long? = null
    var questionId: Long? = null
    var screen: String?

    constructor(minutes: Long, questionId: Long, screen: String) {
        this.success = true
        this.minutes = minutes
        this.questionId = questionId
        this.screen = screen
    }

    /**
     * Failure path: minutes and questionId stay null, and success is as passed.
     */
    constructor(screen: String, success: Boolean) {
        this.screen = screen
        this.success = success
    }
}
