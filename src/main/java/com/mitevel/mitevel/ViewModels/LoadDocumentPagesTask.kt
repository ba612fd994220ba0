/*
 * Loads a page range of a document's questions and appends them to pendingRequests, then publishes
 * the whole list as loaded.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.QuestionObject

suspend fun UnlockedDocViewModel.loadDocumentPages(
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
            // Success with null data adds nothing but still publishes the state.
            val questions = result.data?.questions ?: emptyList()
            // Appends without clearing, so repeated calls accumulate; only each new batch is
            // sorted, by occurrenceId and then by answer.
            pendingRequests.addAll(questions.sortedWith(compareBy(
                QuestionObject::occurrenceId,
                QuestionObject::answer
            )))
            // The state holds pendingRequests itself, so later changes to that list show through
            // it.
            state.value =
                QuestionsLoadedState(
                    pendingRequests,
                    false
                )
        }
        else -> {
            state.value =
                PlaceholderState.firstInstance
        }
    }
}
