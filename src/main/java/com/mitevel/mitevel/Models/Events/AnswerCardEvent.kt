/*
 * Reports an answer-card response code, whether an unlock action triggered it, and the optional
 * parsed response.
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardResponse

class AnswerCardEvent(var responseCode: Int?, var isFromUnlockAction: Boolean) {
    var answerCardResponse: AnswerCardResponse? = null

    /**
     * Delegates to the primary constructor, then attaches the response; otherwise it stays null.
     */
    constructor(responseCode: Int?, isFromUnlockAction: Boolean, answerCardResponse: AnswerCardResponse?) : this(responseCode, isFromUnlockAction) {
        this.answerCardResponse = answerCardResponse
    }
}
