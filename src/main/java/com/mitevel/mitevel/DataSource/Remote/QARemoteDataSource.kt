/*
 * Wraps QAServiceKotlin requests for asking, fetching, tracking and attaching files to questions
 * behind suspend methods. Each method runs one request through ApiCalls.unwrapResponse and casts
 * the result to the expected API model. Most methods then turn that model into an app model with
 * its to... converter and return null when the unwrapped result is null. getWorkflowStates instead
 * reads a raw Gson map by hand. The class keeps no state of its own beyond the service.
 */
package com.mitevel.mitevel.DataSource.Remote

import android.os.Build
import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo
import com.mitevel.mitevel.API.Models.QA.AskedQuestions
import com.mitevel.mitevel.API.Models.QA.AutoAnswerForAPQQuestionResponse
import com.mitevel.mitevel.API.Models.QA.ModifyQuestionResponse
import com.mitevel.mitevel.API.Models.QA.QAWaitTime
import com.mitevel.mitevel.API.Models.QA.QuestionResponse
import com.mitevel.mitevel.API.Models.QA.QuestionTaxonomyResponse
import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import com.mitevel.mitevel.API.Models.QA.RelatedCourseResponse
import com.mitevel.mitevel.API.Models.QA.RelatedQuestionResponse
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment
import com.mitevel.mitevel.API.Models.QuestionWorkflowStateResponse
import com.mitevel.mitevel.API.Services.QAServiceKotlin
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Models.QA.FileDownloadInfoObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject
import com.mitevel.mitevel.Models.QA.TutorQuestionCreated
import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.Models.QA.UserAskedQuestions
import com.google.gson.internal.LinkedTreeMap
import java.io.File

class QARemoteDataSource(val qaServiceKotlin: QAServiceKotlin) {

    /**
     * Builds a client-version string and an attachment list from the request. It sends them with
     * the question fields to createBasicQuestionWithTags and returns the converted result, or null
     * when the unwrapped response is null.
     */
    suspend fun createQuestion(request: TutorQuestionRequestData): TutorQuestionCreated? {
        val OSVersion = Build.VERSION.RELEASE
        val appVersion = AppSession.versionName
        // Yields the word Android followed by the OS release and the app version name, separated
        // by single spaces.
        val chrVersion = "Android $OSVersion $appVersion"
        val attachmentList = mutableListOf<String>()
        // The list holds at most one id, as text, and stays empty when the request has no
        // attachmentId.
        request.attachmentId?.let { attachmentList.add(it.toString()) }
        val response = ApiCalls.unwrapResponse { qaServiceKotlin.createBasicQuestionWithTags(request.text, 300, request.categoryId, "multi-answer",
                chrVersion, request.courseId, request.courseNum, request.schoolId, request.subjectId, request.deptAcro, attachmentList) }
                as ModifyQuestionResponse?
        return response?.toTutorQuestionCreated()
    }

    suspend fun getWaitTime(courseID: Long): Long? {
        val response = ApiCalls.unwrapResponse { qaServiceKotlin.getWaitTimeForQuestion(courseID) } as QAWaitTime?
        return response?.minutes ?: run { null }
    }

    suspend fun getAskedQuestions(): UserAskedQuestions? {
        val response = ApiCalls.unwrapResponse { qaServiceKotlin.fetchUserAskedQuestions() }
                as AskedQuestions?
        return response?.toUserAskedQuestions()
    }

    suspend fun getDownloadInfo(fileID: String): FileDownloadInfoObject? {
        val response = ApiCalls.unwrapResponse { com.mitevel.mitevel.DataSource.Remote.attachmentDownloadInfoCall(qaServiceKotlin, fileID) }
                as FileDownloadInfo?
        return response?.toFileDownloadInfoObject()
    }

    /**
     * Never returns null: a missing response and missing data both give an empty string.
     */
    suspend fun getAutoAnswer(questionID: Long): String {
        val response = ApiCalls.unwrapResponse { com.mitevel.mitevel.DataSource.Remote.autoAnswerCall(qaServiceKotlin, questionID) }
                as AutoAnswerForAPQQuestionResponse?
        return response?.data ?: ""
    }

