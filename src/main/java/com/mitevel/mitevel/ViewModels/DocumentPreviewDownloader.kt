/*
 * Resolves a download URL for a document, saves the PDF to a local path built from the document id
 * and reports each outcome through the view model's preview LiveData. On success it posts zero
 * progress, removes any earlier copy and queues a request whose listener passes failure or
 * completion to the view model. On an unauthorized error with preview info, it picks an access
 * state from the user's login status, unlocks and premier flag.
 */
package com.mitevel.mitevel.ViewModels

import android.net.Uri
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.thin.downloadmanager.DefaultRetryPolicy
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListener
import com.thin.downloadmanager.ThinDownloadManager
import app.config2.DocumentUtils
import java.io.File
import java.net.HttpURLConnection

class DocumentPreviewDownloader(
    private val viewModel: DocumentPreviewViewModel,
    private val document: Document,
    private val previewObject: DocumentPreviewInfoObject?,

) {
    suspend fun download() {
        val response = viewModel.getDocumentDownloadInfoUseCase(
                documentId = document.id
        )


        when (response) {
            is Result.Success -> {
                // A null URL from the use case becomes an empty string before parsing.
                val url: String = response.data ?: ""
                viewModel.documentPreviewInfoLiveData.setValue(DocumentDownloadState(0))
                // Drop any cached copy before downloading it again
                if (File(DocumentUtils.buildPdfPath(document.id)).exists()) {
                    // The path is rebuilt for the check, the delete and the destination, so all
                    // three refer to the same file.
                    File(DocumentUtils.buildPdfPath(document.id)).delete()
                }
                // A new one-thread manager is made for each call. Both the failure and completion
                // callbacks release it after the single request ends.
                val downloadManager = ThinDownloadManager(1)
                downloadManager.add(
                    DownloadRequest(Uri.parse(url))
                        .setDestinationURI(Uri.parse(DocumentUtils.buildPdfPath(document.id)))
                        .setRetryPolicy(DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                        .setDownloadListener(object : DownloadStatusListener {
                            // The error text goes to the view model together with the document and
                            // preview info, and only then is the manager released.
                            override fun onDownloadFailed(id: Int, errorCode: Int, pError: String) {
                                viewModel.documentErrorFound(
                                    pError,
                                    document,
                                    previewObject
                                )
                                downloadManager.release()
                            }
                            override fun onDownloadComplete(id: Int) {
                                viewModel.documentReadyForSharing(
                                    document
                                )
                                downloadManager.release()
                            }
                            // Progress is ignored, so the posted download state stays at 0 until
                            // failure or completion.
                            override fun onProgress(id: Int, totalBytes: Long, downloadedBytes: Long, progress: Int) {}
                        })
                )
            }

            is Result.Error -> {
                // Only HTTP 401 leads to the access checks. Any other code, and a 401 without
                // preview info, posts DocumentErrorState.
                if (response.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    if (previewObject != null) {

                        // Throws NullPointerException if the use case returns null. It is read
                        // before the login check, so this also happens for logged-out users.
                        val userInformation = viewModel.getUserInformationUseCase.invoke()!!
                        val isUserLoggedIn = viewModel.isUserLoggedInUseCase.invoke()
                        // Branches are tried in order and the first match wins, and each also
                        // posts EmptyState to the tooltip LiveData. For example, a logged-in user
                        // with 0 unlocks and premier true gets DocumentPurchaseState, while the
                        // same user with 2 unlocks gets DocumentLockedState.
                        when {
                            isUserLoggedIn.not() -> {
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    LoginState(
                                        document,
                                        previewObject
                                    )
                                )
                                viewModel.toolTipVisibilityLiveData.setValue(EmptyState.INSTANCE)
                            }

                            userInformation.getUnlocksRemaining() > 0 -> {
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    DocumentLockedState(
                                        document,
                                        previewObject
                                    )
                                )
                                viewModel.toolTipVisibilityLiveData.setValue(EmptyState.INSTANCE)
                            }

                            userInformation.getPremier() -> {
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    DocumentPurchaseState(
                                        document,
                                        previewObject
                                    )
                                )
                                viewModel.toolTipVisibilityLiveData.setValue(EmptyState.INSTANCE)
                            }

                            else -> {
                                // Reached by a logged-in user with no unlocks left and premier
                                // false. The dunning flag is carried in the state.
                                viewModel.documentPreviewInfoLiveData.setValue(
                                    PurchaseSubscriptionState(
                                        document,
                                        previewObject,
                                        userInformation.isSubscriptionInDunning()
                                    )
                                )
                                viewModel.toolTipVisibilityLiveData.setValue(EmptyState.INSTANCE)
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
