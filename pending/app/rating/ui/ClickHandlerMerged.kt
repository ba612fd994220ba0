/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The constructor stores
 * an untyped target and an integer kind. onClick switches on kind, casts target to the type that
 * branch expects, and either forwards the click to it or runs a short UI sequence. The listener
 * keeps no state of its own beyond those two values, so one class can serve any number of views. A
 * wrong pairing of kind and target is only caught at click time, as a ClassCastException.
 * ContentViewHolder.bind creates one of these listeners with kind 0 and itself as the target.
 */
package app.rating.ui

import app.callbacks3.CardViewHolder
import adapters.ClickCallback
import adapters.ExpandableViewHolder
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.a0_2
import androidx.fragment.app.a_2
import androidx.lifecycle.LiveData
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Fragments.AAQ.STI.QuestionAdditionalInfoFragment
import com.mitevel.mitevel.Fragments.Documents.DocumentActionInvoker
import com.mitevel.mitevel.Fragments.Documents.ImageViewerDialogFragment
import com.mitevel.mitevel.Fragments.Documents.RatingDialogFragment
import com.mitevel.mitevel.Fragments.Documents.ToggleAnimationListener
import com.mitevel.mitevel.Fragments.NotificationsFragment
import com.mitevel.mitevel.Fragments.PrivacyPolicyDialogFragment
import com.mitevel.mitevel.ViewModels.HelpfulState
import com.mitevel.mitevel.ViewModels.RatingViewModel
import com.google.android.gms.internal.measurement.e1_2
import com.joanzapata.iconify.widget.IconTextView
import app.receivers.WebDialog
import helpers.ViewUtils
import onboarding.DocumentOnboardingDialog
import prefs.UserPrefs
import tabs.QaTabBinding

