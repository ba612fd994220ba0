/*
 * Uploads the request's file, then rewrites the request text to embed the uploaded attachment and
 * launches submitTutorQuestionLambda. A failed upload only emits QaSubmitAction, and the question
 * is not submitted.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import kotlinx.coroutines.launch

suspend fun QuestionViewModel.uploadAttachmentLambda(tutorQuestionRequestData: TutorQuestionRequestData) {
    when (val response = ApiCalls.safeApiCall {
        // The !! throws if filePath is null, so callers must set it first.
        uploadAttachmentUseCase.invoke(tutorQuestionRequestData.filePath!!, true)
    }) {
        is Result.Error -> {
            events.emit(QaSubmitAction)
        }

        is Result.Success<*> -> {
            // If the data is null, attachmentId is null and the text below gets the literal null
            // in its src path.
            val attachmentId = (response.data as TutorQuestionImageAttachment?)?.attachmentId
            tutorQuestionRequestData.attachmentId = attachmentId
            // For example, text "Hi" with id 42 becomes "<html> Hi <img src=\"/qa/attachment/42/\"
            // /> </html>".
            tutorQuestionRequestData.text =
                "<html> " + tutorQuestionRequestData.text + " <img src=\"/qa/attachment/" + attachmentId + "/\" /> </html>"
            viewModelScope.launch {
                submitTutorQuestionLambda(tutorQuestionRequestData)
            }
        }
    }
}
