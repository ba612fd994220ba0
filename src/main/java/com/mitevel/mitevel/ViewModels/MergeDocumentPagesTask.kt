/*
 * Reloads a page range of questions and replaces pendingRequests with it, keeping the results of
 * AI work already done locally. Matching between old and new questions is by occurrenceId.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.QuestionObject
import com.mitevel.mitevel.Models.Documents.QuestionStatus

suspend fun UnlockedDocViewModel.mergeDocumentPages(
    documentId: Long,
    startPage: Int,
    endPage: Int
) {
    val result = getDocumentQuestionsUseCase(
        documentId,
        true,
        startPage,
        endPage
    )

    when (result) {
        is Result.Success -> {
            val currentPendingRequests = result.data

            // Carry pending explanations and completed answers over to the reloaded questions
            for (currentItem in pendingRequests as List<QuestionObject>) {
                // A locally submitted explanation request comes back as ExplainedByAI carrying the
                // local explanation.
                if (currentItem.status == QuestionStatus.SubmittedRequestForExplanationAI) {
                    // Only the first match is updated; a question missing from the reload, or null
                    // data, is skipped through the safe calls.
                    val questionToUpdate = currentPendingRequests?.questions?.find {
                        it.occurrenceId == currentItem.occurrenceId
                    }
                    questionToUpdate?.explanation = currentItem.explanation
                    questionToUpdate?.status = QuestionStatus.ExplainedByAI
                } else if (currentItem.status == QuestionStatus.AnsweredByAI) {
                    val questionToUpdate = currentPendingRequests?.questions?.find {
                        it.occurrenceId == currentItem.occurrenceId
                    }
                    questionToUpdate?.answer = currentItem.answer
                    questionToUpdate?.status = QuestionStatus.AnsweredByAI
                }
            }

            // Cleared only after the merge loop, because that loop reads the old entries.
            pendingRequests.clear()
            pendingRequests.addAll(currentPendingRequests?.questions ?: emptyList())
            // Unlike loadDocumentPages, which passes false, this passes true and hands over the
            // fetched list rather than pendingRequests.
            state.value = QuestionsLoadedState(
                currentPendingRequests?.questions ?: emptyList(),
                true
            )
        }
        else -> {
            // On any non-Success result, pendingRequests is left untouched.
            state.value =
                PlaceholderState.firstInstance
        }
    }
}
