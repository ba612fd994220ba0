package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.Documents.AIAnswerOrExplanationResponse
import com.mitevel.mitevel.API.Models.Documents.DQAnswerOrExplanationRequestBody
import com.mitevel.mitevel.API.Models.Documents.DQAnswerOrExplanationRequestSubmittedResponse
import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo
import com.mitevel.mitevel.API.Models.Documents.DocumentHeaderInfoResponse
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo
import com.mitevel.mitevel.API.Models.Documents.DocumentPreviewInfo
import com.mitevel.mitevel.API.Models.Documents.DocumentQuestionsResponse
import com.mitevel.mitevel.API.Models.Documents.RelatedDocuments
import com.mitevel.mitevel.API.Models.Documents.Textbooks
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Two ids appear here. dbFileName is used by summary, header info and the tutor request.
 * documentId is used by preview, download, questions and unlock. getRelatedDocuments and
 * getDocument put a String into {documentId}, so pValue or a string id fills that slot unchanged.
 * getDocumentQuestions always sends startPage and endPage alongside includeUQAnswers.
 * getAnswerOrExplanationFromAI calls /auto-answer/ rather than /api/ on the same base URL.
 * Retrofit leaves a null answerText out of the query. skipDeepthink defaults to true, so a caller
 * must pass false to include DeepThink. Download info uses the v2 route; every other call here
 * uses v1.
 */
interface DocumentServiceKotlin {

  /**
   * Get the summary of a document
   * @param dbFileName   dbFilename of the document to summarize
   * @return The summary
   */
  @GET("/api/v1/documents/{dbFileName}/summary/")
  suspend fun getDocumentSummary(
    @Path("dbFileName") dbFileName: Long
  ): Response<String>

  /**
   * Get the preview info for a document given its id
   * @param documentId: the id of the document
   * @return The DocumentPreviewInfo object
   */
  @GET("/api/v1/documents/{documentId}/previewInfo/")
  suspend fun getDocumentPreviewInfo(
    @Path("documentId") documentId: Long
  ): Response<DocumentPreviewInfo>

  /**
   * Get the file download information for a given document id
   * @param documentId The document id for the document
   * @return The FileDownloadInfo for that document
   */
  @GET("/api/v2/documents/{documentId}/pdf/")
  suspend fun getDocumentDownloadInfo(
    @Path("documentId") documentId: Long
  ): Response<FileDownloadInfo>

  /**
   * Get header information of a document
   * @param dbFileName   the database file name for the document, not the document ID
   * @return The DocumentHeaderInfoResponse for that document
   */
  @GET("/api/v1/documents/l/{dbFileName}/info/")
  suspend fun getDocumentHeaderInfo(
    @Path("dbFileName") dbFileName: Long
  ): Response<DocumentHeaderInfoResponse>

  /**
   * Get a list of questions about this doc
   * @param documentId          the document's id
   * @param includeUQAnswers    whether to include UQ answers
   *
   * @return    The DocumentQuestionsResponse
   */
  @GET("/api/v1/documents/{documentId}/questions/")
  suspend fun getDocumentQuestions(
    @Path("documentId") documentId: Long,
    @Query("includeUQAnswers") includeUQAnswers: Boolean,
    @Query("startPage") startPage: Int,
    @Query("endPage") endPage: Int
  ): Response<DocumentQuestionsResponse>

  /**
   * Get the related documents for a document
   * @param pValue - the pValue of the document
   * @return RelatedDocuments of the document
   */
  @GET("/api/v1/documents/{documentId}/related/")
  suspend fun getRelatedDocuments(@Path("documentId") pValue: String): Response<RelatedDocuments>

  /**
   * Get the textbooks with solutions related to a livedoc
   * @param livedocId - the id of the livedoc
   * @return Textbooks related to the livedoc
   */
  @GET("/api/v1/documents/{livedocId}/related-textbooks/")
  suspend fun getRelatedTextbookSolutions(@Path("livedocId") livedocId: String): Response<Textbooks>

  /**
   * Request tutors to give an answer and/or an explanation for an unanswered question
   *
   * @param dbFilename          The dbFilename of the document
   * @param occurrenceId        OccurrenceID of the question
   * @param requestBody         DQAnswerOrExplanationRequestBody
   *
   * @return    DQAnswerOrExplanationRequestSubmittedResponse
   */
  @POST("/api/v1/questions/duplicate-question/document/{dbFilename}/practice-problems/{occurrenceId}/request-explanation/")
  suspend fun requestTutorForAnswerAndOrExplanation(
    @Path("dbFilename") dbFilename: Long,
    @Path("occurrenceId") occurrenceId: Long,
    @Body requestBody: DQAnswerOrExplanationRequestBody
  ): Response<DQAnswerOrExplanationRequestSubmittedResponse>

  /**
   * Get an answer and/or an explanation to this question using AI
   *
   * @param ppoId                       The practice problem occurrence id
   * @param contentToAnalyze            filehash
   * @param getExplanationOnly          false to get answer and explanation, true to get explanation only
   * @param answerText                  Provide an existing answer to get explanation for that answer
   * @param skipDeepThink               true to skip DeepThink
   *
   * @return    AIAnswerOrExplanationResponse
   */
  @GET("/auto-answer/solve/{ppoId}/")
  suspend fun getAnswerOrExplanationFromAI(
    @Path("ppoId") ppoId: Long,
    @Query("filehash") contentToAnalyze: String,
    @Query("getExplanationOnly") getExplanationOnly: Boolean,
    @Query("answerText") answerText: String?,
    @Query("skipDeepthink") skipDeepThink: Boolean = true
  ): Response<AIAnswerOrExplanationResponse>

  /**
   * Get a document object.
   *
   * @param docId the document id
   * @return DocumentInfo
   */
  @GET("/api/v1/documents/{documentId}/")
  suspend fun getDocument(
    @Path("documentId") docId: String
  ): Response<DocumentInfo>

  /**
   * Unlock a  document
   *
   * @param documentId                  documentId
   */
  @POST("/api/v1/users/unlocks/content/document/id/{documentId}/")
  suspend fun unlockDocument(
    @Path("documentId") documentId: Long
  ): Response<Unit>
}
