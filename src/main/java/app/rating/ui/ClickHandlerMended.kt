/*
 * Dispatches clicks from list cells, tabs and dialogs through a single listener that branches on
 * an integer. Most branches forward to one method on the target. Kind 1 opens a fragment
 * transaction that carries two ids from the holder's view model. Kind 12 resets the rating dialog
 * in order: keyboard, title, reason checkbox and list, then an animation. Branches do not share
 * data with each other; each one reads fresh from its target's view model or binding on every
 * click.
 */
@file:JvmName("ClickHandlerKt")
package app.rating.ui

import com.mitevel.mitevel.ViewClass.STI.QuestionCellView
import app.callbacks3.CardViewHolder
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import androidx.activity.result.ActivityResultLauncher
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment
import com.mitevel.mitevel.Fragments.Documents.DocumentActionInvoker
import com.mitevel.mitevel.Fragments.Documents.ImageViewerDialogFragment
import com.mitevel.mitevel.Fragments.Documents.RatingDialogFragment
import com.mitevel.mitevel.Fragments.Documents.ToggleAnimationListener
import com.mitevel.mitevel.NotificationsFragment
import com.mitevel.mitevel.Fragments.PrivacyPolicyDialogFragment
import com.mitevel.mitevel.ViewModels.HelpfulState
import com.mitevel.mitevel.Models.RatingReasonsObject
import com.mitevel.mitevel.ViewClass.SystemOrTutorMessageCell
import com.joanzapata.iconify.widget.IconTextView
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.showTooltipMessage
import com.mitevel.mitevel.databinding.FragmentQaTabBinding

