/*
 * Fetches download details for one question attachment, stores the salt on the attachment, signals
 * the view model and queues the file for download to a local path built from the attachment id.
 * When the details call does not succeed, it points the view model at a web page for the question
 * instead. A failed download hands the same thread, attachment and question back to the view
 * model's progress loader.
 */
package com.mitevel.mitevel.ViewModels

import android.net.Uri
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.UseCase.QA.GetAttachmentAction
import app.library.FileRepository
import downloadtask.FileDownloadTask
import app.config2.QaUtils

class QaAttachmentDownloader(
    private val viewModel: QuestionViewModel,
    private val threadId: Long,
    private val attachment: AttachmentObject,
    private val questionDataObject: QuestionDataObject,
) {
    suspend fun download() {
        when (
            val saltResponse = ApiCalls.safeApiCall(
                GetAttachmentAction(
                    viewModel.getAttachmentDownloadInfoUseCase,
                    attachment.attachmentId.toString(),
                    null
                )
            )
        ) {
            is Result.Success -> {
                val attachmentDownloadObject = saltResponse.data
                // Missing data gives an empty salt and an empty URL rather than null.
                attachment.salt = attachmentDownloadObject?.salt ?: ""
                val url = attachmentDownloadObject?.url ?: ""
                // The ready event is posted before the download is queued, so observers get it
                // without waiting for the file.
                viewModel.attachmentReadyState.setValue(OpenReviewEvent.INSTANCE)
                // The task allows up to three retries, and its success callback does nothing.
                FileRepository(1).enqueue(
                    FileDownloadTask(Uri.parse(url))
                        .setStorageTarget(Uri.parse(QaUtils.buildQaPdfPath(attachment.attachmentId)))
                        .setMaxRetryCount(3)
                        .moveToCallback(
                            errorCallback = { pError ->
                                viewModel.startProgressLoader(
                                    threadId,
                                    attachment,
                                    questionDataObject
                                )
                            },
                            successCallback = {}
                        ))
            }

            else -> {
                // The page path is the subject with every run of characters other than letters and
                // digits turned into one hyphen, or a fixed word when the subject is null,
                // followed by the question id. For example, subject "Calculus I & II" with id 42
                // ends in "Calculus-I-II/42".
                viewModel.attachmentReadyState.setValue(
                    OpenFileOnWebState(
                        ("https://www.tutoring.example/tutors-problems/" +
                                (questionDataObject.subject?.replace(Regex("[^0-9a-zA-Z]+"), "-")
                                    ?: "question") + "/" +
                                questionDataObject.questionId.toString())
                    )
                )
            }
        }
    }
}
