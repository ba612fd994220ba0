/*
 * Declares the Retrofit endpoints the app uses for question-and-answer work: reading a question
 * and its related courses, questions, textbooks and taxonomy; posting questions, attachments and
 * comments; and moving a question through payment, workflow and clarification steps. Every method
 * is a suspend function that returns a Retrofit Response. A non-2xx status therefore arrives as a
 * Response whose isSuccessful is false, while network or conversion failures are thrown to the
 * calling coroutine. No state is kept, and each call builds one HTTP request from its annotated
 * parameters.
 */
package com.mitevel.mitevel.API.Services

import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo
import com.mitevel.mitevel.API.Models.QA.AskedQuestions
import com.mitevel.mitevel.API.Models.QA.AutoAnswerForAPQQuestionResponse
import com.mitevel.mitevel.API.Models.QA.ModifyQuestionResponse
import com.mitevel.mitevel.API.Models.QA.QACommentResponse
import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.API.Models.QA.QAWaitTime
import com.mitevel.mitevel.API.Models.QA.QuestionResponse
import com.mitevel.mitevel.API.Models.QA.QuestionTaxonomyResponse
import com.mitevel.mitevel.API.Models.QA.RelatedCourseResponse
import com.mitevel.mitevel.API.Models.QA.RelatedQuestionResponse
import com.mitevel.mitevel.API.Models.QA.RelatedTextBookResponse
import com.mitevel.mitevel.API.Models.QA.STI.ClarifyOrResolveQuestionRequestBody
import com.mitevel.mitevel.API.Models.QA.STI.ClarifyOrResolveQuestionResponse
import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse
import com.mitevel.mitevel.API.Models.QA.STI.UnratedAnswerResponse
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment
import com.mitevel.mitevel.API.Models.QuestionWorkflowStateResponse

import retrofit2.Response

interface QAServiceKotlin {
    // GET -----------------

    @GET("/api/v1/questions/{questionId}/")
    suspend fun getQuestionInfo(@Path("questionId") questionId: Long): Response<QAInfo>

    /**
     * Requests the same URL as getQuestionInfo but converts the body into QuestionResponse instead
     * of QAInfo, so the two calls differ only in the model the reply is read into.
     */
    @GET("/api/v1/questions/{questionId}/")
    suspend fun getQuestionData(@Path("questionId") questionId: Long): Response<QuestionResponse>

    @GET("/api/v1/questions/{questionId}/related-courses/")
    suspend fun getRelatedCourses(@Path("questionId") questionId: Long): Response<List<RelatedCourseResponse>>

    @GET("/api/v1/questions/{questionId}/time-to-answer-minutes/")
    suspend fun getWaitTimeForQuestion(@Path("questionId") questionId: Long): Response<QAWaitTime>

    /**
     * The code is URL-encoded into the path and optedOut is appended as a true or false query
     * value; Response<Unit> discards any reply body, so only the status matters.
     */
    @GET("/api/v1/users/verify-code/{confirmationCode}/")
    suspend fun verifyConfirmationCode(
        @Path("confirmationCode") confirmationCode: String,
        @Query("optedOut") optedOut: Boolean
    ): Response<Unit>

    /**
     * The number is URL-encoded as a path segment, so characters such as + or spaces are escaped,
     * and the reply body is read as a single Long.
     */
    @GET("/api/v1/users/request-code/{phoneNumber}/")
    suspend fun requestConfirmationCode(@Path("phoneNumber") phoneNumber: String): Response<Long>

    @GET("/api/v1/lc/auto-answer/{questionId}/")
    suspend fun getAutoAnswerForAPQQuestion(@Path("questionId") questionId: Long): Response<AutoAnswerForAPQQuestionResponse>

    /**
     * Each id becomes its own repeated question_ids[] parameter, so [5, 9] sends two values and an
     * empty list sends none; the body is typed Any, so callers must inspect its structure
     * themselves.
     */
    @GET("/api/v1/questions/lifecycle-states/")
    suspend fun getQuestionsWorkflowStatesForMultipleQuestions(@Query("question_ids[]") questionIds: List<Long>): Response<Any>

    @GET("/api/v1/recent/unrated/answer/")
    suspend fun getRecentUnratedAnswersForMyQuestions(
        @Query("sinceDate") sinceDate: String,
        @Query("limit") limit: Int
    ): Response<Array<UnratedAnswerResponse>>

