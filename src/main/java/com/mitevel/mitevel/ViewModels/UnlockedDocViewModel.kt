/*
 * Holds an unlocked document screen's state: the document, highlight and preview info that callers
 * set, LiveData for question and panel state, and two actions that start work in viewModelScope,
 * one asking for an AI answer or explanation and one reloading a page range.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.Document.GetAnswerOrExplanationFromIA
import com.mitevel.mitevel.UseCase.Document.GetDocumentQuestionsUseCase
import com.mitevel.mitevel.UseCase.Document.RequestForAnswerAndOrExplanationFromTutorUseCase
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import highlights.PendingHighlight
import kotlinx.coroutines.launch

class UnlockedDocViewModel(
    val getDocumentQuestionsUseCase: GetDocumentQuestionsUseCase,
    val requestForAnswerAndOrExplanationFromTutorUseCase: RequestForAnswerAndOrExplanationFromTutorUseCase,
    val getAnswerOrExplanationFromIA: GetAnswerOrExplanationFromIA,
) : ViewModel() {
    var document: Document? = null
    var pendingHighlight: PendingHighlight? = null
    var documentPreviewInfo: DocumentPreviewInfoObject? = null

    val state = MutableLiveData<DocumentQuestionsState>()
    /**
     * Read-only view of state for observers; writes go through state itself.
     */
    val stateView get() = state as LiveData<DocumentQuestionsState>

    /** The learning panel's answer, explanation and deposit states. */
    val stateLiveData = MutableLiveData<QuestionUiState>()

    private val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> = mutableResult

    val pendingRequests = ArrayList<Any>()

    /**
     * Only the analytics event uses documentId; the coroutine gets ppoId, documentHash, source and
     * isExplain.
     */
    fun requestAiAnswer(ppoId: Long, documentId: Long, documentHash: String, source: String?, isExplain: Boolean) {
        viewModelScope.launch {
            FetchAnswerExplanationCoroutine(this@UnlockedDocViewModel, isExplain, ppoId, documentHash, source)
        }

        (if (isExplain) "Explain with AI tapped" else "Solve with AI tapped").also {
            val properties = mutableMapOf("ppo_id" to ppoId.toString(), "document_id" to documentId.toString())
            // Logged without waiting for the launched request; analyticsManager must be set or
            // this throws.
            MyApplication.analyticsManager!!.logEvent(it, properties)
        }
    }

    fun refreshDocument(documentId: Long, startPage: Int, endPage: Int) {
        // Set directly, so this must run on the main thread, and before the launch, so observers
        // see the placeholder before anything the page load writes.
        state.value = PlaceholderState.firstInstance
        viewModelScope.launch {
            loadDocumentPages(documentId, startPage, endPage)
        }
    }
}
