/*
 * Declares the question operations, nearly all of them suspend functions, so callers need a
 * coroutine or another suspend function; from Java each call takes an extra Continuation. Most
 * return parsed objects, but getQAInfo hands back the raw Retrofit response, and several return
 * nothing, leaving exceptions as their only way to report failure.
 */
package com.mitevel.mitevel.Repositories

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
import java.io.File
import retrofit2.Response

/**
 * The question repository as the view models and use cases call it; QuestionRepositoryImp
 * implements it (RepositoryModule binds it). Repositories/QuestionRepository.kt is the other DI
 * version's class.
 */
interface QuestionRepository {
    /**
     * Returns the raw Retrofit Response, so the caller must check isSuccessful and a possibly null
     * body itself.
     */
    suspend fun getQAInfo(questionId: Long): Response<QAInfo>
    /**
     * Returns Unit, so a failure can reach the caller only as a thrown exception.
     */
    suspend fun startQuestionFlow(questionId: Long)
    suspend fun getQuestionWorkflowState(questionId: Long): String
    /**
     * Ids go in as Long but the map is keyed by String, so lookups must use the string form the
     * implementation puts in.
     */
    suspend fun getQuestionWorkflowStatesForMultipleQuestions(questionIdList: List<Long>): MutableMap<String, QuestionWorkflowState>
    suspend fun getQuestionData(questionId: Long): QuestionDataObject
    suspend fun getAttachmentDownloadInfo(attachmentId: String): FileDownloadInfoObject
    suspend fun getQuestionTaxonomy(questionId: Long): QuestionTaxonomyObject
    suspend fun getRelatedQuestions(questionId: Long): MutableList<RelatedQuestionObject>
    suspend fun getRelatedCourses(questionId: Long): List<RelatedCourseObject>
    /**
     * Takes the question id as a String, unlike the other methods here, which take a Long.
     */
    suspend fun getRelatedTextbooks(questionId: String): List<RelatedTextbookObject>
    suspend fun sendToConsumePayment(questionId: Long): QuestionLifeCycleStateResponse
    suspend fun payForQAUsingTutorQuestion(questionId: Long)
    suspend fun getAutoAnswerForAPQQuestion(questionId: Long): String
    /**
     * The result is nullable, so callers must handle getting no attachment back.
     */
    suspend fun uploadAttachment(file: File, isInline: Boolean): TutorQuestionImageAttachment?
    suspend fun createBasicQuestionWithTags(tutorQuestionRequestData: TutorQuestionRequestData): TutorQuestionCreated?
    suspend fun fetchQuestionWaitTime(questionId: Long): Long
    /**
     * No result; the caller learns of a failure only through an exception.
     */
    suspend fun syncUserAskedQuestions()
    suspend fun requestConfirmationCode(phoneNumber: String): Long
    /**
     * Returns Unit, so a rejected code can surface only as a thrown exception.
     */
    suspend fun verifyConfirmationCode(code: String, optOut: Boolean)
}
