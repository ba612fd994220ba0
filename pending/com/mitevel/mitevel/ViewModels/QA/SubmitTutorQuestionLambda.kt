/*
 * Creates the tutor question; on success, excluded users move into the workflow with the new id
 * and other users get the payment screen, while a creation failure shows ShowTutorNoQuestion.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import kotlinx.coroutines.launch

internal suspend fun QuestionViewModel.submitTutorQuestion(tutorQuestionRequestData: TutorQuestionRequestData) =
    when (val result = createBasicQuestionUseCase.createTutorQuestion(tutorQuestionRequestData)) {
        is Result.Success -> {
            val user = getUserInformationUseCase.getUser()
            if (user.exclude) {
                // Keeps the new id as the request's tag, which cancelQuestion later reads; this is
                // skipped when there is no current request.
                tutorQuestionRequest?.tag = result.data.questionId
                val questionId = result.data.questionId
                viewModelScope.launch { startQuestionWorkflowRetry(questionId, false) }
            } else {
                events.emit(ShowPayment)
            }
        }

        is Result.Error -> events.emit(ShowTutorNoQuestion)
    }
