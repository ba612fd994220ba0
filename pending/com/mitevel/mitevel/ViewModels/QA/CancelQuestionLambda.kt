/*
 * When the current request has a tag, looks up that tag's question workflow state through
 * runOnIOThread; otherwise does nothing.
 */
package com.mitevel.mitevel.ViewModels.QA

import com.mitevel.mitevel.Common.runOnIOThread

internal suspend fun QuestionViewModel.cancelQuestion() {
    val tag = tutorQuestionRequest?.tag
    if (tag != null) {
        runOnIOThread { getQuestionWorkflowStateUseCase.questionRepository.getQuestionWorkflowState(tag) }
    }
}
