/*
 * Runs for as long as the view model's submit-state flow emits, turning each state into writes on
 * MutableState holders owned by the caller and into activity launches through the caller's
 * launchers. In-progress states show the loading view with the submission label. Login, payment,
 * upgrade and SMS states clear the loading view and toast, then start the matching activity.
 * Success and privacy-quiz states raise their flags. Error states copy one of the caller-supplied
 * strings into the error text and show the toast.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel.QuestionSubmitState

// Collects submit states from the view model and maps them onto the screen's loading, error and navigation state.
suspend fun collectQuestionSubmitState(
    loadingViewText: MutableState<String>,
    submissionText: String,
    showLoadingView: MutableState<Boolean>,
    showErrorToast: MutableState<Boolean>,
    onboardingLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    tutorQuestionViewModel: TutorQuestionViewModel,
    subscriptionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    showSubmitSuccessScreen: MutableState<Boolean>,
    showPrivacyPolicyQuizDialog: MutableState<Boolean>,
    errorText: MutableState<String>,
    imageError: String,
    depositError: String,
    submitError: String,
    creditCardLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    smsVerificationLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // collect suspends here for each emission and returns only when the flow completes or the
    // calling coroutine is cancelled.
    tutorQuestionViewModel.questionSubmitState.collect{
        when (it) {
            QuestionSubmitState.ImageUploadInProgress,
            QuestionSubmitState.SubmitQuestionInProgress-> {
                // Both in-progress states share this label, so image upload and question
                // submission look the same on screen.
                loadingViewText.value = submissionText
                showLoadingView.value = true
            }
            QuestionSubmitState.NeedToLoginState -> {
                showLoadingView.value = false
                showErrorToast.value = false
                startOnboardingActivity(onboardingLauncher, context)
            }
            QuestionSubmitState.NeedToPayAlaCarte -> {
                showLoadingView.value = false
                showErrorToast.value = false
               // The card activity needs the latest question's tag; when it is null, only the
               // loading view and toast are cleared and nothing is launched.
               val questionId = tutorQuestionViewModel.latestAskedTutorQuestionData?.tag
                questionId?.let {
                    startCreditCardActivity(creditCardLauncher, context, it)
                }
            }
            QuestionSubmitState.NeedToUpgradeToPremier -> {
                showLoadingView.value = false
                showErrorToast.value = false
                startSubscriptionActivity(subscriptionLauncher, context, true)
            }
            QuestionSubmitState.NeedToVerifyWithSMS -> {
                showLoadingView.value = false
                showErrorToast.value = false
                // Same rule as the payment case: without a tag, no SMS verification is started.
                val questionId = tutorQuestionViewModel.latestAskedTutorQuestionData?.tag
                questionId?.let {
                    startSMSVerificationFlow(smsVerificationLauncher, context, it)
                }
            }
            QuestionSubmitState.QuestionSubmitSuccess -> {
                showLoadingView.value = false
                showErrorToast.value = false
                showSubmitSuccessScreen.value = true
            }
            QuestionSubmitState.ShowPrivacyQuizDialogState -> {
                showLoadingView.value = false
                showErrorToast.value = false
                showPrivacyPolicyQuizDialog.value = true
            }
            // Initial clears only the loading view and toast; errorText, the success flag and the
            // quiz flag keep their last values.
            QuestionSubmitState.Initial -> {
                showErrorToast.value = false
                showLoadingView.value = false
            }
            is QuestionSubmitState.ImageUploadError -> {
                // errorText is written before the toast flag, so the toast reads the new message
                // rather than the previous one.
                errorText.value = imageError
                showLoadingView.value = false
                showErrorToast.value = true
            }
            QuestionSubmitState.QuestionPaymentError -> {
                errorText.value = depositError
                showLoadingView.value = false
                showErrorToast.value = true
            }
            // Any data carried by these error states is ignored; the toast always shows the fixed
            // submitError string.
            QuestionSubmitState.GetQuestionWorkflowErrorState,
            is QuestionSubmitState.QuestionSubmitError,
            is QuestionSubmitState.StartQuestionWorkflowErrorState-> {
                errorText.value = submitError
                showLoadingView.value = false
                showErrorToast.value = true
            }
            else -> Unit
        }
    }
}
