/*
 * Reacts to status codes from the rating dialog's view model for two submissions, clarification
 * and feedback, each with its own progress dialog. Loading shows that dialog. Success hides it,
 * resets the status and closes the rating dialog. An error hides it, shows a short toast and
 * resets the status, so the rating dialog stays open.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.widget.Toast
import androidx.lifecycle.Observer

class SubmitDialogObserver(private val fragment: RatingDialogFragment) : Observer<Int?> {
	/**
	 * The code is checked against the view model's status fields in order, and the first match
	 * wins; null or any other code does nothing.
	 */
	override fun onChanged(it: Int?) {
		when (it) {
			fragment.viewModel.loadingStatus -> {
				fragment.submitClarificationDialog.show()
			}
			fragment.viewModel.successStatus -> {
				fragment.submitClarificationDialog.dismiss()
				// The status goes back to 0 after success or error; only success also dismisses the sheet.
				fragment.viewModel.clarificationStatus.value = 0
				fragment.dismiss()
			}
			fragment.viewModel.errorStatus -> {
				fragment.submitClarificationDialog.dismiss()
				Toast.makeText(
					fragment.requireContext(),
					fragment.getString(2131952927),
					Toast.LENGTH_SHORT
				).show()
				fragment.viewModel.clarificationStatus.value = 0
			}
		}
	}
}

class SubmitFeedbackDialogObserver(private val fragment: RatingDialogFragment) : Observer<Int?> {
	/**
	 * Follows the clarification observer's flow, but uses the feedback status, the feedback dialog
	 * and its own error text.
	 */
	override fun onChanged(it: Int?) {
		when (it) {
			fragment.viewModel.loadingStatus -> {
				fragment.submitFeedbackDialog.show()
			}
			fragment.viewModel.successStatus -> {
				fragment.submitFeedbackDialog.dismiss()
				fragment.viewModel.feedbackStatus.value = 0
				fragment.dismiss()
			}
			fragment.viewModel.errorStatus -> {
				fragment.submitFeedbackDialog.dismiss()
				Toast.makeText(
					fragment.requireContext(),
					fragment.getString(2131952926),
					Toast.LENGTH_SHORT
				).show()
				fragment.viewModel.feedbackStatus.value = 0
			}
		}
	}
}
