/*
 * Creates a question on the server and, on success, stores a local copy in the current user's
 * library and logs an analytics event. The repository result is returned unchanged either way.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Models.QA.TutorQuestionCreated
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.Repositories.QuestionRepository
import java.util.Date
import javax.inject.Inject

class CreateBasicQuestionsUseCase @Inject constructor(val questionRepository: QuestionRepository) {
    suspend operator fun invoke(tutorQuestionRequestData: TutorQuestionRequestData): Result<TutorQuestionCreated> {
        val createQuestionResult = runOnIOThread {
            questionRepository.createBasicQuestionWithTags(tutorQuestionRequestData)
        }
        if(createQuestionResult is Result.Success){ //if successful, add to library and update local QA
            // One timestamp feeds both askedDate and lastUpdateUnix, so the two always match.
            val now = Date()
            val qa = QuestionModel()
            qa.askedByUser = true
            qa.title = tutorQuestionRequestData.text
            qa.askedDate = now
            qa.price = 300
            qa.type = "multi-answer"
            qa.lastUpdateUnix = now.time
            qa.derivedQuestionStatus = "Awaiting Payment"
            qa.subject = tutorQuestionRequestData.subjectName
            // The !! throws if Success carries null data; the server call has already succeeded by
            // then, so nothing is stored locally.
            qa.questionId = createQuestionResult.data!!.questionId
            qa.mode = tutorQuestionRequestData.mode

            // The library entry and the last-viewed time both key on the server-assigned
            // questionId, so it must be set before these calls.
            CurrentUser.get().addQuestionToLibrary(qa)
            CurrentUser.get().refreshTimeLastViewed(qa.questionId)

            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Student Question Submitted", "Mode", tutorQuestionRequestData.mode)
        } else {
            // A failed create only logs an event and leaves local state untouched.
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Create Question Failed")
        }

        return createQuestionResult
    }
}
