/*
 * Implements DocumentRepository by handing each call to one of two injected sources. The remote
 * data source handles fetching, unlocking, tutor requests and AI requests. The local data source
 * handles the unlocked-document record and the staleness flag. It keeps no state of its own and
 * does no caching or mapping, so callers decide the order of the remote unlock and the local
 * record. Where the interface promises a non-null result, the remote result is forced with !!.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Remote.DocumentLocalDataSource
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.Models.Documents.DocumentQuestionsObject
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject
import javax.inject.Inject

class DocumentRepositoryImp @Inject constructor(
    private val documentRemoteDataSource: DocumentRemoteDataSource,
    private val documentLocalDataSource: DocumentLocalDataSource,
) : DocumentRepository {

    override suspend fun getRelatedDocuments(documentId: String): List<Document> {
        // If the remote source returns null, !! throws NullPointerException here instead of
        // returning an empty list, so callers that must survive a failed fetch need to catch it.
        return documentRemoteDataSource.getRelatedDocuments(documentId)!!
    }

    override suspend fun getRelatedTextbookSolutions(livedocId: String): List<RelatedTextbookObject>? {
        return documentRemoteDataSource.getRelatedTextbookSolutions(livedocId)
    }

    override suspend fun getDocument(documentId: String): Document? {
        // Passes null straight through, unlike getRelatedDocuments.
        return documentRemoteDataSource.getDocument(documentId)
    }

    override suspend fun getDocumentPreviewInfo(documentId: Long): DocumentPreviewInfoObject {
        return documentRemoteDataSource.getDocumentPreviewInfo(documentId)!!
    }

    override suspend fun unlockDocument(documentId: Long) {
        documentRemoteDataSource.unlockDocument(documentId)
    }

    override suspend fun getDocumentDownloadInfo(documentId: Long): String? {
        return documentRemoteDataSource.getDocumentDownloadInfo(documentId)
    }

    override suspend fun getDocumentQuestions(
        documentId: Long,
        includeUQAnswers: Boolean,
        startPage: Int,
        endPage: Int
    ): DocumentQuestionsObject? {
        return documentRemoteDataSource.getDocumentQuestions(documentId, includeUQAnswers, startPage, endPage)
    }

    override fun addUnlockDocument(documentId: Long) {
        // Goes only to the local data source and makes no network call.
        documentLocalDataSource.addUnlockDocument(documentId)
    }

    override fun updateDocumentStaleness(documentId: Long, isStaleness: Boolean) {
        documentLocalDataSource.updateDocumentStaleness(documentId, isStaleness)
    }

    override suspend fun requestForAnswerAndOrExplanationFromTutor(
        documentId: Long,
        occurrenceId: Long
    ): Long {
        // A null id from the remote source becomes a NullPointerException here.
        return documentRemoteDataSource.requestForAnswerAndOrExplanationFromTutor(documentId, occurrenceId)!!
    }

    override fun isDocumentStale(documentId: Long): Boolean {
        return documentLocalDataSource.isDocumentStale(documentId)
    }

    override suspend fun getAnswerOrExplanationFromAI(
        ppoId: Long,
        documentHash: String,
        getExplanationOnly: Boolean,
        answerText: String
    ): String {
        return documentRemoteDataSource.getAnswerOrExplanationFromAI(
            ppoId,
            documentHash,
            getExplanationOnly,
            answerText
        )!!
    }

    /**
     * The interface names this getDocumentHeaderData, but it delegates to getDocumentHeaderInfo,
     * and !! throws on a null result.
     */
    override suspend fun getDocumentHeaderData(documentId: Long): DocumentHeaderInfo =
        documentRemoteDataSource.getDocumentHeaderInfo(documentId)!!

    override suspend fun getDocumentSummary(documentId: Long): String =
        documentRemoteDataSource.getDocumentSummary(documentId)!!

}
