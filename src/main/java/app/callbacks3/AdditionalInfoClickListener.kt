/*
 * Handles clicks from the additional-info view, with the action fixed by actionType at
 * construction: 1 hides the binding's root view, 0 sends the typed text as a clarifying question,
 * and any other value cancels the review on the RatingDialogFragment held as the binding's
 * listener. Sending reads the answer thread and question ids from that fragment and launches
 * ClarifyQuestionSuspendLambda in the view model's scope under ViewModelExceptionHandler.
 */
package app.callbacks3

import android.view.View
import androidx.lifecycle.viewModelScope
import feedback.AdditionalInfoBinding
import com.mitevel.mitevel.Fragments.AAQ.STI.RatingDialogFragment
import com.mitevel.mitevel.Utils.Views.MultiLineEditText
import com.mitevel.mitevel.ViewModels.STI.ClarifyQuestionSuspendLambda
import com.mitevel.mitevel.ViewModels.STI.ViewModelExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdditionalInfoClickListener(val binding: AdditionalInfoBinding, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Only hides the view; nothing is cancelled or sent.
            ACTION_CLOSE_DIALOG -> (binding.root as View).visibility = View.GONE
            ACTION_SUBMIT_CLARIFYING_QUESTION -> {
                val dialog = binding.listener as RatingDialogFragment
                val clarifyingQuestion: String =
                    (binding.editText as MultiLineEditText).getEditableText().toString()
                val viewModel = dialog.viewModel
                val answerThreadId = dialog.answerThreadId
                val questionId = dialog.questionId
                val lastMessageId = viewModel.lastQuestionId
                // -1 falls back to the question id; any other value, null included, is passed on
                val lastId: Long? = if (lastMessageId == null || lastMessageId != -1L) {
                    viewModel.lastQuestionId
                } else {
                    questionId
                }
                // The launch is tied to viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(
                    ViewModelExceptionHandler(viewModel, 0),
                    block = ClarifyQuestionSuspendLambda(viewModel, lastId, answerThreadId, clarifyingQuestion, questionId) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> (binding.listener as RatingDialogFragment).cancelReview()
        }
    }

    companion object {
        private const val ACTION_SUBMIT_CLARIFYING_QUESTION: Int = 0
        private const val ACTION_CLOSE_DIALOG: Int = 1
    }
}