/**
 * Neither target nor kind is checked at construction, so a bad pair stays hidden until the first
 * click.
 */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 0 to 16 have their own branches. Any other value, including a negative one,
        // reaches else and needs a DocumentActionInvoker target.
        when (kind) {
            0 -> {
                val holder = target as ContentViewHolder
                val fragment = holder.listener
                // messages[0] throws IndexOutOfBoundsException on an empty list. Only the head
                // item is examined, so the intro item is removed only while it sits at position 0.
                val firstItem = fragment.messages[0]
                // Id 1 marks the intro item. After it is removed, a second click finds a different
                // head item and does nothing.
                if (firstItem.itemId == 1L) {
                    fragment.messages.remove(firstItem)
                    // The item is removed from the list before notifyItemRemoved(0), so the
                    // adapter's count already matches the data when RecyclerView asks for it.
                    fragment.adapter.notifyItemRemoved(0)
                    a0_2.q(
                        UserPrefs.getInstance().preferences,
                        "shouldShowIntroSTICell",
                        false
                    )
                }

            }

            1 -> {
                val holder = target as CardViewHolder
                val activity = (holder.controller).getActivity()
                // Only a StudentTutorInteractionActivity host takes this branch. For any other
                // activity, or null, the click does nothing.
                if (activity is StudentTutorInteractionActivity) {
                    val stiActivity = (holder.controller).getActivity() as StudentTutorInteractionActivity
                    // Both ids are force-unwrapped, so a null questionId or threadId throws
                    // NullPointerException before aVar is even created.
                    val questionId =
                        (holder.controller).viewModel.questionId!!
                    val threadId =
                        (holder.controller).viewModel.threadId!!
                    val supportFragmentManager = stiActivity.getSupportFragmentManager()
                    val aVar = a_2(supportFragmentManager)
                    // The four resource ids are stored on aVar before f is called. c and then e
                    // are called last, in that order.
                    aVar.b = 2130772025
                    aVar.c = 2130772023
                    aVar.d = 2130772029
                    aVar.e = 2130772027
                    val instance = QuestionAdditionalInfoFragment()
                    val bundle = Bundle()
                    // The keys questionId and qaThreadId carry the two ids into the new fragment.
                    // setArguments runs before the instance is handed to f.
                    bundle.putLong("questionId", questionId)
                    bundle.putLong("qaThreadId", threadId)
                    instance.setArguments(bundle)
                    aVar.f(
                        2131362456,
                        instance,
                        "IncludeAdditionalInfoFragment",
                        2
                    )
                    // This is the same tag string that was passed as the third argument to f.
                    aVar.c("IncludeAdditionalInfoFragment")
                    aVar.e(false)
                }

            }

            2 -> {
                val holder = target as ExpandableViewHolder

                val contentVm = holder.content

                // Flip the boolean
                contentVm.expanded = !contentVm.expanded

                // adapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is not bound,
                // and it is passed on to refreshItem unchanged. It is read after the flag is
                // flipped, so the refresh sees the new state.
                val pos = holder.adapterPosition

                holder.listener.refreshItem(pos)

            }

            3 -> {
                (target as ClickCallback).invoke()

            }

            4 -> {
                ((target as e1_2).d as Function0<*>).invoke()

            }

            5 -> {
                // The factory is passed as the first argument, together with the clicked view,
                // which may be null.
                DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, v)

            }

            6 -> {
                val dialog = target as DocumentOnboardingDialog

                (dialog).m(false, false)

            }

            7 -> {
                DefaultInAppMessageViewWrapper.e(target as DefaultInAppMessageViewWrapper, v)

            }

            8 -> {
                InAppMessageModalView.d(target as InAppMessageModalView, v)

            }

            9 -> {
                // v!! throws NullPointerException if onClick receives null. No other branch needs
                // the view.
                val view = v!!
                val scrollQaTab = (target as QaTabBinding).scrollQaTab
                ViewUtils.showMessage(view, scrollQaTab, 2131951693)

            }

            10 -> {
                val dialog =
                    target as QuestionAdditionalInfoFragment
                dialog.onButtonClick()

            }

            11 -> {
                val dialog = target as ImageViewerDialogFragment
                dialog.m(false, false)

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
                (binding.reasonIcon as IconTextView).visibility = View.GONE

                val titleBinding = dialog.binding!!
                // The title follows the current LiveData value. A HelpfulState selects one string;
                // any other state, including null before the first value, selects the other.
                val uiState = dialog.viewModel.uiState as LiveData<RatingViewModel.RatingUIState>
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
                    val state = viewModel.uiState as LiveData<RatingViewModel.RatingUIState>
                    val isHelpful = state.value is HelpfulState
                    // The list is chosen by the same HelpfulState test as the title. A null
                    // reasons object gives an empty list, so indexOfFirst returns -1 and no
                    // checkbox is touched.
                    val reasons = if (isHelpful) {
                        viewModel.reasons?.helpfulReasons ?: emptyList()
                    } else {
                        viewModel.reasons?.unhelpfulReasons ?: emptyList()
                    }
                    val index = reasons.indexOfFirst { it.selected }
                    if (index >= 0) {
                        // Reason index i is read as child 2i of reasonsContainer. For example, the
                        // third reason (index 2) unchecks child 4.
                        val childAt = (reasonBinding.reasonsContainer as LinearLayoutCompat).getChildAt(index * 2)
                        (childAt as CheckBox).isChecked = false
                    }

                    val selectionViewModel = dialog.viewModel
                    // Only the first selected entry is removed. The same list object, now changed
                    // in place, is then passed to selectedReasonsData.j.
                    val reason = selectionViewModel.selectedReasons.firstOrNull { it.selected }
                    if (reason != null) {
                        val selectedReasons = selectionViewModel.selectedReasons
                        selectedReasons.remove(reason)
                        selectionViewModel.selectedReasonsData.j(selectedReasons)
                    }
                }

                // The animation starts only after the keyboard, title and reason changes above.
                // Its listener is attached before startAnimation so that it receives the start
                // callback.
                val animation = AnimationUtils.loadAnimation(dialog.requireContext(), 2130772030)
                animation.setAnimationListener(ToggleAnimationListener(dialog, 2))
                val panelBinding = dialog.binding!!
                (panelBinding.reasonLayout as LinearLayoutCompat).startAnimation(animation)

            }

            13 -> {
                val fragment = target as NotificationsFragment
                val loginIntent = Intent(fragment.getActivity(), LoginSignUpActivity::class.java)
                fragment.loginLauncher.a(loginIntent)

            }

            14 -> {
                val dialog = target as PrivacyPolicyDialogFragment
                // The flag is set before close(), so it already reads true while the close runs.
                dialog.primaryActionClicked = true
                dialog.close()

            }

            15 -> {
                val fragment = target as com.facebook.login.k_2
                fragment.u()

            }

            16 -> {
                val dialog = target as WebDialog
                dialog.cancel()

            }

            else -> {
                (target as DocumentActionInvoker).invoke()
            }

        }
    }
}
