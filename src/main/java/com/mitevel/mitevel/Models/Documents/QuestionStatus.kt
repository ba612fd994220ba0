package com.mitevel.mitevel.Models.Documents

import java.io.Serializable

// region - QuestionStatus
sealed class QuestionStatus : Serializable {

    // region - NeedsActionForAnswer
    object NeedsActionForAnswer : QuestionStatus()
    // endregion

    // region - SubmittedRequestForAnswer
    object SubmittedRequestForAnswer : QuestionStatus()
    // endregion

    // region - AnsweredByAI
    object AnsweredByAI : QuestionStatus()
    // endregion

    // region - Answered
    object Answered : QuestionStatus()
    // endregion

    // region - NeedsActionForExplanation
    object NeedsActionForExplanation : QuestionStatus()
    // endregion

    // region - SubmittedRequestForExplanationAI
    object SubmittedRequestForExplanationAI : QuestionStatus()
    // endregion

    // region - SubmittedRequestForExplanation
    object SubmittedRequestForExplanation : QuestionStatus()
    // endregion

    // region - ExplainedByAI
    object ExplainedByAI : QuestionStatus()
    // endregion

    // region - Unanswered
    object Unanswered : QuestionStatus()
    // endregion

    // region - Hidden
    object Hidden : QuestionStatus()
    // endregion

    // region - Error
    object Error : QuestionStatus()
    // endregion

    // region - statuses the document questions response gives (API.Models.Documents.Question)
    object RequestOfferedAnswer : QuestionStatus()
    object RequestNoOffers : QuestionStatus()
    object MyAnswerLog : QuestionStatus()
    object Other : QuestionStatus()
    // endregion

}
// endregion
