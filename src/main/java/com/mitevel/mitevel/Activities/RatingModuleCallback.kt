/*
 * Handles the values pushed to the main activity by several observed streams, and the mode given
 * at construction picks the stream. Mode 1 renders the first unrated question and its answer into
 * two WebViews inside a bottom sheet. Mode 2 fills the list of further unrated answers and logs
 * their ids. Mode 3 reacts to a successful feedback submission. Any other mode updates the
 * notification badge. After handling a loading result, modes 1 and 2 write the matching STARTED
 * constant back into unratedQuestionsLiveData.
 */
package com.mitevel.mitevel.Activities

import app.analytics.AnalyticsManager
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.ABTest.BucketState
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel
import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent
import prefs.UserPrefs
import java.io.IOException

/**
 * p1 must have the type the chosen branch casts it to (BucketState, Int or LiveDataEvent), or the
 * cast throws ClassCastException; every branch returns Unit.
 */
class RatingModuleCallback(val activity: CameraFirstMainActivity, val mode: Int) : Function1<Any?, Any?> {


    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val bucketState: BucketState? = p1 as BucketState?
                if (bucketState is BucketState) {
                    // The test name is read but nothing is done with it
                    bucketState.testName
                }
                return Unit

            }
            1 -> {
                // A null status, or one equal to none of the three constants below, falls through
                // without doing anything.
                val result: Int? = p1 as Int?

                when (result) {
                    activity.ratingViewModel.UNRATED_ANSWERS_LOADING_COMPLETE -> {
                        // Only the first entry is rendered. An empty list skips straight to
                        // expanding the sheet and resetting the status.
                        if (!activity.ratingViewModel.unratedAnswers.isEmpty()) {
                            // Get the first element from the List
                            val unratedPair =
                                activity.ratingViewModel.unratedAnswers[0] as QuestionModel?
                            if (unratedPair != null) {
                                // The id is kept on the activity so that the analytics event below
                                // and the seen-question record in mode 3 use the same question.
                                activity.questionId = unratedPair.id
                                var questionDisplayText: String? = null
                                var answerDisplayText: String? = null
                                // When several threads share a type, the last one wins, and
                                // lastShownTime ends up holding the thread id of the last answer
                                // thread.
                                for (qaThread in unratedPair.threadsList) {
                                    if (qaThread.type == "question") {
                                        questionDisplayText = qaThread.displayText
                                    } else if (qaThread.type == "answer") {
                                        answerDisplayText = qaThread.displayText
                                        activity.lastShownTime = qaThread.getThreadId()
                                    }
                                }
                                activity.firstWebView.settings.javaScriptEnabled = true
                                // Every occurrence of the literal text displayText in the template
                                // is replaced with the question text.
                                val inputStream1 = activity.getAssets().open("question_formatted_rating_module.html")
                                val buffer_1 = ByteArray(inputStream1.available())
                                inputStream1.read(buffer_1)
                                inputStream1.close()
                                var contentFor = String(buffer_1)
                                contentFor = contentFor.replace("displayText", questionDisplayText!!)
                                // The base URL points at the bundled editor asset folder, so
                                // relative references in the template resolve there.
                                activity.firstWebView.loadDataWithBaseURL(
                                    "file:///android_asset/editor/",
                                    contentFor,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                                activity.secondWebView.settings.javaScriptEnabled = true

                                // The answer WebView is reloaded only for a non-empty answer;
                                // otherwise it keeps its earlier content.
                                if (answerDisplayText != null && answerDisplayText.length != 0) {
                                    // Only this second asset load catches IOException, and the
                                    // failure is only printed.
                                    try {
                                        val inputStream = activity.getAssets().open("editor/fading_answer.html")
                                        val buffer = ByteArray(inputStream.available())
                                        inputStream.read(buffer)
                                        inputStream.close()
                                        var contentFor = String(buffer)
                                        // Every occurrence of the word Answer in the template is
                                        // replaced with the answer text.
                                        contentFor = contentFor.replace("Answer", answerDisplayText)
                                        activity.secondWebView.loadDataWithBaseURL(
                                            "file:///android_asset/editor/",
                                            contentFor,
                                            "text/html",
                                            "UTF-8",
                                            null
                                        )
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Show the bottom sheet and hide the bottom navigation
                            activity.bottomsheetparent.visibility = View.VISIBLE
                            activity.bottomNav.visibility = View.GONE
                            // A questionId of 0 counts as unset and logs nothing. If the first
                            // entry was null, the id keeps whatever value it held before.
                            if (activity.questionId != 0L) {
                                val analyticsManager: AnalyticsManager = MyApplication.analyticsManager!!
                                analyticsManager.logEventWithParam(
                                    "Home screen rating module seen",
                                    "questionID",
                                    activity.questionId.toString()
                                )
                            }
                        }
                        // The sheet expands after every COMPLETE status, even for an empty list,
                        // and the status is then set back to UNRATED_ANSWERS_LOADING_STARTED.
                        activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                        activity.ratingViewModel.unratedQuestionsLiveData
                            .setValue(activity.ratingViewModel.UNRATED_ANSWERS_LOADING_STARTED)
                    }
                    // An error shows nothing and only resets the status to STARTED.
                    activity.ratingViewModel.UNRATED_ANSWERS_LOADING_ERROR -> {
                        activity.ratingViewModel.unratedQuestionsLiveData
                            .setValue(activity.ratingViewModel.UNRATED_ANSWERS_LOADING_STARTED)
                    }
                    activity.ratingViewModel.HIDE_UNRATED_ANSWERS -> {
                        activity.hideRatingModule()
                    }
                }
                return Unit

            }
            2 -> {
                val result: Int? = p1 as Int?


                when (result) {
                    // While the refresh runs, the spinner replaces both the done button and the
                    // list, and the sheet is forced open.
                    activity.ratingViewModel.REFRESH_UNRATED_ANSWERS_LOADING_IN_PROGRESS -> {
                        activity.progressBar.visibility = View.VISIBLE
                        activity.doneButtonLayout.visibility = View.GONE
                        activity.hideMoreUnratedAnswers()
                        activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    activity.ratingViewModel.REFRESH_UNRATED_ANSWERS_LOADING_COMPLETE -> run {
                        activity.progressBar.visibility = View.GONE
                        if (activity.ratingViewModel.unratedAnswers.size > 0) {
                            val answersAdapter = activity.answersAdapter
                            val unratedPair = activity.ratingViewModel.unratedAnswers
                            // The adapter's list is cleared and refilled in place, so it must be
                            // an ArrayList; notifyDataSetChanged then redraws every row.
                            val items = answersAdapter!!.items as ArrayList<QuestionModel>
                            items.clear()
                            items.addAll(unratedPair)
                            answersAdapter.notifyDataSetChanged()
                            activity.separator.visibility = View.VISIBLE
                            activity.rateOtherAnswersTitle.visibility =
                                View.VISIBLE
                            activity.moreUnratedAnswersRecyclerView.visibility =
                                View.VISIBLE

                            // Example: three unrated answers with ids 5, 8 and 9 give "number of
                            // answers" = "3" and "questionIds" = "[5, 8, 9]", which is ArrayList's
                            // toString format.
                            val requestMap: MutableMap<String, String> = HashMap()
                            requestMap["number of answers"] =
                                activity.ratingViewModel.unratedAnswers.size.toString()
                            // Collect the ids of all unrated questions
                            val questionIds = ArrayList<Long>()
                            val unratedAnswers = activity.ratingViewModel.unratedAnswers
                            for (i in 0 until unratedAnswers.size) {
                                questionIds.add(unratedAnswers[i].id)
                            }
                            requestMap["questionIds"] = questionIds.toString()
                            val analyticsManager: AnalyticsManager =
                                MyApplication.analyticsManager!!
                            analyticsManager.logEvent(
                                "Previous answers rating module triggered",
                                requestMap
                            )
                            // Only this path with answers resets the refresh status; the
                            // empty-list path leaves it as COMPLETE.
                            activity.ratingViewModel.unratedQuestionsLiveData
                                .setValue(activity.ratingViewModel.REFRESH_UNRATED_ANSWERS_LOADING_STARTED)
                        } else {
                            // No unrated answers, so show the done button instead of the list
                            activity.hideMoreUnratedAnswers()
                            activity.doneButtonLayout.visibility = View.VISIBLE
                        }
                    }
                    activity.ratingViewModel.REFRESH_UNRATED_ANSWERS_LOADING_ERROR -> {
                        // An error treats the list as empty: it hides the spinner and the list,
                        // shows the done button and resets the status.
                        activity.progressBar.visibility = View.GONE
                        activity.hideMoreUnratedAnswers()
                        activity.doneButtonLayout.visibility = View.VISIBLE
                        activity.ratingViewModel.unratedQuestionsLiveData
                            .setValue(activity.ratingViewModel.REFRESH_UNRATED_ANSWERS_LOADING_STARTED)
                    }
                }
                return Unit
            }
            3 -> {
                val result: Int? = p1 as Int?
                when (result) {
                    // Only STATE_SUCCESS changes the content; any other status still reaches the
                    // sheet expansion below.
                    activity.stiViewModel.STATE_SUCCESS -> {
                        // The question recorded as seen is the one mode 1 stored in questionId.
                        // The main rating view is then swapped for the thank-you layout.
                        UserPrefs.getInstance().addSeenQuestionId(activity.questionId)
                        activity.ratingViewModel.getLatestThreeUnratedAnswers(true)
                        activity.thankYouForFeedbackSubText.text =
                            activity.getString(R.string.afbp_comment_description)
                        activity.thankYouForPositiveFeedbackLayout.visibility =
                            View.VISIBLE
                        activity.mainRatingView.visibility = View.GONE
                    }
                }
                // Runs for every status, so the sheet is expanded even when the submission did not
                // succeed.
                activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                return Unit
            }
            else -> {
                p1 as LiveDataEvent<*>?
                // The badge follows the view model's pending event, consumed at most once
                val badgeEvent =
                    activity.cameraFirstViewModel.newNotificationsEvent.value as LiveDataEvent<*>?
                val showBadge: Boolean
                // Only content equal to true shows the badge. A missing event, an already handled
                // one, or any other content hides it.
                if (badgeEvent != null) {
                    val content: Any?
                    if (badgeEvent.hasBeenHandled) {
                        content = null
                    } else {
                        content = badgeEvent.getContentIfNotHandled()
                    }
                    showBadge = content == true
                } else {
                    showBadge = false
                }
                if (showBadge) {
                    activity.badgeDrawable.setVisible(true)
                } else {
                    activity.badgeDrawable.setVisible(false)
                }
                return Unit
            }

        }
    }
}
