/*
 * Loads one question for display as a QuestionTabModel by combining its data with its taxonomy.
 * Data comes from the local Realm store unless the cached row has no threads or a refresh is asked
 * for. In that case QuestionDataUseCase fetches it remotely, and an unlocked result is inserted or
 * updated in the store inside one transaction. QuestionTaxonomyUseCase then supplies the taxonomy,
 * and a 404 from it still ends in success. Errors from the data fetch, and any other taxonomy
 * error, are returned as Result.Error carrying only the message.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO
import app.dispatch2.RealmManager
import com.mitevel.mitevel.Utils.TimeUtils
import io.realm.RealmList
import app.util.CommonUtils
import java.util.Date
import java.net.HttpURLConnection

class GetQuestionUseCase3(
    private val getQuestionDataUseCase: QuestionDataUseCase,
    private val getQuestionTaxonomyUseCase: QuestionTaxonomyUseCase,
    getFullQuestionUseCase: GetFullQuestionUseCase,
    private val saveQuestionUseCase: AppSession
) {
     /**
      * Returns Result.Success holding the QuestionTabModel, or Result.Error with a null first
      * argument and the failing call's message. Fields that neither fetch fills keep the
      * placeholder values built below.
      */
     suspend fun loadQuestion(refresh: Boolean, questionId: Long): Result<*> {
        // Placeholder values are empty strings, zeros and the current time, and they survive when
        // a successful fetch yields null data.
        var questionDataObject = QuestionDataObject(0L, String(), String(), Date(), Date(), 0, 0.0F, String(),
            0L, 0L, 0L, 0L, 0L, String(), String(), false, ArrayList(), null, false)
        val questionTaxonomyObject = QuestionTaxonomyObject(String(), 0L, String(), 0L, String())
        val question = QuestionTabModel(questionDataObject, questionTaxonomyObject)

        val questionStore = RealmManager.getInstance().questionStore
        // The cache lookup uses the user id only when AppSession reports pending items; otherwise
        // it looks for rows keyed under "0".
        val userId = if (AppSession.hasPendingItems()) CommonUtils.getUserId() else "0"
        val cachedQuery = questionStore!!.realm.where(QuestionDO::class.java)
        cachedQuery.equalTo("id", questionId)
        cachedQuery.equalTo("userId", userId)
        var questionDataObjectCache = cachedQuery.findFirst()?.toQuestionDataObject()

        // A missing cached row makes the safe call yield null, which counts as empty, so it is
        // fetched as well. For example, a cached row with two threads and refresh false skips the
        // network.
        if( questionDataObjectCache?.threads.isNullOrEmpty() || refresh) {
            val fullQuestionResult = getQuestionDataUseCase.fetchQuestionData(questionId)

            when (fullQuestionResult) {
                is Result.Success<*> -> {
                    val fullQuestionResponse = fullQuestionResult.data as QuestionDataObject?
                    if(fullQuestionResponse != null) {
                        // Only questions the user has unlocked are stored in the local library
                        val ratingComponent = RealmManager.getInstance().ratingComponent
                        val fullQuestionId = fullQuestionResponse.questionId
                        // Whether or not this check passes, the fetched data is still put on the
                        // question further down.
                        if (ratingComponent!!.hasUnlockedContent(fullQuestionId, "question")) {
                            val libraryStore = RealmManager.getInstance().questionStore!!
                            val threads = RealmList<QAThreadDO>()
                            for (thread in fullQuestionResponse.threads) {
                                threads.add(thread.toQAThreadDO())
                            }
                            val atdDocInfoDO = ATDDocInfoDO().toATDDocInfoDO(fullQuestionResponse.atdDocInfo)
                            val questionDO = QuestionDO()
                            questionDO.id = fullQuestionId
                            // This value is replaced by ownerId below when the row is new.
                            questionDO.userId = fullQuestionResponse.userId.toString()
                            questionDO.title = fullQuestionResponse.title
                            questionDO.type = fullQuestionResponse.type
                            val askedDate = fullQuestionResponse.askedDate
                            questionDO.askedDate = TimeUtils.getFormattedDate(askedDate)
                            questionDO.askedDateUnix = askedDate.time
                            questionDO.answeredDateUnix = fullQuestionResponse.answerDate.time
                            questionDO.numAnswerAttachments = fullQuestionResponse.numAnswerAttachments
                            questionDO.rating = fullQuestionResponse.rating
                            questionDO.subject = fullQuestionResponse.subject
                            questionDO.numUnlocks = fullQuestionResponse.numUnlocks
                            questionDO.numViews = fullQuestionResponse.numViews
                            questionDO.answerThreadId = fullQuestionResponse.answerThreadId
                            questionDO.isAskedByUser = fullQuestionResponse.isAskedByUser
                            questionDO.categoryId = fullQuestionResponse.categoryId
                            questionDO.resourceUrl = fullQuestionResponse.resourceUrl
                            questionDO.questionType = fullQuestionResponse.questionType
                            questionDO.isUserUnlocked = fullQuestionResponse.userUnlocked
                            questionDO.threads = threads
                            questionDO.atdDocInfoDO = atdDocInfoDO
                            val realm = libraryStore.realm
                            // Any exception inside cancels the transaction and is swallowed, so
                            // the caller still gets the fetched data and a success result.
                            try {
                                realm.beginTransaction()
                                // Only a new row gets the owner id and library time set here
                                // before copyToRealm; an existing row is passed to
                                // updateWithNewData instead.
                                if (!libraryStore.existsQuestion(questionDO.id)) {
                                    val ownerId = if (AppSession.hasPendingItems()) {
                                        AppSession.getUserSession().getUserId()
                                    } else {
                                        "0"
                                    }
                                    questionDO.timeAddedToLibrary = System.currentTimeMillis()
                                    questionDO.userId = ownerId
                                    realm.copyToRealm(questionDO)
                                } else {
                                    val savedQuery = realm.where(QuestionDO::class.java)
                                    savedQuery.equalTo("id", questionDO.id)
                                    // The existing row is matched by id and the session user id. A
                                    // null from findFirst throws inside the try and cancels the
                                    // transaction.
                                    savedQuery.equalTo("userId", AppSession.getUserSession().getUserId())
                                    savedQuery.findFirst()!!.updateWithNewData(questionDO)
                                }
                                realm.commitTransaction()
                            } catch (e: Exception) {
                                realm.cancelTransaction()
                            }
                        }
                        question.questionDataObject = fullQuestionResponse
                    }
                }
                is Result.Error -> {
                    // A failed data fetch ends the load before any taxonomy request is made.
                    return Result.Error<Any>(null, fullQuestionResult.errorMessage)
                }
            }
        } else {
            // Reaching this branch means the cached row had threads, so it is non-null.
            question.questionDataObject = questionDataObjectCache!!
        }

         val questionTaxonomyResult = getQuestionTaxonomyUseCase.fetchStudyGuide(questionId)

         when (questionTaxonomyResult) {
             is Result.Success<*> -> {
                 val questionTaxonomyObject = questionTaxonomyResult.data as QuestionTaxonomyObject?
                 if(questionTaxonomyObject != null) {
                     question.taxonomyObject = questionTaxonomyObject
                 }
             }
             is Result.Error -> {
                 // A missing taxonomy (404) is not treated as a failure
                 if (questionTaxonomyResult.errorCode == null || questionTaxonomyResult.errorCode != HttpURLConnection.HTTP_NOT_FOUND) {
                     // An error with no code, or with any code other than 404, fails the whole
                     // load even though the question data was obtained. On 404 the placeholder
                     // taxonomy is kept.
                     return Result.Error<Any>(null, questionTaxonomyResult.errorMessage)
                 }
             }
         }
        return Result.Success(question)
    }
}
