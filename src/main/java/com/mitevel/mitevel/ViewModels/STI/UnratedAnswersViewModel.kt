/*
 * Loads answers to the user's questions that still await rating and reports each outcome as an
 * integer code on resultState. loadUnratedAnswers fetches up to 100 recent unrated answers and
 * drops those whose question id is in the comma-separated seen list in preferences. It then
 * fetches QA info for each remaining question and keeps the converted QuestionModel in
 * unratedAnswers. When isRefresh is true the codes come from the refresh set (15–17), otherwise
 * from the plain set (11–13). Failures are posted rather than thrown, except cancellation, which
 * propagates; throwables that are not Exceptions go to CoroutineErrorHandler, which posts
 * errorCode.
 */
package com.mitevel.mitevel.ViewModels.STI

import com.mitevel.mitevel.Repositories.AAQRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.QA.STI.UnratedAnswerResponse
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Repositories.QuestionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import prefs.UserPrefs

class UnratedAnswersViewModel(
    private val aaqRepository: AAQRepository,
    private val questionRepository: QuestionRepository
) : ViewModel() {

    private val initialStateCode = 10
    private val successCode = 11
    private val emptyCode = 12
    val errorCode = 13
    private val secondaryStateCode = 14
    private val refreshSuccessCode = 15
    private val refreshEmptyCode = 16
    private val refreshErrorCode = 17
    private val tertiaryStateCode = 18

    /**
     * Set with postValue so it can be updated from whatever thread the coroutine resumes on;
     * observers may see only the latest of codes posted in quick succession.
     */
    val resultState = MutableLiveData<Int>()
    private val unratedAnswers = arrayListOf<QuestionModel>()

    /**
     * Catches throwables the try blocks below do not, and posts errorCode even when the load was a
     * refresh.
     */
    private val exceptionHandler = CoroutineErrorHandler(this)

    fun loadUnratedAnswers(isRefresh: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            try {
                resultState.postValue(if (isRefresh) {
                    refreshSuccessCode
                } else successCode)
                // Answers rated since the rate module's stored date (a day back when none is
                // stored).
                val unratedAnswersResult =
                    aaqRepository.getRecentUnratedAnswersForMyQuestions(
                        UserPrefs.getInstance().getRateModuleSinceDate()!!,
                        100
                    )
                // A null result or an unsuccessful response posts the error code without touching
                // unratedAnswers.
                if (unratedAnswersResult != null && unratedAnswersResult.isSuccessful) {
                    val unratedAnswersResponse = unratedAnswersResult.body()

                    if (unratedAnswersResponse.isNullOrEmpty()) {
                        unratedAnswers.clear()
                        resultState.postValue(if (isRefresh) {
                            refreshEmptyCode
                        } else emptyCode)
                    } else {
                        try {
                            unratedAnswers.clear()

                            val rateables = arrayListOf<UnratedAnswerResponse>()

                            unratedAnswersResponse.forEach {
                                // check if we've seen it before
                                val seenString =
                                    UserPrefs.getInstance().preferences.getString("seenQuestionsRatingMoudle", null)
                                // A null preference means nothing has been seen; for example, a
                                // stored "12,40" skips answers whose questionId is 40.
                                val seenList = seenString?.split(",") ?: emptyList()
                                if (!seenList.contains(it.questionId.toString()))
                                    rateables.add(it)
                            }

                            // distinct() removes entries that are equal by equals(), so each
                            // remaining entry costs one getQAInfo request.
                            rateables.distinct().forEach {
                                val result = questionRepository.getQAInfo(it.questionId)
                                if(result != null && result.isSuccessful)
                                    // A successful response with a null body throws
                                    // NullPointerException at !!, which the catch below turns into
                                    // an error code, abandoning the remaining questions.
                                    unratedAnswers.add(result.body()?.toQA()!!)
                            }
                            // Nothing left to rate (all seen or not found) still reports empty.
                            resultState.postValue(if (isRefresh) {
                                if (unratedAnswers.isEmpty()) refreshEmptyCode else refreshSuccessCode
                            } else if (unratedAnswers.isEmpty()) emptyCode else successCode)
                        }catch(ex : Exception){
                            // Cancellation is rethrown so the coroutine stops instead of reporting
                            // an error.
                            if (ex is CancellationException) throw ex
                            resultState.postValue(if (isRefresh) {
                                refreshErrorCode
                            } else errorCode)
                        }
                    }
                } else {
                    resultState.postValue(if (isRefresh) {
                        refreshErrorCode
                    } else errorCode)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                resultState.postValue(if (isRefresh) {
                    refreshErrorCode
                } else errorCode)
            }
        }
    }
}
