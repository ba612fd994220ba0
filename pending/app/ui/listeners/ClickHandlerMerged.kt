/*
 * Routes clicks from several screens through one View.OnClickListener. The action code picks a
 * branch and fixes what source, target and extra must hold. Codes 0 and 1 pass the three values
 * and the clicked view to BaseContentCardView.a and DefaultInAppMessageViewWrapper.a. Code 2
 * toggles a list and its subtitle, and code 3 runs one of two handlers depending on subscription
 * state. Any other code updates the rating reasons held in a view model and may open a comment
 * step. Casts run only on click, so a wrong pairing fails then with ClassCastException.
 */
package app.ui.listeners

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import app.model2.RatingReason
import app.callbacks3.TextChangeWatcher
import app.ui.binding.ScreenBinding
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.QALandingFragment
import com.mitevel.mitevel.Fragments.Documents.DocumentActionHandler
import com.mitevel.mitevel.Fragments.Documents.RatingDialogFragment
import com.mitevel.mitevel.Fragments.Documents.ToggleAnimationListener
import com.mitevel.mitevel.ViewModels.PurchaseSubscriptionState

class ClickHandler(
    val source: Any,
    val target: Any,
    val extra: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                BaseContentCardView.a(
                    source as BaseContentCardView,
                    target as Card,
                    extra as UriAction,
                    view
                )
            }
            1 -> {
                DefaultInAppMessageViewWrapper.a(
                    source as DefaultInAppMessageViewWrapper,
                    target as MessageButton,
                    extra as IInAppMessageImmersive,
                    view
                )
            }
            2 -> {
                val binding = source as ScreenBinding
                // 8 is View.GONE and 0 is View.VISIBLE, so only a GONE list is shown. Any other
                // state, INVISIBLE included, takes the else branch and is hidden. The subtitle is
                // formatted with the size of extra, so a three-item list passes 3.
                if (binding.listView.visibility == 8) {
                    binding.listView.visibility = 0
                    binding.subtitleView.text = (target as QALandingFragment)
                        .getString(2131952629, (extra as ArrayList<*>).size)
                } else {
                    binding.listView.visibility = 8
                    binding.subtitleView.text = (target as QALandingFragment)
                        .getString(2131952630, (extra as ArrayList<*>).size)
                }
            }
            3 -> {
                val state = source as PurchaseSubscriptionState
                // A subscription in dunning runs only the target handler; otherwise only extra
                // runs.
                if (state.isSubInDunningState) {
                    (target as DocumentActionHandler).invoke()
                } else {
                    (extra as DocumentActionHandler).invoke()
                }
            }
            else -> {
                val checkedState = (source as CheckBox).isChecked
                val reason = extra as RatingReason
                val fragment = target as RatingDialogFragment
                val vm = fragment.getViewModel()

                // The checkbox state decides whether the reason joins or leaves the list. Either
                // way the whole list is then passed on.
                if (checkedState) {
                    vm.ratingReasonList.add(reason)
                    vm.ratingDeleted.j(vm.ratingReasonList)
                } else {
                    vm.ratingReasonList.remove(reason)
                    vm.ratingDeleted.j(vm.ratingReasonList)
                }

                // The comment step opens only for a reason that needs a comment, and only on
                // checking the box, never on unchecking it.
                if (reason.requiresComment && (source as CheckBox).isChecked) {
                    val binding = fragment.binding!!
                    binding.etReason.text?.clear()
                    binding.tvReason.text = reason.label
                    binding.iconView.visibility = 0

                    val anim = AnimationUtils.loadAnimation(fragment.requireContext(), 2130772026)
                    anim.setAnimationListener(ToggleAnimationListener(fragment, 3))

                    fragment.binding!!.reasonLayout.startAnimation(anim)
                    binding.reasonLayout.visibility = 8

                    (binding.etReason.tag as? TextChangeWatcher)?.let {
                        binding.etReason.removeTextChangedListener(it)
                    }
                    // The watcher is stored in the field's tag so that the next pass can remove it
                    // first. Without that removal, each checked reason would add one more watcher
                    // to etReason.
                    val watcher = TextChangeWatcher(binding, 6)
                    binding.etReason.addTextChangedListener(watcher)
                    binding.etReason.tag = watcher

                    // setOnClickListener replaces any earlier listener, so the icon keeps only the
                    // newest one.
                    binding.iconView.setOnClickListener(
                        app.rating.ui.ClickHandler(fragment, 12)
                    )
                }
            }
        }
    }
}
