/*
 * Loads recent answers to the user's own questions that still need rating, and reports progress as
 * integer codes on unratedQuestionsLiveData. getLatestThreeUnratedAnswers posts an in-progress
 * code and reads a since value from PreferencesManager. It then fetches the answers, drops those
 * whose question is already recorded as seen, and loads full question info for the rest into
 * unratedAnswers. Observers should wait for a complete code before reading unratedAnswers or
 * getQuestionIdsFromUnratedAnswersList. First loads use codes 10 to 13 and refreshes use 14 to 17,
 * so the UI can tell the two kinds of load apart.
 */
package com.mitevel.mitevel.ViewModels.STI

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.Repositories.AAQRepository
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * ViewModel for rating (answer rating) workflow
 */
class RatingViewModel @Inject constructor(
    private val aaqRepository: AAQRepository,
    private val questionRepository: QuestionRepository
) : ViewModel() {

    // Various states for fetching unrated answers
    val UNRATED_ANSWERS_LOADING_STARTED = 10
    val UNRATED_ANSWERS_LOADING_IN_PROGRESS = 11
    val UNRATED_ANSWERS_LOADING_COMPLETE = 12
    val UNRATED_ANSWERS_LOADING_ERROR = 13
    // Similar states for refreshing unrated answers
    val REFRESH_UNRATED_ANSWERS_LOADING_STARTED = 14
    val REFRESH_UNRATED_ANSWERS_LOADING_IN_PROGRESS = 15
    val REFRESH_UNRATED_ANSWERS_LOADING_COMPLETE = 16
    val REFRESH_UNRATED_ANSWERS_LOADING_ERROR = 17
    val HIDE_UNRATED_ANSWERS = 18

    /**
     * Catches throwables that escape the try block below, which means non-Exception throwables,
     * since cancellation is rethrown there and is not passed to a handler. It always posts the
     * non-refresh error code, even during a refresh.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        handleRatingError()
    }

    // Live data objects
    var unratedQuestionsLiveData: MutableLiveData<Int> = MutableLiveData()

    // For storing fetched unrated answers
    var unratedAnswers: MutableList<QuestionModel> = mutableListOf()

    // Set by the activities when a rating is submitted and when the rating view is hidden
    private var ratingSubmitted = false
    private var ratingVisible = true

    fun setRatingSubmitted(submitted: Boolean) { ratingSubmitted = submitted }

    fun setRatingVisible(visible: Boolean) { ratingVisible = visible }

    //*********************  Rating Workflow Methods *************************//

    fun getLatestThreeUnratedAnswers(isRefresh: Boolean = false) {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                // Indicate immediately that refreshing questions
                if (isRefresh) {
                    // postValue works from any thread, but values posted in quick succession can
                    // merge, so observers may see only the last code.
                    unratedQuestionsLiveData.postValue(REFRESH_UNRATED_ANSWERS_LOADING_IN_PROGRESS)
                } else {
                    unratedQuestionsLiveData.postValue(UNRATED_ANSWERS_LOADING_IN_PROGRESS)
                }

                val sinceId = PreferencesManager.get().getSinceDateForFetchingUnratedAnswers()

                // A null since value throws at the !! operator, and the catch block turns that
                // into an error code.
                val response = aaqRepository.getRecentUnratedAnswersForMyQuestions(sinceId!!, 100)
                // A null or unsuccessful response posts an error code and leaves unratedAnswers
                // unchanged.
                if (response != null && response.isSuccessful) {
                    val answers = response.body()
                    // If answerList has value.
                    if (!answers.isNullOrEmpty()) {
                        // Replaced only once a non-empty response has been fully loaded; on
                        // failure, earlier answers stay in the list.
                        val loadedAnswers = mutableListOf<QuestionModel>()
                        val ratedAnswersList =
                            answers.filter {
                                // Keeps an answer only if its question id, as a string, is not in
                                // the seen set. For example, if the seen set holds "42" and the
                                // answers are for questions 42 and 7, only 7 is kept.
                                !PreferencesManager.get().getQuestionsSeenOnRatingModule()
                                    .contains(it.questionId.toString())
                            }
                        // Iterates in reverse, so loadedAnswers ends up in the opposite order from
                        // the server response. The info requests are made one after another.
                        ratedAnswersList.reversed().forEach { qa ->
                            val qaInfoResponse = questionRepository.getQAInfo(qa.questionId)
                            // A null or unsuccessful info response skips that answer without
                            // reporting an error.
                            if (qaInfoResponse != null) {
                                if (qaInfoResponse.isSuccessful) {
                                    val qaInfo = qaInfoResponse.body()?.toQA()
                                    // A successful response with a null body throws here. The
                                    // catch block then posts an error, and unratedAnswers keeps
                                    // its previous contents because loadedAnswers is local.
                                    loadedAnswers.add(qaInfo!!)
                                }
                            }


                        }

                        // Clears and refills the same list instance, so any holder of a reference
                        // to it sees the new contents.
                        unratedAnswers.clear()
                        unratedAnswers.addAll(loadedAnswers)
                        Log.d("UNRATED_ANSWERS", "Received some answers")
                        // Signal that unrated answer loading has complete
                        if (isRefresh) {
                            unratedQuestionsLiveData.postValue(REFRESH_UNRATED_ANSWERS_LOADING_COMPLETE)
                        } else {
                            unratedQuestionsLiveData.postValue(UNRATED_ANSWERS_LOADING_COMPLETE)
                        }
                    } else {
                        // A null or empty body still posts a complete code. Observers detect
                        // "nothing to rate" from the size of the cleared list.
                        Log.d("UNRATED_ANSWERS", "Empty answers received")
                        // Update the list with an empty list and notify for emptiness.
                        unratedAnswers.clear()
                        // Signal that loading has completed
                        if (isRefresh) {
                            unratedQuestionsLiveData.postValue(REFRESH_UNRATED_ANSWERS_LOADING_COMPLETE)
                        } else {
                            unratedQuestionsLiveData.postValue(UNRATED_ANSWERS_LOADING_COMPLETE)
                        }
                    }
                } else {
                    if (isRefresh) {
                        unratedQuestionsLiveData.postValue(REFRESH_UNRATED_ANSWERS_LOADING_ERROR)
                    } else {
                        unratedQuestionsLiveData.postValue(UNRATED_ANSWERS_LOADING_ERROR)
                    }
                }


            } catch (ex: Exception) {
                // Rethrows cancellation so the coroutine stops instead of posting an error code.
                if (ex is CancellationException) throw ex
                // Signal that unrated answer loading encountered an error
                if (isRefresh) {
                    unratedQuestionsLiveData.postValue(REFRESH_UNRATED_ANSWERS_LOADING_ERROR)
                } else {
                    unratedQuestionsLiveData.postValue(UNRATED_ANSWERS_LOADING_ERROR)
                }
            }
        }
    }

    private fun handleRatingError() {
        Log.e("ERROR_RATING", "Error fetching question")
        unratedQuestionsLiveData.postValue(UNRATED_ANSWERS_LOADING_ERROR)
    }

    fun refreshRatedQuestions() {
        getLatestThreeUnratedAnswers(true)
    }

    /**
     * Returns ids in the same order as unratedAnswers, which is the reversed server order, and
     * returns an empty list if nothing is loaded.
     */
    fun getQuestionIdsFromUnratedAnswersList(): List<Long> {
        val unratedAnswersIds = mutableListOf<Long>()
        for (i in 0 until unratedAnswers.size) {
            unratedAnswersIds.add(unratedAnswers[i].questionId)
        }
        return unratedAnswersIds
    }

}