    suspend fun getQuestion(questionID: Long): QuestionDataObject? {
        val response = ApiCalls.unwrapResponse { com.mitevel.mitevel.DataSource.Remote.questionDataCall(qaServiceKotlin, questionID) }
                as QuestionResponse?
        return response?.toQuestionDataObject()
    }

    suspend fun getTaxonomy(questionID: Long): QuestionTaxonomyObject? {
        // Unlike the lambda-based calls above, this passes a QuestionTaxonomySuspend built from
        // this data source and the id straight to unwrapResponse; the methods through
        // getRelatedQuestions follow the same pattern.
        val response = ApiCalls.unwrapResponse(com.mitevel.mitevel.DataSource.Remote.QuestionTaxonomySuspend(this, questionID))
                as QuestionTaxonomyResponse?
        return response?.toQuestionTaxonomyObject()
    }

    suspend fun getWorkflowState(questionID: Long): String? {
        val response = ApiCalls.unwrapResponse(
                com.mitevel.mitevel.DataSource.Remote.QuestionWorkflowStateSuspend(this, questionID))
                as QuestionWorkflowStateResponse?
        return response?.mainState
    }

    suspend fun getWorkflowStates(questionIDList: List<Long>): Map<String, QuestionWorkflowState> {
        val response = ApiCalls.unwrapResponse(
                com.mitevel.mitevel.DataSource.Remote.MultiQuestionWorkflowStateSuspend(this, questionIDList)) as LinkedTreeMap<*, *>
        val data = response.entries
        val stateResponse = mutableMapOf<String, QuestionWorkflowState>()
        // Each value must be a Gson LinkedTreeMap, and mainState and subState must be strings, or
        // the casts throw. Entries without mainState are skipped, and subState is optional. For
        // example, {"12": {mainState: "open"}, "13": {subState: "x"}} yields a map with only key
        // "12", whose subState is not assigned.
        data.iterator().forEach {
            if ((it.value as LinkedTreeMap<String, Any>).get("mainState") != null) {
                val questionData = QuestionWorkflowState((it.value as LinkedTreeMap<String, Any>).get("mainState") as String)
                if ((it.value as LinkedTreeMap<String, Any>).get("subState") != null) {
                    questionData.subState = (it.value as LinkedTreeMap<String, Any>).get("subState") as String
                }
                stateResponse[it.key as String] = questionData
            }
        }
        return stateResponse
    }

    /**
     * Returns the converted courses typed as List<*>, so callers must cast the elements; returns
     * null when the unwrapped response is null.
     */
    suspend fun getRelatedCourses(courseID: Long): List<*>? {
        val response = ApiCalls.unwrapResponse(com.mitevel.mitevel.DataSource.Remote.RelatedCoursesSuspend(this, courseID))
                as List<RelatedCourseResponse>?
        return response?.map { it.toRelatedCourseObject() }
    }

    /**
     * Works like getRelatedCourses but converts each element with toRelatedQuestionObject.
     */
    suspend fun getRelatedQuestions(courseID: Long): List<*>? {
        val response = ApiCalls.unwrapResponse(com.mitevel.mitevel.DataSource.Remote.RelatedQuestionsSuspend(this, courseID))
                as List<RelatedQuestionResponse>?
        return response?.map { it.toRelatedQuestionObject() }
    }

    suspend fun uploadAttachment(file: File, isInline: Boolean): TutorQuestionImageAttachment? {
        val unwrappedResponse = ApiCalls.unwrapResponse {
                // The lambda returns the result of UploadInlineAttachment cast to a nullable
                // Retrofit Response of UploadedAttachment, and that response is what gets
                // unwrapped before conversion to an image attachment.
                com.mitevel.mitevel.DataSource.Remote.UploadInlineAttachment(file, isInline, this) as retrofit2.Response<UploadedAttachment>? } as UploadedAttachment?
        return unwrappedResponse?.toTutorQuestionImageAttachment()
    }

}
