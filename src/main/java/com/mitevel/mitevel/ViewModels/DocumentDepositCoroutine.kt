/*
 * Asks the tutor use case for an answer or explanation to one occurrence of a document question
 * and turns the outcome into view state. Success logs a deposit event and posts
 * SuccessOccurrenceState with the returned id; any other result posts ErrorState for that
 * occurrence.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result

suspend fun UnlockedDocViewModel.documentDeposit(documentIdOfDQ: Long, occurrenceId: Long, questionType: String?) {
        when (val response = requestForAnswerAndOrExplanationFromTutorUseCase(documentIdOfDQ, occurrenceId)) {
            is Result.Success -> {
                val goldenQuestionId = response.data!!.toLong()
                // questionType may be null and goes into the event map unchanged.
                MyApplication.getAnalyticsManager()!!.logEvent("ATD - Deposited", mapOf("document_id" to documentIdOfDQ.toString(), "occurence_id" to occurrenceId.toString(), "question_id" to goldenQuestionId.toString(), "question_type" to questionType))
                stateLiveData.value = SuccessOccurrenceState(goldenQuestionId, occurrenceId)
            }
            else -> {
                stateLiveData.value = ErrorState(occurrenceId)
            }
        }
    }
