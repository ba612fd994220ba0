package com.mitevel.mitevel.ViewModels

import android.net.Uri
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.Document.GetDocumentUseCase
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import app.library.FileRepository
import downloadtask.FileDownloadTask
import app.config2.DocumentUtils
import java.io.File

/**
 * Fetches the document's download URL and queues the PDF download. A 401 becomes a login, unlock
 * or purchase prompt instead.
 */
class DocumentPreviewDownloader(
    private val viewModel: DocumentPreviewViewModel,
    private val document: Document,
    private val previewObject: DocumentPreviewInfoObject?,

) {
    suspend fun download() {
        val response = ApiCalls.safeApiCall(
            GetDocumentUseCase(
                viewModel.getDocumentDownloadInfoUseCase,
                documentId = document.id,
                null
            )
        )


        when (response) {
            is Result.Success -> {
                // A null URL becomes an empty string and is still queued.
                val url: String = response.data ?: ""
                viewModel.documentPreviewInfoLiveData.setValue(DocumentDownloadState(0))
                // Drop any cached copy before downloading it again
                if (File(DocumentUtils.buildPdfPath(document.id)).exists()) {
                    File(DocumentUtils.buildPdfPath(document.id)).delete()
                }
                // Writes to the same path that was just cleared. Errors are reported together with
                // the preview object.
                FileRepository(1).enqueue(
                    FileDownloadTask(Uri.parse(url))
                        .setStorageTarget(Uri.parse(DocumentUtils.buildPdfPath(document.id)))
                        .setMaxRetryCount(3)
                        .moveToCallback(
                            errorCallback = { pError ->
                                viewModel.documentErrorFound(
                                    pError,
                                    document,
                                    previewObject
                                )
                            },
                            successCallback = {
                                viewModel.documentReadyForSharing(
                                    document
                                )
                            }
                        )
                )
            }

            is Result.Error -> {
                // Only a 401 that has preview info reaches the unlock flow. Any other error, or a
                // missing preview, shows the error state.
                if (response.errorCode == 401) {
                    if (previewObject != null) {

                        // Both user checks are read before branching, and every branch also posts
                        // DocumentUnlockEmptyState.
                        val userInformation = viewModel.getUserInformationUseCase.invoke()!!
                        val isUserLoggedIn = viewModel.isUserLoggedInUseCase.invoke()
                        // Branch order matters because the first match wins: login, then remaining
                        // unlocks, then active subscription. A logged-out user never sees a
                        // purchase prompt.
                        when {
                            isUserLoggedIn.not() -> {
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    SharingLogin(
                                        documentX = document,
                                        previewX = previewObject
                                    )
                                )
                                viewModel.unlockEvents.j(DocumentUnlockEmptyState)
                            }

                            // With unlocks left, the locked state is shown even if a subscription
                            // is also active.
                            userInformation.getUnlocksRemaining() > 0 -> {
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    DocumentLockedState(
                                        document,
                                        previewObject
                                    )
                                )
                                viewModel.unlockEvents.j(DocumentUnlockEmptyState)
                            }

                            // Reached only by logged-in users who have no unlocks remaining.
                            userInformation.isSubscriptionActive() -> {
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    SharingDocumentAskPurchase(
                                        documentX = document,
                                        previewX = previewObject
                                    )
                                )
                                viewModel.unlockEvents.j(DocumentUnlockEmptyState)
                            }

                            else -> {
                                // No unlocks and no active subscription, so the subscription
                                // prompt also carries the dunning flag.
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    DocumentPurchaseSubscriptionState(
                                        document,
                                        previewObject,
                                        userInformation.getSubscriptionInDunning()
                                    )
                                )
                                viewModel.unlockEvents.j(DocumentUnlockEmptyState)
                            }
                        }
                    } else {
                        viewModel.documentPreviewInfoLiveData.setValue(DocumentErrorState.INSTANCE)
                    }
                } else {
                    viewModel.documentPreviewInfoLiveData.setValue(DocumentErrorState.INSTANCE)
                }
            }
        }
    }
}
