/*
 * Fetches document data through DocumentServiceKotlin and turns each response into an app-side
 * object or a single field. Every method runs one service call inside unwrapResponse, then uses
 * ?.let to map a non-null result, so a null from unwrapResponse skips the mapping and the method
 * returns null. The class holds no state apart from the injected service.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Documents.DQAnswerOrExplanationRequestBody
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin
import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse

/**
 *  DocumentRemoteDataSource
 *
 *  This class is the remote data source for fetching / sending data about documents.
 *
 **/
@Suppress("ProvideIgnorableParameter", "KotlinConstantConditions")
class DocumentRemoteDataSource(val documentService : DocumentServiceKotlin)  {
    suspend fun fetchRelatedDocuments(documentId: String) = unwrapResponse {
        documentService.getRelatedDocuments(documentId)
    }?.let {
        it.relatedDocuments?.map { it.toDocument() }
    }

    suspend fun fetchDocument(documentId: String) = unwrapResponse {
        documentService.getDocumentInfo(documentId)
    }?.let {
        it.toDocument()
    }

    suspend fun fetchFileDownloadUrl(documentId: Long) = unwrapResponse {
        documentService.getDocumentDownloadInfo(documentId)
    }?.let {
        it.url
    }

    suspend fun fetchDocumentHeader(documentId: Long) = unwrapResponse {
        documentService.getDocumentHeaderInfo(documentId)
    }?.let {
        it.transformToDocumentHeaderObject()
    }

    suspend fun fetchDocumentPreview(documentId: Long) = unwrapResponse {
        documentService.getDocumentPreviewInfo(documentId)
    }?.let {
        it.toDocumentPreviewInfoObject()
    }

    /**
     * Passes limit, offset and enableQ to the service by name and unchanged. No paging or bounds
     * logic is applied here.
     */
    suspend fun fetchDocumentQuestions(docId : Long, enableQ: Boolean, limit: Int, offset: Int) = unwrapResponse{
        documentService.getDocumentQuestions(docId = docId, enableQ =  enableQ, limit = limit, offset =  offset)}?.let{
        it.toDocumentQuestionsObject()
    }

    suspend fun submitQuestionRequest(documentId : Long, occurrenceId: Long) = unwrapResponse {
        // Builds a new default request body on every call and returns only the response's
        // createdQuestionId, or null.
        documentService.requestTutorForAnswerAndOrExplanation(documentId, occurrenceId, DQAnswerOrExplanationRequestBody())
    }?.let {
        it.createdQuestionId
    }

    suspend fun fetchAiAnswer(documentId: Long,
                              occurrenceId: String,
                              fullAnswer: Boolean,
                              method: String) = unwrapResponse{
        documentService.getAnswerOrExplanationFromAi(documentId,occurrenceId,fullAnswer,method)
    }?.let { it -> it.solution }

}
