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
 * Branches R8 merged into [ClickHandler] that the app's callers never select, moved here unchanged:
 * a second copy, listed in tools/second-copies.txt and the README. Library code (Braze in-app
 * message views in 5, 7 and 8, Facebook's login fragment and WebDialog in 15 and 16, a measurement
 * holder in 4) and kind 6, a document onboarding dialog of another app version that no file holds.
 *
 * One listener class serves many click targets. Kind picks the branch, and target must be the type
 * that branch casts it to, or the cast throws ClassCastException.
 */
class ClickHandlerMerged(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Only kinds 5, 7, 8 and 9 pass the clicked view on, and kind 9 requires it to be non-null.
     */
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                ((target as e1_2).d as Function0<*>).invoke()

            }

            5 -> {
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

            15 -> {
                val fragment = target as com.facebook.login.k_2
                fragment.u()

            }

            16 -> {
                val dialog = target as WebDialog
                dialog.cancel()

            }

        }
    }
}
