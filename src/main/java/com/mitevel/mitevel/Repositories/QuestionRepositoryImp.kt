/*
 * Serves question data for the app by passing each QuestionRepository call to the injected
 * QuestionRemoteDataSource, with arguments unchanged. Most methods return the data source's result
 * as is. Workflow states and related questions are copied into new mutable collections, and the
 * taxonomy is forced to be non-null. syncUserAskedQuestions is the only method with side effects:
 * it writes the fetched questions into CurrentUser and can mark the user as new to the Q&A
 * experience. The class keeps no state of its own, so its methods need no particular call order.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.DataSource.Remote.QuestionRemoteDataSource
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
import javax.inject.Inject
import retrofit2.Response

class QuestionRepositoryImp @Inject constructor(
    private val questionRemoteDataSource: QuestionRemoteDataSource,
) : QuestionRepository {

    override suspend fun getQAInfo(questionId: Long): Response<QAInfo> {
        return questionRemoteDataSource.getQAInfo(questionId)
    }

    override suspend fun startQuestionFlow(questionId: Long) {
        return questionRemoteDataSource.startQuestionFlow(questionId)
    }

    override suspend fun getQuestionWorkflowState(questionId: Long): String {
        return questionRemoteDataSource.getQuestionWorkflowState(questionId)
    }

    override suspend fun getQuestionWorkflowStatesForMultipleQuestions(questionIdList: List<Long>):
            MutableMap<String, QuestionWorkflowState> {
        // toMutableMap builds a new map, so a caller that adds or removes entries does not touch
        // the map the data source returned.
        return questionRemoteDataSource.getQuestionWorkflowStatesForMultipleQuestions(questionIdList).toMutableMap()
    }

    override suspend fun getQuestionData(questionId: Long): QuestionDataObject {
        return questionRemoteDataSource.getQuestionData(questionId)
    }

    override suspend fun getAttachmentDownloadInfo(attachmentId: String): FileDownloadInfoObject {
        return questionRemoteDataSource.getAttachmentDownloadInfo(attachmentId)
    }

    override suspend fun getQuestionTaxonomy(questionId: Long): QuestionTaxonomyObject {
        // The !! turns a null taxonomy into a NullPointerException, so callers get a non-null
        // object or an exception, never null.
        return questionRemoteDataSource.getQuestionTaxonomy(questionId)!!
    }

    override suspend fun getRelatedQuestions(questionId: Long): MutableList<RelatedQuestionObject> {
        // toMutableList copies into a new list, so callers can edit it freely.
        return questionRemoteDataSource.getRelatedQuestions(questionId).toMutableList()
    }

    override suspend fun getRelatedCourses(questionId: Long): List<RelatedCourseObject> {
        return questionRemoteDataSource.getRelatedCourses(questionId)
    }

    /**
     * Unlike the other lookups here, the id is a String and is forwarded as given.
     */
    override suspend fun getRelatedTextbooks(questionId: String): List<RelatedTextbookObject> {
        return questionRemoteDataSource.getRelatedTextbooks(questionId)
    }

    override suspend fun sendToConsumePayment(questionId: Long): QuestionLifeCycleStateResponse {
        return questionRemoteDataSource.sendToConsumePayment(questionId)
    }

    override suspend fun payForQAUsingTutorQuestion(questionId: Long) {
        return  questionRemoteDataSource.payForQAWithTutorQuestions(questionId)
    }

    override suspend fun getAutoAnswerForAPQQuestion(questionId: Long): String {
        return questionRemoteDataSource.getAutoAnswerForAPQQuestion(questionId)
    }

    override suspend fun uploadAttachment(
        file: File,
        isInline: Boolean
    ): TutorQuestionImageAttachment? {
        // A null attachment from the data source is returned as null, so callers must handle that
        // case.
        return questionRemoteDataSource.uploadAttachment(file, isInline)
    }

    override suspend fun createBasicQuestionWithTags(tutorQuestionRequestData: TutorQuestionRequestData ):
            TutorQuestionCreated? {
        return questionRemoteDataSource.createBasicQuestionWithTags(tutorQuestionRequestData)
    }

    override suspend fun fetchQuestionWaitTime(questionId: Long): Long {
        return questionRemoteDataSource.fetchQuestionWaitTime(questionId)
    }

    override suspend fun syncUserAskedQuestions() {
        // The fetch may yield null, which is why the fields below are read with a safe call or
        // after a null check.
        val userAskedQuestions = questionRemoteDataSource.fetchUserAskedQuestions()
        // When the fetch returns null, the safe call passes null to updateLibraryWithMyQuestions,
        // so the library update still runs in that case.
        CurrentUser.get().updateLibraryWithMyQuestions(userAskedQuestions?.askedQuestionsList)

        // Only a non-null response with a total of exactly 0 sets the flag. A null response or a
        // count such as 3 leaves the flag as it was, because nothing here sets it to false.
        if (userAskedQuestions != null &&
            userAskedQuestions.totalQuestionsAsked == 0) {
            CurrentUser.get().setIsNewToQAExperience(true)
        }

    }
    override suspend fun requestConfirmationCode(phoneNumber: String): Long {
        return questionRemoteDataSource.requestConfirmationCode(phoneNumber)

    }


    override suspend fun verifyConfirmationCode(code: String, optOut: Boolean) {
        return questionRemoteDataSource.verifyConfirmationCode(code, optOut)

    }
}
