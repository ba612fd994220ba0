/*
 * Fetches question, workflow, payment, attachment and verification data from the injected QA
 * service, wrapping most calls in safeApiCall and converting each response into an app model with
 * its to…() mapper. The injected service is the only state, and no method depends on another
 * having been called first. Most methods are one-line pass-throughs. The real work is in three
 * places: reading an untyped map of workflow states for several questions, building multipart
 * parts for an upload, and assembling the fields for a new tutor question.
 */
package com.mitevel.mitevel.DataSource.Remote

import android.os.Build
import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import com.mitevel.mitevel.API.Services.QAServiceKotlin
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.QA.FileDownloadInfoObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.Models.QA.TutorQuestionCreated
import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.google.gson.internal.LinkedTreeMap
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class QuestionRemoteDataSourceImp @Inject constructor(private val qaServiceKotlin: QAServiceKotlin) : QuestionRemoteDataSource {
    /**
     * Unlike the other methods, this returns the service result directly without passing it
     * through safeApiCall.
     */
    override suspend fun getQAInfo(questionId: Long) = qaServiceKotlin.getQuestionInfo(questionId)

    override suspend fun startQuestionFlow(questionId: Long) =
        safeApiCall { qaServiceKotlin.startQuestionFlow(questionId) }

    override suspend fun getQuestionWorkflowState(questionId: Long) =
        safeApiCall { qaServiceKotlin.getQuestionWorkflowState(questionId) }.mainState

    /**
     * The response is read as Gson's untyped LinkedTreeMap, keyed by question id as a string, with
     * each value an inner map. For example, {"12": {"mainState":"X","subState":"Y"}, "13": {}}
     * yields "12" -> state X with subState Y, and "13" is left out.
     */
    override suspend fun getQuestionWorkflowStatesForMultipleQuestions(questionIdList: List<Long>): Map<String, QuestionWorkflowState> {
        // The cast throws ClassCastException if the service result is not a LinkedTreeMap, and
        // each inner value is cast the same way below.
        val jsonString = safeApiCall {
            qaServiceKotlin.getQuestionsWorkflowStatesForMultipleQuestions(
                questionIdList
            )
        } as LinkedTreeMap<*, *>
        val states = mutableMapOf<String, QuestionWorkflowState>()
        // Only questions that report a main state are kept
        for (entry in jsonString.entries) {
            if ((entry.value as LinkedTreeMap<String, Any>)["mainState"] != null) {
                val state = QuestionWorkflowState((entry.value as LinkedTreeMap<String, Any>)["mainState"] as String)
                // subState is assigned only when the inner map has one; otherwise it keeps
                // whatever the QuestionWorkflowState constructor sets.
                if ((entry.value as LinkedTreeMap<String, Any>)["subState"] != null) {
                    state.subState = (entry.value as LinkedTreeMap<String, Any>)["subState"] as String
                }
                // Keys go into a fresh map, so the caller gets a copy independent of the parsed
                // JSON.
                states[entry.key as String] = state
            }
        }
        return states
    }


    override suspend fun getQuestionData(questionId: Long): QuestionDataObject =
        safeApiCall { qaServiceKotlin.getQuestionData(questionId) }.toQuestionDataObject()

    override suspend fun getAttachmentDownloadInfo(attachmentId: String): FileDownloadInfoObject =
        safeApiCall {
            qaServiceKotlin.getAttachmentDownloadInfo(attachmentId)
        }.toFileDownloadInfoObject()


    override suspend fun getQuestionTaxonomy(questionId: Long): QuestionTaxonomyObject? =
        safeApiCall { qaServiceKotlin.getQuestionTaxonomy(questionId) }?.toQuestionTaxonomyObject()

    override suspend fun getRelatedQuestions(questionId: Long): List<RelatedQuestionObject> =
        safeApiCall { qaServiceKotlin.getRelatedQuestions(questionId) }.map { relatedQuestionResponse -> relatedQuestionResponse.toRelatedQuestionObject() }

    override suspend fun getRelatedCourses(questionId: Long) =
        safeApiCall { qaServiceKotlin.getRelatedCourses(questionId) }.map { relatedCourseResponse -> relatedCourseResponse.toRelatedCourseObject() }

    override suspend fun getRelatedTextbooks(questionId: String) =
        safeApiCall { qaServiceKotlin.getRelatedTextbooks(questionId) }.map { relatedTextBookResponse -> relatedTextBookResponse.toRelatedTextbookObject() }

    override suspend fun sendToConsumePayment(questionId: Long) =
        safeApiCall { qaServiceKotlin.sendToConsumePayment(questionId) }

    override suspend fun payForQAWithTutorQuestions(questionId: Long) =
        safeApiCall { qaServiceKotlin.payForQAWithTutorQuestion(questionId) }

    override suspend fun getAutoAnswerForAPQQuestion(questionId: Long) =
        safeApiCall { qaServiceKotlin.getAutoAnswerForAPQQuestion(questionId) }?.data.orEmpty()

    override suspend fun uploadAttachment(
        file: File,
        isInline: Boolean
    ): TutorQuestionImageAttachment {
        // The file is streamed as the "file" form part under its own name, alongside a fixed
        // description part.
        val requestFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        val description: RequestBody =
            "QA attachment picture".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The desktopUpload part is set to "true" only for inline attachments and is passed as
        // null otherwise.
        val desktopUpload: RequestBody? =
            if(isInline) "true".toRequestBody(MultipartBody.FORM) else null
        return safeApiCall {
            qaServiceKotlin.uploadInlineAttachment(
                desktopUpload,
                description, body
            )
        }.toTutorQuestionImageAttachment()
    }

    override suspend fun createBasicQuestionWithTags(tutorQuestionRequestData: TutorQuestionRequestData): TutorQuestionCreated {
        // Combines the OS release with the current user's app version, so CurrentUser must already
        // be set when this runs.
        val platform = "Android ${Build.VERSION.RELEASE} ${CurrentUser.get().appVersion}"
        // The attachment list holds zero or one id, converted to a string, because the request
        // data carries at most one attachmentId.
        val mutableListOfAttachmentsId = mutableListOf<String>()
        if (tutorQuestionRequestData.attachmentId != null) {
            mutableListOfAttachmentsId.add(
                tutorQuestionRequestData.attachmentId.toString()
            )
        }
        return safeApiCall {
            // The 300 and "multi-answer" arguments are fixed literals, so every question created
            // here sends the same values for them.
            qaServiceKotlin.createBasicQuestionWithTags(
                tutorQuestionRequestData.text,
                300,
                tutorQuestionRequestData.categoryId,
                "multi-answer",
                platform,
                tutorQuestionRequestData.courseId,
                tutorQuestionRequestData.courseNum,
                tutorQuestionRequestData.schoolId,
                tutorQuestionRequestData.subjectId,
                tutorQuestionRequestData.deptAcro,
                mutableListOfAttachmentsId
            )
        }.toTutorQuestionCreated()
    }

    override suspend fun fetchQuestionWaitTime(questionId: Long) =
        safeApiCall { qaServiceKotlin.getWaitTimeForQuestion(questionId) }.minutes!!

    override suspend fun fetchUserAskedQuestions() =
        safeApiCall { qaServiceKotlin.fetchUserAskedQuestions() }.toUserAskedQuestions()

    override suspend fun requestConfirmationCode(phoneNumber: String) =
        safeApiCall { qaServiceKotlin.requestConfirmationCode(phoneNumber) }

    override suspend fun verifyConfirmationCode(code: String, optOut: Boolean) =
        safeApiCall { qaServiceKotlin.verifyConfirmationCode(code, optOut) }
}
