/*
 * Serves clicks for an answer group, a subscription action and rating-reason checkboxes through
 * one listener. A group click toggles a list and its title. A reason click keeps the view model's
 * reason list and its LiveData in step. For a checked reason that needs a comment, it clears the
 * text field, shows the reason and the back arrow, animates the reason layout away, and attaches a
 * fresh text watcher and back-arrow listener.
 */
package app.ui.listeners

import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import com.mitevel.mitevel.Models.RatingReasonsObject
import app.callbacks3.TextChangeWatcher
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.databinding.FragmentQaTabBinding
import com.mitevel.mitevel.Fragments.Documents.DocumentActionHandler
import com.mitevel.mitevel.Fragments.Documents.RatingDialogFragment
import com.mitevel.mitevel.Fragments.Documents.ToggleAnimationListener
import com.mitevel.mitevel.ViewModels.PurchaseSubscriptionState

/**
 * One listener serves three clicks. The action value decides the branch and what source,
 * target and extra must be. A mismatched type throws ClassCastException when clicked, not when
 * constructed.
 */
class ClickHandler(
    val source: Any,
    val target: Any,
    val extra: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            2 -> {
                val binding = source as FragmentQaTabBinding
                // Each click toggles the list. The subtitle takes one of two strings, formatted
                // with the size of extra.
                if (binding.rvOtherAnswers.visibility == View.GONE) {
                    binding.rvOtherAnswers.visibility = View.VISIBLE
                    binding.tvGroupTitle.text = (target as Fragment)
                        .getString(2131952629, (extra as ArrayList<*>).size)
                } else {
                    binding.rvOtherAnswers.visibility = View.GONE
                    binding.tvGroupTitle.text = (target as Fragment)
                        .getString(2131952630, (extra as ArrayList<*>).size)
                }
            }
            3 -> {
                val state = source as PurchaseSubscriptionState
                // In dunning only target runs; otherwise only extra runs.
                if (state.isSubInDunningState) {
                    (target as DocumentActionHandler).invoke()
                } else {
                    (extra as DocumentActionHandler).invoke()
                }
            }
            else -> {
                // Every action other than 2 and 3 lands here, so this branch expects a CheckBox, a
                // RatingDialogFragment and a rating reason.
                val checkedState = (source as CheckBox).isChecked
                val reason = extra as RatingReasonsObject.ReasonObject
                val fragment = target as RatingDialogFragment
                val vm = fragment.viewModel

                if (checkedState) {
                    vm.ratingReasonList.add(reason)
                    // The same list object is set again after each add or remove. LiveData
                    // setValue dispatches on every call, so observers see each change even though
                    // the reference stays the same.
                    vm.selectedReasonsLiveData.value = vm.ratingReasonList
                } else {
                    vm.ratingReasonList.remove(reason)
                    vm.selectedReasonsLiveData.value = vm.ratingReasonList
                }

                // isChecked is read again here, so unchecking a reason never opens the comment
                // step.
                if (reason.requiresComment && (source as CheckBox).isChecked) {
                    val binding = fragment.binding!!
                    binding.etReason.text?.clear()
                    binding.tvTitle.text = reason.reason
                    binding.backArrowIcon.visibility = View.VISIBLE

                    val anim = AnimationUtils.loadAnimation(fragment.requireContext(), 2130772026)
                    anim.setAnimationListener(ToggleAnimationListener(fragment, 3))

                    fragment.binding!!.llReasons.startAnimation(anim)
                    binding.llReasons.visibility = View.GONE

                    (binding.etReason.tag as? TextWatcher)?.let { binding.etReason.removeTextChangedListener(it) }
                    // The previous watcher is found through the tag and removed, so repeated
                    // checks replace it rather than stacking watchers on etReason.
                    val watcher = TextChangeWatcher(binding, 6)
                    binding.etReason.addTextChangedListener(watcher)
                    binding.etReason.tag = watcher

                    // setOnClickListener replaces any earlier listener, so the back arrow holds
                    // only the newest one.
                    binding.backArrowIcon.setOnClickListener(
                        app.rating.ui.ClickHandler(fragment, 12)
                    )
                }
            }
        }
    }
}
