/*
 * Fetches a question's tab model and routes it by thread id: 0 shows the single-thread state, any
 * other id goes to onTabModelLoaded, and a failed fetch sets the error state and emits a
 * course-page event.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.QuestionTabModel

internal suspend fun QuestionViewModel.loadQuestion(forceRefresh: Boolean, questionId: Long) {

        // A success whose data is null matches neither branch, so no state is set and no event is
        // emitted.
        when (val result = questionOpenUseCase.fetchQuestion(forceRefresh, questionId)) {
            is Result.Success<*> -> (result.data as QuestionTabModel?)?.let { tabModel ->
                if (tabModel.questionDataObject.threadId == 0L) {
                    showSingleThreadState(tabModel)
                } else {
                    onTabModelLoaded(tabModel)
                }
            }
            else -> {
                // Any result other than success, not just ErrorResult, ends here.
                modelLoadedState.value = QuestionLoadErrorState
                unlockQuestionEvents.value = OpenCoursePageEvent.INSTANCE
            }
        }
}
