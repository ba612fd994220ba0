/*
 * Holds a question's lifecycle status for a named screen. The primary constructor leaves every
 * nullable field null and error at 0. The secondary constructor also stores a non-null response
 * and the change flag.
 */
package com.mitevel.mitevel.Models.Events.STI

import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse

class QuestionLifeCycleStateEvent(
    var success: Boolean,
    var screenName: String
) {

    var state: String? = null
    /**
     * Defaults to true, so objects built with the primary constructor report the response as
     * changed.
     */
    var hasQAResponseChanged: Boolean = true
    var mainState: String? = null
    var subState: String? = null
    var findingAnotherTutor: Boolean? = null
    var lockedByTutorSince: String? = null
    var response: QuestionLifeCycleStateResponse? = null
    var error: Int = 0

    constructor(
        success: Boolean,
        response: QuestionLifeCycleStateResponse,
        hasQAResponseChanged: Boolean,
        screenName: String
    ) : this(success, screenName) {
        this.response = response
        this.hasQAResponseChanged = hasQAResponseChanged
    }
}
