/*
 * Drives a document preview screen by pushing DocumentState values into
 * documentPreviewInfoLiveData for the fragment to render. loadDocumentInfo runs first: it stores
 * the current document and preview info, then calls showPreview, which picks the unlocked,
 * already-downloaded or download path. Unlocking goes through unlockDocumentSuspend, which
 * re-enters loadPreview. The download helper reports back through documentErrorFound or
 * documentReadyForSharing. All work runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.Document.HasUserUnlockDocumentUseCase
import com.mitevel.mitevel.UseCase.Document.UpdateDocumentStalenessUseCase
import com.mitevel.mitevel.UseCase.Document.isDocumentStaleUseCase
import com.mitevel.mitevel.UseCase.Document.DeleteDocumentUseCase
import com.mitevel.mitevel.UseCase.Document.DocumentCacheUseCase
import com.mitevel.mitevel.UseCase.Document.DocumentRepositoryHolder
import com.mitevel.mitevel.UseCase.Document.GetDocumentDownloadInfoUseCase
import com.mitevel.mitevel.UseCase.Document.GetDocumentHeaderInfoUseCase
import com.mitevel.mitevel.UseCase.Document.GetDocumentPreviewInfoUseCase
import com.mitevel.mitevel.UseCase.Document.FetchDocumentByHashUseCase
import com.mitevel.mitevel.UseCase.Document.HasDownloadedDocumentUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.UseCase.User.IsUserLoggedInUseCase
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import app.dispatch2.RealmManager
import app.config2.DocumentUtils
import java.io.File

class DocumentPreviewViewModel(
    val getDocumentUseCase: FetchDocumentByHashUseCase,
    val getDocumentPreviewInfoUseCase:  GetDocumentPreviewInfoUseCase,
    private val hasUserUnlockDocumentUseCase: HasUserUnlockDocumentUseCase,
    val unlockDocumentUseCase: DocumentCacheUseCase,
    val getDocumentDownloadInfoUseCase:  GetDocumentDownloadInfoUseCase,
    private val uploadDocumentStalenessUseCase: UpdateDocumentStalenessUseCase,
    val isUserLoggedInUseCase:  IsUserLoggedInUseCase,
    val getUserInformationUseCase: GetUserInformationUseCase,
    private val deleteDocumentUseCase: DeleteDocumentUseCase,
    private val hasDownloadedDocumentUseCase: HasDownloadedDocumentUseCase,
    private val isDocumentStaleUseCase:  isDocumentStaleUseCase,
    val getDocumentHeaderInfoUseCase: GetDocumentHeaderInfoUseCase,
    val generateDocumentSummaryUseCase: DocumentRepositoryHolder,
) : ViewModel(){

    /**
     * Set by loadDocumentInfo on success; refresh does nothing while it is null.
     */
    var currentDocument : Document? = null
    var currentPreviewInfo: DocumentPreviewInfoObject? = null

    val documentPreviewInfoLiveData = MutableLiveData<DocumentState>()

    val documentSummaryLiveData = MutableLiveData<ActionState>()

    val toolTipVisibilityLiveData = MutableLiveData<EmptyState>()

    val isDocInfoAvailable: Boolean
        get() = currentPreviewInfo != null

    /**
     * Set by unlockDocument and never reset in this class; showPreview shows the unlocked state
     * only once it is true.
     */
    var unlockRequested = false

    fun showPreview(document: Document, documentInfo: DocumentPreviewInfoObject){

        val documentDO = RealmManager.getInstance().documentStore!!.findDocument(document.id)

        // A document absent from the store counts as not stale.
        val isDocumentStale = documentDO?.isStale == true

        // Both must hold: the rating component records the content as unlocked for this id, and an
        // unlock was tapped in this ViewModel. For example, content unlocked earlier but opened
        // without tapping unlock falls through to the file check.
        if(RealmManager.getInstance().ratingComponent!!.hasUnlockedContent(document.id, "document")
                && unlockRequested){

            documentPreviewInfoLiveData.value = DocumentUnlockedState(document, documentInfo)

        }else{
            // A downloaded PDF is reused only while it is not stale
            if(File(DocumentUtils.buildPdfPath(document.id)).exists() && !isDocumentStale ) {
                documentPreviewInfoLiveData.value = DocumentAlreadyUnlockedState(document, documentInfo)
            }else {

                loadPreview(document, documentInfo)
            }
        }

    }

    /**
     * Opens the local PDF when preview info is non-null and the file is on disk, and otherwise
     * hands the document to DocumentPreviewDownloader. The choice here rests only on those two
     * checks, and the state is posted from inside the coroutine.
     */
    fun loadPreview(document: Document, documentInfo: DocumentPreviewInfoObject?) {
        viewModelScope.launch {
            if(documentInfo != null && File(DocumentUtils.buildPdfPath(document.id)).exists()){
                documentPreviewInfoLiveData.postValue(DocumentAlreadyUnlockedState(document, documentInfo))
            } else {
                DocumentPreviewDownloader(this@DocumentPreviewViewModel, document, documentInfo).download()
            }
        }
    }

    fun unlockDocument(document: Document){
        // Set before the asynchronous unlock, so any showPreview reached after this point can
        // choose the unlocked state.
        unlockRequested = true

        MyApplication.analyticsManager!!.logSimpleEvent("New Document Preview - Unlock Document Tapped")

        viewModelScope.launch {
            unlockDocumentSuspend(document)
        }
    }

    fun loadDocument(documentId: String) {
        viewModelScope.launch { DocumentByIdLoader(this@DocumentPreviewViewModel, documentId).load() }
    }

    /**
     * Reloads info for the current document, which runs showPreview again; onLoginResultOk uses
     * this to reload after sign-in.
     */
    fun refresh() {
        currentDocument?.let { viewModelScope.launch { loadDocumentInfo(it) } }
    }

    fun onLoginResultOk() = refresh()

    /**
     * Always downloads, even when a local PDF exists, unlike loadPreview.
     */
    fun openDocument(document: Document, documentInfo: DocumentPreviewInfoObject?) {
        viewModelScope.launch { DocumentPreviewDownloader(this@DocumentPreviewViewModel, document, documentInfo).download() }
    }

    fun generateDocumentSummary() {
        viewModelScope.launch { DocumentSummaryLoader(this@DocumentPreviewViewModel).load() }
    }

    /** The PDF download failed: the error state closes the progress dialogs and says so. */
    fun documentErrorFound(error: String, document: Document, previewObject: DocumentPreviewInfoObject?) {
        documentPreviewInfoLiveData.value = DocumentErrorState.INSTANCE
    }

    /** The PDF is downloaded: the fragment opens it from its path. */
    fun documentReadyForSharing(document: Document) {
        // Passes currentPreviewInfo, which is null if info never loaded.
        documentPreviewInfoLiveData.value = DocumentDownloadCompleteState(document, DocumentUtils.buildPdfPath(document.id), currentPreviewInfo)
    }

    fun trackSummaryIconClick() {
        MyApplication.analyticsManager!!.logSimpleEvent("New Document Preview - Summary Icon Tapped")
    }

}
