/*
 * Declares the remote calls behind asking a question: creating it with tags, uploading
 * attachments, starting the flow, payment and phone confirmation, and reading question data,
 * workflow states, wait times, taxonomy and related content.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse
import com.mitevel.mitevel.Models.QA.FileDownloadInfoObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject
import com.mitevel.mitevel.Models.QA.RelatedCourseObject
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject
import com.mitevel.mitevel.Models.QA.TutorQuestionCreated
import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.Models.QA.UserAskedQuestions
import java.io.File
import retrofit2.Response

interface QuestionRemoteDataSource {

    suspend fun getAutoAnswerForAPQQuestion(questionId: Long): String

    suspend fun createBasicQuestionWithTags(tutorQuestionRequestData: TutorQuestionRequestData): TutorQuestionCreated

    suspend fun uploadAttachment(
        file: File,
        isInline: Boolean
    ): TutorQuestionImageAttachment

    suspend fun startQuestionFlow(questionId: Long)

    suspend fun getRelatedQuestions(questionId: Long): List<RelatedQuestionObject>

    suspend fun getRelatedCourses(questionId: Long): List<RelatedCourseObject>

    /**
     * Unlike the related questions and courses lookups, related textbooks take the question id as
     * a String rather than a Long.
     */
    suspend fun getRelatedTextbooks(questionId: String): List<RelatedTextbookObject>

    suspend fun payForQAWithTutorQuestions(questionId: Long)

    suspend fun sendToConsumePayment(questionId: Long): QuestionLifeCycleStateResponse

    /**
     * Takes a phone number and returns a Long; verifyConfirmationCode later takes the code as a
     * String together with an optOut flag.
     */
    suspend fun requestConfirmationCode(phoneNumber: String): Long

    suspend fun verifyConfirmationCode(code: String, optOut: Boolean)

    suspend fun getQuestionData(questionId: Long): QuestionDataObject

    suspend fun getQuestionWorkflowState(questionId: Long): String

    /**
     * Batch form of getQuestionWorkflowState: it takes Long ids but returns a map keyed by String,
     * so lookups need each id turned into text.
     */
    suspend fun getQuestionWorkflowStatesForMultipleQuestions(questionIdList: List<Long>): Map<String, QuestionWorkflowState>

    suspend fun fetchUserAskedQuestions(): UserAskedQuestions

    suspend fun fetchQuestionWaitTime(questionId: Long): Long

    suspend fun getAttachmentDownloadInfo(attachmentId: String): FileDownloadInfoObject

    /**
     * Declared nullable, unlike the other single-question lookups, so callers must handle a
     * missing taxonomy.
     */
    suspend fun getQuestionTaxonomy(questionId: Long): QuestionTaxonomyObject?

    suspend fun getQAInfo(questionId: Long): Response<QAInfo>

}
