/*
 * Adapts a remote document service to the DocumentRemoteDataSource interface, with the service
 * supplied by constructor injection. Each method wraps exactly one service call in safeApiCall.
 * When that wrapper yields a non-null response, the method maps it to a domain model or pulls out
 * a single field. When it yields null, the method returns null. No state is kept between calls, so
 * the methods may be called in any order.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Documents.DQAnswerOrExplanationRequestBody
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.Models.Documents.DocumentQuestionsObject
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject

import javax.inject.Inject

class DocumentRemoteDataSourceImp @Inject constructor(private val documentService: DocumentServiceKotlin) : DocumentRemoteDataSource {
    override suspend fun getRelatedDocuments(documentId: String): List<Document>? {
        // Mapping runs only when both the response and its relatedDocuments field are non-null, so
        // an empty list comes back as an empty list rather than null.
        return safeApiCall { documentService.getRelatedDocuments(documentId) }
            ?.relatedDocuments?.map { it.toDocument() }
    }

    override suspend fun getRelatedTextbookSolutions(livedocId: String): List<RelatedTextbookObject>? {
        // A null response or a missing textbooks field both yield null, as for related documents.
        return safeApiCall { documentService.getRelatedTextbookSolutions(livedocId) }
            ?.textbooks?.map { it.toRelatedTextbookObject() }
    }

    override suspend fun getDocument(documentId: String): Document? {
        return safeApiCall { documentService.getDocument(documentId) }?.toDocument()
    }

    override suspend fun getDocumentPreviewInfo(documentId: Long): DocumentPreviewInfoObject? {
        return safeApiCall { documentService.getDocumentPreviewInfo(documentId) }?.toDocumentPreviewInfoObject()
    }

    override suspend fun unlockDocument(documentId: Long): Unit? {
        // The nullable Unit lets callers tell a call that came back (Unit) from one where
        // safeApiCall yielded null.
        return safeApiCall { documentService.unlockDocument(documentId) }
    }

    override suspend fun getDocumentDownloadInfo(documentId: Long): String? {
        // Only the url field of the response reaches the caller.
        return safeApiCall { documentService.getDocumentDownloadInfo(documentId) }?.url
    }

    override suspend fun getDocumentQuestions(
        documentId: Long,
        includeUQAnswers: Boolean,
        startPage: Int,
        endPage: Int
    ): DocumentQuestionsObject? {
        // The page bounds are forwarded unchecked, so any validation of startPage against endPage
        // is left to the service.
        return safeApiCall { documentService.getDocumentQuestions(documentId, includeUQAnswers, startPage, endPage) }
            ?.toDocumentQuestionsObject()
    }

    override suspend fun requestForAnswerAndOrExplanationFromTutor(
        documentId: Long,
        occurrenceId: Long
    ): Long? {
        return safeApiCall {
            // A fresh default request body is built on each call, and only the createdQuestionId
            // of the reply is returned.
            documentService.requestTutorForAnswerAndOrExplanation(documentId, occurrenceId,
                DQAnswerOrExplanationRequestBody()
            )
        }?.createdQuestionId
    }

    override suspend fun getDocumentHeaderInfo(documentId: Long): DocumentHeaderInfo? {
        return safeApiCall { documentService.getDocumentHeaderInfo(documentId) }?.transformToDocumentHeaderObject()
    }

    override suspend fun getDocumentSummary(documentId: Long): String? {
        // The summary string from the service is passed through with no mapping.
        return safeApiCall { documentService.getDocumentSummary(documentId) }
    }


    override suspend fun getAnswerOrExplanationFromAI(
        ppoId: Long,
        documentHash: String,
        getExplanationOnly: Boolean,
        answerText: String
    ): String? {
        val answerOrExplanation = safeApiCall { documentService.getAnswerOrExplanationFromAI(ppoId, documentHash, getExplanationOnly, answerText) }
        // Only the solution field is returned, and it is null whenever the wrapped call yields
        // null.
        return answerOrExplanation?.solution
    }

}
