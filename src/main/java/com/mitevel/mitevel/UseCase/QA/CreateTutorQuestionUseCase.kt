/*
 * Submits a tutor question through the question repository and returns its Result unchanged. Only
 * on success does it build a QuestionModel from the request text, subject and returned question
 * id, add it to the question store's library, mark it viewed in AppSession and log a submission
 * event. Any other result logs a failure event instead.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.ApiCalls.safeApiCall
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Models.QA.TutorQuestionCreated
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.Repositories.QuestionRepository
import app.dispatch2.RealmManager
import java.util.Date

class CreateTutorQuestionUseCase(val questionRepository: QuestionRepository) {
    /**
     * Calls createTutorQuestion on the question remote data source with the
     * request data; on success creates a QuestionModel object and adds it
     * to the question library. Returns the result of the call.
     */
    suspend fun createTutorQuestion(tutorQuestionRequestData: TutorQuestionRequestData): Result<*> {
        val result = safeApiCall {
            questionRepository.createBasicQuestionWithTags(
                tutorQuestionRequestData
            )
        }

        if (result is Result.Success<*>) {
            // One Date supplies both askedDate and lastUpdateUnix, so the two timestamps always
            // match.
            val now = Date()

            val questionModel = QuestionModel()
            questionModel.askedByUser = true
            questionModel.title = tutorQuestionRequestData.text
            questionModel.askedDate = now
            // Price, type, status and mode are fixed for every tutor question rather than taken
            // from the request.
            questionModel.price = 300
            questionModel.type = "multi-answer"
            questionModel.lastUpdateUnix = now.getTime()
            questionModel.derivedQuestionStatus = "Awaiting Payment"
            questionModel.subject = tutorQuestionRequestData.subjectName
            // The id comes from the response payload, and a null TutorQuestionCreated throws here,
            // before anything is stored.
            questionModel.id = (result.data as TutorQuestionCreated?)!!.questionId
            questionModel.mode = "Tutor"
            RealmManager.getInstance().questionStore!!.addToLibrary(questionModel)

            AppSession.markQuestionViewed(questionModel.id)
            MyApplication.analyticsManager!!.logEventWithParam("Student Question Submitted", "Mode", "Tutor")
        } else {
            MyApplication.analyticsManager!!.logSimpleEvent("Create Question Failed")
        }
        return result
    }
}