/**
 * One listener class serves many click targets. Kind picks the branch, and target must be the type
 * that branch casts it to, or the cast throws ClassCastException. The branches R8 merged in from
 * library code wait in ClickHandlerMerged.kt.
 */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Only kind 9 uses the clicked view, and it requires it to be non-null.
     */
    override fun onClick(v: View?) {
        // Kinds 4 to 8, 15, 16 and any value outside 0 to 16 have no branch here. They fall to
        // else, which needs a DocumentActionInvoker target.
        when (kind) {
            0 -> {
                val holder = target as SystemOrTutorMessageCell
                // The fragment dismisses the intro item (id 1) and stores the preference as false.
                holder.listener.clearIconClicked()

            }

            1 -> {
                val holder = target as CardViewHolder
                val activity = (holder.controller).getActivity()
                // Only a StudentTutorInteractionActivity host takes this branch. For any other
                // activity, or null, the click does nothing.
                if (activity is StudentTutorInteractionActivity) {
                    val stiActivity = (holder.controller).getActivity() as StudentTutorInteractionActivity
                    // Both ids are force-unwrapped, so a null questionId or questionThreadId
                    // throws NullPointerException before any transaction begins.
                    val questionId =
                        (holder.controller).qaInfoViewModel.questionId!!
                    val threadId =
                        (holder.controller).qaInfoViewModel.questionThreadId!!
                    val supportFragmentManager = stiActivity.getSupportFragmentManager()
                    // The four animations are set before the fragment is added with replace.
                    val aVar = supportFragmentManager.beginTransaction()
                    // The arguments are enter, exit, popEnter and popExit, so the last two ids
                    // play when the back stack is popped.
                    aVar.setCustomAnimations(2130772025, 2130772023, 2130772029, 2130772027)
                    val instance = IncludeAdditionalInfoFragment()
                    val bundle = Bundle()
                    bundle.putLong("questionId", questionId)
                    bundle.putLong("qaThreadId", threadId)
                    instance.setArguments(bundle)
                    // The same tag is passed to replace and to addToBackStack, so both calls refer to one
                    // fragment.
                    aVar.replace(
                        2131362456,
                        instance,
                        "IncludeAdditionalInfoFragment"
                    )
                    // Adding to the back stack lets back navigation undo the replace and bring
                    // back the previous fragment.
                    aVar.addToBackStack("IncludeAdditionalInfoFragment")
                    // commit() schedules the transaction rather than running it at once. It throws
                    // IllegalStateException if called after the activity has saved its state.
                    aVar.commit()
                }

            }

            2 -> {
                val holder = target as QuestionCellView

                val contentVm = holder.content

                // Flip the boolean
                contentVm.isExpanded = !contentVm.expandedStatus

                // The position is read after the flag is flipped, so cellClicked redraws with the
                // new state. It is -1 (NO_POSITION) when the holder is not bound.
                val pos = holder.adapterPosition

                holder.listener.cellClicked(pos)

            }

            3 -> {
                (target as Function0<*>).invoke()

            }

            9 -> {
                // v!! throws NullPointerException if onClick receives null.
                val view = v!!
                val scrollQaTab = (target as FragmentQaTabBinding).scrollQaTab
                // The tooltip is shown from the clicked view and uses a string resource, the round
                // close drawable and the tab's scroll view.
                view.showTooltipMessage(2131951693, R.drawable.ic_round_close, scrollQaTab)

            }

            10 -> {
                val dialog =
                    target as IncludeAdditionalInfoFragment
                dialog.showCameraOptions()

            }

            11 -> {
                val dialog = target as ImageViewerDialogFragment
                dialog.dismiss()

            }

            12 -> {
                val dialog = target as RatingDialogFragment
                // binding!! throws when the dialog's binding is null, so this branch must only run
                // while the dialog's views exist.
                val binding = dialog.binding!!
                val etReason = binding.etReason as AppCompatEditText
                // Hide the soft keyboard opened for the reason text
                val systemService = dialog.requireActivity().getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(etReason.windowToken, 0)
                (binding.backArrowIcon as IconTextView).visibility = View.GONE

                val titleBinding = dialog.binding!!
                // ratingSubmitted is read as LiveData<*>. Any value that is not a HelpfulState,
                // including null, selects the second title.
                val uiState = dialog.viewModel.ratingSubmitted as LiveData<*>
                val title = if (uiState.value is HelpfulState) {
                    dialog.getString(2131953000)
                } else {
                    dialog.getString(2131952802)
                }
                (titleBinding.tvTitle as AppCompatTextView).text = title

                val reasonBinding = dialog.binding!!
                val text = (reasonBinding.etReason as AppCompatEditText).text
                // Without a written reason the selected reason is unchecked and dropped
                if (text.isNullOrEmpty()) {
                    val viewModel = dialog.viewModel
                    val state = viewModel.ratingSubmitted as LiveData<*>
                    // requiresCommentIndex picks the checkbox to clear. Index i maps to child 2i
                    // of llReasons, so index 3 clears child 6.
                    val index = viewModel.requiresCommentIndex
                    val childAt = (reasonBinding.llReasons as LinearLayoutCompat).getChildAt(index * 2)
                    (childAt as CheckBox).isChecked = false

                    val selectionViewModel = dialog.viewModel
                    // Only the first reason that requires a comment is removed. The same list
                    // object is then set on selectedReasonsLiveData, which must happen on the main
                    // thread, where click callbacks run.
                    val reason = selectionViewModel.ratingReasonList.firstOrNull { it.requiresComment }
                    if (reason != null) {
                        val selectedReasons = selectionViewModel.ratingReasonList
                        selectedReasons.remove(reason)
                        selectionViewModel.selectedReasonsLiveData.value = selectedReasons
                    }
                }

                // The animation starts on groupComments only after the state changes above, and
                // ToggleAnimationListener is attached before it starts.
                val animation = AnimationUtils.loadAnimation(dialog.requireContext(), 2130772030)
                animation.setAnimationListener(ToggleAnimationListener(dialog, 2))
                val panelBinding = dialog.binding!!
                (panelBinding.groupComments as LinearLayoutCompat).startAnimation(animation)

            }

            13 -> {
                val fragment = target as NotificationsFragment
                // The intent is delivered through the launcher stored in loginActivityResult, so
                // the result comes back to the callback registered for that launcher.
                val loginIntent = Intent(fragment.getActivity(), LoginSignUpActivity::class.java)
                (fragment.loginActivityResult as ActivityResultLauncher<Intent>).launch(loginIntent)

            }

            14 -> {
                val dialog = target as PrivacyPolicyDialogFragment
                // The flag is set before dismiss(), so it already reads true while the dismissal
                // runs.
                dialog.primaryActionClicked = true
                dialog.dismiss()

            }

            else -> {
                (target as DocumentActionInvoker).invoke()
            }

        }
    }
}
