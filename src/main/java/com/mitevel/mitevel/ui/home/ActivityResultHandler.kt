package com.mitevel.mitevel.ui.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel

/**
 * Handles results from the verification screens. `mode` must match the one used to launch the
 * screen: 0 for phone, otherwise payment.
 */
internal class ActivityResultHandler(
    private val homeState: TutorQuestionViewModel,
    private val errorFlag: MutableState<Boolean>,
    // 0: result of phone verification; otherwise: result of adding a payment method
    private val mode: Int,
) : (ActivityResult) -> Unit {

    override fun invoke(activityResult: ActivityResult) {
        when (mode) {
            0 -> {
                // Any code other than RESULT_OK, including a cancel, sets the error flag.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val homeViewModel = homeState
                    val request = homeViewModel.latestAskedTutorQuestionData
                    // With a pending request, the submission starts again. Without one, the
                    // model reports an unknown error.
                    if (request != null) {
                        homeViewModel.initiateQuestionSubmit(request)
                    } else {
                        homeViewModel.unknownErrorEncountered()
                    }
                } else {
                    errorFlag.value = true
                }
            }

            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The return value is unused; the call just runs before the session is read.
                    AppSession.getInstance()
                    val userSession = AppSession.getUserSession()
                    // A successful payment result still sets the error flag if the user is not
                    // logged in.
                    if (userSession.isLoggedIn()) {
                        val questionViewModel = homeState
                        val questionId = questionViewModel.latestAskedTutorQuestionData?.tag
                        // A missing request or tag is reported as an unknown error instead of a
                        // balance check.
                        if (questionId != null) {
                            questionViewModel.processQuestionPayment(questionId)
                        } else {
                            questionViewModel.unknownErrorEncountered()
                        }
                    } else {
                        errorFlag.value = true
                    }
                } else {
                    errorFlag.value = true
                }
            }
        }
    }
}
