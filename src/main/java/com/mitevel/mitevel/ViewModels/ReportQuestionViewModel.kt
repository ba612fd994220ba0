/*
 * Holds the report screen's choices, which ReportQuestionCoroutine reads when it sends a report,
 * and the LiveData the result is written to.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.QA.ReportQuestionUseCase
import app.model2.ReportReason
import java.util.ArrayList

class ReportQuestionViewModel(val reportQuestionUseCase: ReportQuestionUseCase) : ViewModel() {

    val reportResultState = MutableLiveData<Any>()

    val reportReasons = ArrayList<ReportReason>()

    /**
     * Sent unchanged, so an untouched comment goes out as an empty string.
     */
    var reportComment: String = ""

    var questionReport: ReportReason? = null

    var answerReport: ReportReason? = null

    /**
     * QUESTION, the default, makes questionReport and answerReport the primary and secondary
     * reasons.
     */
    var reportType: ContentType = ContentType.QUESTION

    /** The question a report link names; -1 matches no resource. */
    var questionId: Long = -1L
}
