/*
 * Each method suspends, so callers run it from a coroutine, and each returns a nullable result.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.Models.Documents.DocumentQuestionsObject
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject

/**
 * The document data source as DocumentRepositoryImp calls it; DocumentRemoteDataSourceImp implements
 * it. DataSource/Remote/DocumentRemoteDataSource.kt is the other version's class of this name.
 */
interface DocumentRemoteDataSource {
    /**
     * Related documents and the document itself are looked up by a String id, while the preview,
     * unlock, download, questions, header and summary calls take a Long id; getDocumentQuestions
     * also takes a start and end page and the includeUQAnswers flag, and
     * getAnswerOrExplanationFromAI is keyed by a ppo id and a document hash.
     */
    suspend fun getRelatedDocuments(documentId: String): List<Document>?
    suspend fun getRelatedTextbookSolutions(livedocId: String): List<RelatedTextbookObject>?
    suspend fun getDocument(documentId: String): Document?
    suspend fun getDocumentPreviewInfo(documentId: Long): DocumentPreviewInfoObject?
    suspend fun unlockDocument(documentId: Long): Unit?
    suspend fun getDocumentDownloadInfo(documentId: Long): String?
    suspend fun getDocumentQuestions(documentId: Long, includeUQAnswers: Boolean, startPage: Int, endPage: Int): DocumentQuestionsObject?
    suspend fun requestForAnswerAndOrExplanationFromTutor(documentId: Long, occurrenceId: Long): Long?
    suspend fun getDocumentHeaderInfo(documentId: Long): DocumentHeaderInfo?
    suspend fun getDocumentSummary(documentId: Long): String?
    suspend fun getAnswerOrExplanationFromAI(ppoId: Long, documentHash: String, getExplanationOnly: Boolean, answerText: String): String?
}
