/*
 * Performs one step of the tutor-sending flow when a dialog handler runs it on the main thread.
 * The deposit branch reads the document id, occurrence id and question type from the host
 * question's data. It then marks the view model as loading that occurrence and calls
 * documentDeposit in a coroutine on the view model's scope, so the call is tied to the view
 * model's lifetime rather than the dialog's.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.documentDeposit
import com.mitevel.mitevel.ViewModels.LoadingOccurrenceState
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel
import kotlinx.coroutines.launch

/**
 * Posted by PreparingToSendToTutorDialog. actionId 0 is the timeout path, 1 moves the display to step 1,
 * and any other value starts the deposit.
 */
class PreparingToSendToTutorTask(val fragment: PreparingToSendToTutorDialog, val actionId: Int) : Runnable {
   override fun run() {
      val action: Int = this.actionId
      if (action != 0) {
         if (action != 1) {
            val questionFragment: DocumentQuestionFragment? = this.fragment.hostFragment
            if (questionFragment != null) {
               val learningPanelViewModel: UnlockedDocViewModel =
                  questionFragment.learningPanelViewModel
               val documentIdOfDQ: Long? = questionFragment.question?.documentIdOfDQ
               val occurrenceId: Long? = questionFragment.question?.occurrenceId
               val questionTypeOrNull: String? = questionFragment.question?.questionType
               // A missing question type is sent as an empty string, while missing ids stop the
               // deposit.
               var questionType: String
               if (questionTypeOrNull != null) {
                  questionType = questionTypeOrNull
               } else {
                  questionType = ""
               }

               // Both ids are required; if either is null, no loading state is set and no deposit
               // starts.
               if (occurrenceId != null && documentIdOfDQ != null) {
                  // setValue must run on the main thread, which holds because the dialog posts
                  // this task to the main looper.
                  learningPanelViewModel.stateLiveData.setValue(LoadingOccurrenceState(occurrenceId))
                  learningPanelViewModel.viewModelScope.launch {
                     learningPanelViewModel.documentDeposit(documentIdOfDQ, occurrenceId, questionType)
                  }
               }
            }
         } else {
            // updateState(1) in turn queues actionId 2, which reaches the deposit branch.
            this.fragment.updateState(1)
         }
      } else {
         val target: PreparingToSendToTutorDialog = this.fragment
         // The content is restored right after, so the user is
         // not left on the step display.
         val toast: Toast = Toast.makeText(
            target.requireContext(),
            target.getString(2131952188),
            Toast.LENGTH_SHORT
         );
         toast.show();
         target.showContent();
      }
   }
}
