/*
 * Chooses how a tutor question starts: non-excluded users go to payment, and excluded users either
 * submit directly or upload an attachment first.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import kotlinx.coroutines.launch

internal suspend fun QuestionViewModel.tutorQuestionWorkflow(tutorQuestionRequestData: TutorQuestionRequestData) {
    val user = getUserInformationUseCase.getUser()
    if (!user.exclude) {
        events.emit(ShowPayment)
    } else if (tutorQuestionRequestData.filePath.isNullOrBlank()) {
        // In both branches, the screen event is emitted before the work is launched.
        events.emit(ShowTutorLoadScreen)
        viewModelScope.launch { submitTutorQuestion(tutorQuestionRequestData) }
    } else {
        events.emit(ShowConfirmationAndUpload)
        viewModelScope.launch { uploadAttachment(tutorQuestionRequestData) }
    }
}