    @GET("/api/v1/users/questions/")
    suspend fun fetchUserAskedQuestions(): Response<AskedQuestions>

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so attachmentId must be
     * non-null at call time even though its type allows null.
     */
    @GET("/api/v1/questions/{attachmentId}/pdf/")
    suspend fun getAttachmentDownloadInfo(
        @Path("attachmentId") attachmentId: String?
    ): Response<FileDownloadInfo>

    @GET("/api/v1/questions/{questionId}/taxonomy/")
    suspend fun getQuestionTaxonomy(
        @Path("questionId") questionId: Long
    ): Response<QuestionTaxonomyResponse>

    @GET("/api/v1/questions/{questionId}/related-questions/")
    suspend fun getRelatedQuestions(
        @Path("questionId") questionId: Long
    ): Response<List<RelatedQuestionResponse>>

    /**
     * Unlike the other question endpoints, this one takes the question id as a String, which is
     * encoded into the path as given.
     */
    @GET("/api/v1/questions/{questionId}/related-textbooks/")
    suspend fun getRelatedTextbooks(
        @Path("questionId") questionId: String
    ): Response<List<RelatedTextBookResponse>>

    // POST -----------------

    @FormUrlEncoded
    @POST("/api/v1/questions/")
    suspend fun createBasicQuestionWithTags(
        @Field("question[questionText]") questionText: String,
        @Field("question[price]") price: Int,
        @Field("question[categoryId]") categoryId: Long,
        @Field("question[type]") questionType: String,
        @Field("question[sourceUrl]") sourceUrl: String,
        @Field("course[courseId]") courseId: String?,
        @Field("course[courseNumber]") courseNumber: String,
        @Field("course[schoolId]") schoolId: Long,
        @Field("course[subjectId]") courseSubject: String,
        @Field("course[departmentAcronym]") courseDepartment: String,
        @Field("question[attachments][]") attachments: List<String>?
    ): Response<ModifyQuestionResponse>

    /**
     * Retrofit leaves out any part whose value is null, so a call with only the file still builds
     * a valid multipart body; the unnamed MultipartBody.Part carries its own name and filename.
     */
    @Multipart
    @POST("/api/v1/attachments/")
    suspend fun uploadInlineAttachment(
        @Part("inline") isInline: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part uploadFileOrArray: MultipartBody.Part?
    ): Response<UploadedAttachment>

    @POST("/api/v1/questions/{questionId}/pay/")
    suspend fun payForQAWithTutorQuestion(@Path("questionId") questionId: Long): Response<Unit>

    @POST("/api/v1/questions/{questionId}/start-question-workflow/")
    suspend fun startQuestionFlow(
        @Path("questionId") questionId: Long
    ): Response<Unit>

    /**
     * Retrofit omits a null field from the form body, so a null message sends the request with no
     * message field at all.
     */
    @FormUrlEncoded
    @POST("/api/v1/questions/{questionId}/threads/{threadId}/comment/")
    suspend fun postComment(
        @Path("questionId") questionId: Long,
        @Path("threadId") threadId: Long,
        @Field("message") message: String?
    ): Response<QACommentResponse>

    @GET("/api/v1/questions/{questionId}/question-lifecycle-state/")
    suspend fun getQuestionWorkflowState(@Path("questionId") questionId: Long): Response<QuestionWorkflowStateResponse>

    @POST("/api/v1/questions/{questionId}/send-to-consume-payment/")
    suspend fun sendToConsumePayment(@Path("questionId") questionId: Long): Response<QuestionLifeCycleStateResponse>

    @POST("/api/v1/questions/{questionId}/answers/{answerThreadId}/clarification-needed/")
    suspend fun requestClarification(
        @Path("questionId") questionId: Long,
        @Path("answerThreadId") answerThreadId: Long,
        @Body requestBody: ClarifyOrResolveQuestionRequestBody?
    ): Response<ClarifyOrResolveQuestionResponse>

    @POST("/api/v1/questions/{questionId}/answers/{answerThreadId}/clarification-needed/")
    suspend fun resolveQuestion(
        @Path("questionId") questionId: Long,
        @Path("answerThreadId") answerThreadId: Long,
        @Body requestBody: ClarifyOrResolveQuestionRequestBody?
    ): Response<ClarifyOrResolveQuestionResponse>
}
