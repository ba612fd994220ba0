/*
 * Declares the document operations the app uses: fetching documents, related documents, textbook
 * solutions, previews, questions for a page range, download info, headers and summaries, plus
 * unlocking, tutor requests and AI answers. Eleven of the fourteen calls are suspend functions.
 * addUnlockDocument, updateDocumentStaleness and isDocumentStale are plain functions, so callers
 * can use them outside a coroutine.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.Models.Documents.DocumentQuestionsObject
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject

interface DocumentRepository {
    /**
     * Takes the document id as a String, while the preview, unlock, question, header and summary
     * calls take a Long.
     */
    suspend fun getRelatedDocuments(documentId: String): List<Document>

    /**
     * Returns null when the response carries no textbooks list.
     */
    suspend fun getRelatedTextbookSolutions(livedocId: String): List<RelatedTextbookObject>?

    suspend fun getDocument(documentId: String): Document?

    suspend fun getDocumentPreviewInfo(documentId: Long): DocumentPreviewInfoObject

    suspend fun unlockDocument(documentId: Long)

    suspend fun getDocumentDownloadInfo(documentId: Long): String?

    suspend fun getDocumentQuestions(
        documentId: Long,
        includeUQAnswers: Boolean,
        startPage: Int,
        endPage: Int
    ): DocumentQuestionsObject?

    fun addUnlockDocument(documentId: Long)

    fun updateDocumentStaleness(documentId: Long, isStaleness: Boolean)

    suspend fun requestForAnswerAndOrExplanationFromTutor(documentId: Long, occurrenceId: Long): Long

    fun isDocumentStale(documentId: Long): Boolean

    suspend fun getAnswerOrExplanationFromAI(ppoId: Long, documentHash: String, getExplanationOnly: Boolean, answerText: String): String

    suspend fun getDocumentHeaderData(documentId: Long): DocumentHeaderInfo

    suspend fun getDocumentSummary(documentId: Long): String
}
