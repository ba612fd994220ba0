/*
 * Shows the account and settings screen and switches its rows between logged-in, logged-out,
 * premier and non-premier layouts according to the data in CurrentUser. onCreateView inflates the
 * binding, registers with EventBus, groups views into lists, then calls setUpUI and wires the
 * click listeners. setUpUI picks setUpLoggedInState or setUpLoggedOutState. It runs again after a
 * successful login result, and also when a SETTINGS_UPDATE_REQUIRED event arrives. Row taps send
 * Amplitude events, then open activities, dialogs or external pages.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import apptentive.com.android.feedback.Apptentive
import com.braze.Braze
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Settings.OtherOptionsActivity
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity
import com.mitevel.mitevel.Activities.Settings.TermsActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ReactNative.TextbookSolutionsDetailsActivity
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.CameraFirst.SearchViewModel
import com.mitevel.mitevel.databinding.FragmentUserSettingsBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

@AndroidEntryPoint
class UserSettingsFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so reading binding outside
     * that window throws.
     */
    private var _binding: FragmentUserSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Pixel value of 9 dp, computed once when the fragment is built, and used only as padding
     * around the default avatar in the logged-out state.
     */
    private val paddingInDp = ViewUtils.getPixelsFromDp(9)

    private val searchViewModel: SearchViewModel by activityViewModels()
    private val notificationsViewModel: NotificationsViewModel by activityViewModels()

    /**
     * Each list is rebuilt in onCreateView so it points at the current binding's views. The lists
     * overlap, for example divider1 and upgradeToPremier, so the order of the toggleViews calls
     * decides how those shared views end up.
     */
    private lateinit var premierViewsList: List<View>
    private lateinit var nonPremierViewsList: List<View>
    private lateinit var webPremierViewsList: List<View>
    private lateinit var loggedInViewsList: List<View>
    private lateinit var loggedOutViewsList: List<View>

    /**
     * After LoginSignUpActivity returns RESULT_OK, rebuilds the screen for the new user and
     * reloads notifications. Any other result leaves the logged-out layout unchanged.
     */
    private val loginActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            setUpUI()
            notificationsViewModel.refresh()
        }
    }

    /**
     * Reached only from the textbook row when logged out. It opens the details screen only if the
     * login returned RESULT_OK and a user is now logged in.
     */
    private val textbookSolutionsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && CurrentUser.get().isLoggedIn) {
            startActivity(Intent(activity, TextbookSolutionsDetailsActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserSettingsBinding.inflate(layoutInflater, container, false)
        // Paired with the unregister in onDestroyView, so onEvent is delivered only while this
        // view exists.
        EventBus.getDefault().register(this)

        loggedInViewsList = mutableListOf(
            binding.upgradeToPremier, binding.divider2, binding.divider3, binding.divider4,
            binding.divider5, binding.divider6, binding.divider7, binding.notificationsContainer,
            binding.logOut, binding.manageSubscription, binding.purchaseUnlocksContainer,
            binding.pauseOrResumeSubscription,
            binding.settingsInfoContainer.unlocksBalanceIcon,
            binding.settingsInfoContainer.unlocksBalanceValue,
            binding.settingsInfoContainer.tutorsQuestionsBalanceIcon,
            binding.settingsInfoContainer.tutorQuestionsBalanceValue
        )

        loggedOutViewsList = mutableListOf(
            binding.loginSignup, binding.divider1, binding.settingsInfoContainer.loginOrSignupSubtext
        )

        nonPremierViewsList = mutableListOf(
            binding.divider1, binding.upgradeToPremier
        )

        premierViewsList = mutableListOf(
            binding.manageSubscription, binding.divider2, binding.divider6, binding.purchaseUnlocksContainer
        )

        webPremierViewsList = mutableListOf(
            binding.pauseOrResumeSubscription, binding.divider7
        )

        // setUpUI must run after the lists above are assigned, because both state methods read
        // them.
        setUpUI()
        setUpClickListeners()

        return binding.root
    }

    private fun setUpUI() {
        if (CurrentUser.get().isLoggedIn) {
            setUpLoggedInState()
        } else {
            setUpLoggedOutState()
        }

        // Test for additional options
        binding.testOptions?.visibility = View.GONE
    }

    private fun setUpClickListeners() {
        binding.loginSignup.setOnClickListener {
            trackRowClicked("Log In Row")
            val intent = Intent(activity, LoginSignUpActivity::class.java)
            loginActivityResult.launch(intent)
        }

        binding.purchaseUnlocksContainer.setOnClickListener {
            trackRowClicked("Purchase Unlocks Row")
            FormUtils.openAppropriateActivity(activity, "subscription")
        }

        binding.upgradeToPremier.setOnClickListener {
            trackRowClicked("Purchase Subscription Row")
            trackUpgradeButtonTapped()
            FormUtils.openAppropriateActivity(activity, "subscription")
        }

        binding.notificationsContainer.setOnClickListener {
            // Tapping the container row toggles the switch by hand and then saves the new checked
            // value. Direct taps on the switch go through the listener below, which reads the
            // state the switch has already set for itself.
            binding.notificationsSwitch.toggle()
            CurrentUser.get().setNotificationsOptIn(binding.notificationsSwitch.isChecked)

            trackNotificationClicked(binding.notificationsSwitch.isChecked)
        }

        binding.notificationsSwitch.setOnClickListener {
            CurrentUser.get().setNotificationsOptIn(binding.notificationsSwitch.isChecked)
            trackNotificationClicked(binding.notificationsSwitch.isChecked)
        }

        // Opens a view intent for the email URI in resources through a chooser. The body carries
        // the user's email and username when logged in, and a generic body otherwise.
        binding.sendFeedback.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(getString(R.string.email_uri))
            if (CurrentUser.get().isLoggedIn) {
                val user = CurrentUser.get().userInformation
                val emailBody: String = String.format(
                    getString(R.string.email_body_signed_in),
                    user.email,
                    user.username
                )
                intent.putExtra(Intent.EXTRA_TEXT, emailBody)
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_body_signed_out))
            }
            startActivity(Intent.createChooser(intent, getString(R.string.send_using)))
            val analyticsMap = HashMap<String, String>()
            // The feedback analytics event always reads userId from CurrentUser, whatever the
            // login state.
            analyticsMap["UserId"] = CurrentUser.get().userInformation.userId
            MyApplication.getAnalyticsTracker()
                .trackAmplitudeEvent("Feedback Click", analyticsMap)

            trackRowClicked("Feedback Row")

            Apptentive.engage("send_feedback")
        }

        binding.logOut.setOnClickListener {
            // The row click is tracked as soon as the dialog opens. The logout steps run only when
            // the user confirms.
            MaterialDialog.Builder(requireContext())
                .content(R.string.logout_confirm_message)
                .contentLineSpacing(1.618f)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onPositive { _: MaterialDialog?, _: DialogAction? ->
                    CurrentUser.get().logout()
                    // Switches the views directly instead of calling setUpUI, which would pick the
                    // same logged-out branch once logout has run.
                    setUpLoggedOutState()

                    // Reset Braze ID
                    deleteBrazeUser()

                    // Clears search state and reloads notifications so that data from the previous
                    // account is not kept in the activity-scoped view models.
                    searchViewModel.reset()
                    notificationsViewModel.refresh()
                }
                .show()

            trackRowClicked("Log Out Row")
        }

        binding.termsAndPolicies.setOnClickListener {
            trackRowClicked("Terms and Policies Row")
            startActivity(Intent(activity, TermsActivity::class.java))
        }

        binding.rateOurApp.setOnClickListener {
            trackRowClicked("Ratings Dialog Row")
            FormUtils.showSmileyRateAndReviewDialog(activity, false)
        }

        binding.manageSubscription.setOnClickListener {
            trackRowClicked("Manage Subscription Row")
            // Google Play subscribers are sent to the Play subscriptions page, which needs Play
            // services. SUCCESS is accepted, and so is SERVICE_VERSION_UPDATE_REQUIRED, while any
            // other code shows a toast. All other users get the plans page built from the
            // settings_website template.
            if (CurrentUser.get().userInformation.isGooglePlaySubscriber) {
                val availability = GoogleApiAvailability.getInstance()
                val errorCode = availability.isGooglePlayServicesAvailable(requireContext())
                if (errorCode == ConnectionResult.SUCCESS
                    || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                ) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.google_play_subscriptions_url))
                        )
                    )
                } else {
                    Toast.makeText(
                        activity,
                        getText(R.string.google_play_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                val managePlansWebsite: String = String.format(
                    getString(R.string.settings_website),
                    "https://www.mitevel.com"
                )
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(managePlansWebsite)
                    )
                )
            }
        }

        binding.pauseOrResumeSubscription.setOnClickListener {
            // The label was set in setUpLoggedInState from resumeDate, so comparing it to the
            // resume string tells whether this tap resumes or pauses for analytics.
            if (binding.pauseOrResumeText.text == getString(R.string.resume_subscription)) {
                trackRowClicked("Resume Subscription Row")
            } else {
                trackRowClicked("Pause Subscription Row")
            }
            startActivity(
                Intent(
                    activity,
                    PauseOrResumeActivity::class.java
                )
            )
        }

        // Assumes the host activity is CameraFirstMainActivity, and the cast throws otherwise. The
        // argument picks which ask tab to open.
        binding.askAQuestion.setOnClickListener {
            (activity as CameraFirstMainActivity).moveToAskTab("Scan")
        }

        binding.mathSolver.setOnClickListener {
            (activity as CameraFirstMainActivity).moveToAskTab("Math Solver")
        }

        binding.textbookSolutions.setOnClickListener {
            // Logged-in users open the details directly. Others log in first, and
            // textbookSolutionsResult finishes the navigation.
            if (CurrentUser.get().isLoggedIn) {
                startActivity(
                    Intent(
                        activity,
                        TextbookSolutionsDetailsActivity::class.java
                    )
                )
            } else {
                val intent = Intent(requireContext(), LoginSignUpActivity::class.java)
                textbookSolutionsResult.launch(intent)
            }
        }

        // Test for additional options
        binding.testOptions?.setOnClickListener {
            startActivity(Intent(activity, OtherOptionsActivity::class.java))
        }
    }

    private fun setUpLoggedInState() {
        // Hides logged-out rows before showing logged-in ones. The premier toggles at the end of
        // this method then override the shared views again.
        ViewUtils.toggleViews(loggedOutViewsList, false)
        ViewUtils.toggleViews(loggedInViewsList, true)

        binding.notificationsSwitch.setCheckedImmediately(CurrentUser.get().wantsNotifications())

        val userInfo = CurrentUser.get().userInformation

        // Profile picture and welcome message
        val url = "https://www.mitevel.com/api/v1/users/photo/" + userInfo.userId
        // Clears the 9 dp padding that the logged-out state adds, so the photo fills the image
        // view.
        binding.settingsInfoContainer.profileIconImageview.setPadding(0, 0, 0, 0)
        // Loads the photo by userId and falls back to the default picture when loading fails.
        Picasso.get().load(url)
            .error(R.drawable.user_default_picture)
            .fit().centerCrop()
            .into(binding.settingsInfoContainer.profileIconImageview)

        binding.settingsInfoContainer.welcomeMessage.text = String.format(
            getString(R.string.hello_username),
            userInfo.username
        )

        // Set up unlocks and tutor questions balance values
        if (CurrentUser.get().userInformation.unlocksRemaining != null) {
            // Finds the first run of digits in the formatted balance and sets a bold span from
            // there to the end. For example, in "Balance: 12 left" the span starts at index 9, so
            // "12 left" is bold. If the text has no digits, the view keeps its previous text.
            val regex = Regex("[0-9]+")
            val unlocksBalanceText = String.format(
                getString(R.string.unlocks_balance),
                CurrentUser.get().userInformation.unlocksRemaining
            )
            if (regex.find(unlocksBalanceText) != null) {
                val unlocksBalanceValueSpan: Spannable = SpannableString(unlocksBalanceText)
                val matchResult = regex.find(unlocksBalanceText)

                matchResult?.let {
                    unlocksBalanceValueSpan.setSpan(
                        CalligraphyTypefaceSpan(MyApplication.getBoldFont()),
                        it.range.first,
                        unlocksBalanceText.length,
                        0
                    )
                    binding.settingsInfoContainer.unlocksBalanceValue.text = unlocksBalanceValueSpan
                }
            }
        }

        // Same bolding as the unlocks balance, applied to the tutor questions count. This block
        // runs without a null check on the remaining count.
        val regex = Regex("[0-9]+")
        val tqBalanceText = String.format(
            getString(R.string.tq_balance),
            CurrentUser.get().userInformation.tutorQuestionsRemaining
        )
        if (regex.find(tqBalanceText) != null) {
            val tqBalanceValueSpan: Spannable = SpannableString(tqBalanceText)
            val matchResult = regex.find(tqBalanceText)

            matchResult?.let {
                tqBalanceValueSpan.setSpan(
                    CalligraphyTypefaceSpan(MyApplication.getBoldFont()),
                    it.range.first,
                    tqBalanceText.length,
                    0
                )
                binding.settingsInfoContainer.tutorQuestionsBalanceValue.text = tqBalanceValueSpan
            }
        }

        // Premium membership related stuff
        if (!userInfo.premier) {
            binding.subscriptionAction.text = getText(R.string.get_premium_membership)
            // The discount banner appears only for non-premier users who are eligible for the
            // offer.
            if (CurrentUser.get().isCurrentUserEligibleForDiscountOffer) {
                binding.discountText.root.visibility = View.VISIBLE
            } else {
                binding.discountText.root.visibility = View.GONE
            }
        } else {
            // paused account
            if (!TextUtils.isEmpty(userInfo.resumeDate)) {
                // A non-empty resumeDate marks a paused premier account, so the row offers to
                // resume it.
                binding.pauseOrResumeText.text = getText(R.string.resume_subscription)
            } else {
                binding.pauseOrResumeText.text = getText(R.string.pause_subscription)
            }
        }

        // Decide whether to show/hide views based on premier status
        ViewUtils.toggleViews(premierViewsList, userInfo.premier)
        // For a premier user, this hides divider1 and upgradeToPremier even though the loggedIn
        // toggle showed upgradeToPremier earlier. For a non-premier user, it shows divider1 again
        // and hides the subscription and purchase rows.
        ViewUtils.toggleViews(nonPremierViewsList, !userInfo.premier)

        // Show pause or resume option only if user is premier and subscription
        // is neither a Google Play nor an iOS one
        ViewUtils.toggleViews(webPremierViewsList,
            userInfo.premier &&
            !userInfo.isGooglePlaySubscriber &&
            !userInfo.isIOSSubscriber
        )
    }

    private fun setUpLoggedOutState() {
        // Adds 9 dp padding on every side so the bundled default picture sits inside the frame.
        binding.settingsInfoContainer.profileIconImageview.setPadding(
            paddingInDp, paddingInDp, paddingInDp, paddingInDp
        )
        Picasso.get().load(R.drawable.user_default_picture)
            .fit().centerCrop()
            .into(binding.settingsInfoContainer.profileIconImageview)

        // Only the login lists are toggled here. Premier rows, the pause row and divider7 are in
        // loggedInViewsList, so they are hidden too.
        ViewUtils.toggleViews(loggedInViewsList, false)
        ViewUtils.toggleViews(loggedOutViewsList, true)

        binding.settingsInfoContainer.welcomeMessage.text = getText(R.string.welcome)
    }

    /**
     * Called by EventBus through its onEvent naming convention for String posts. It runs on the
     * posting thread, and because it touches views it needs posts from the main thread.
     */
    fun onEvent(event: String) {
        // A logout that starts elsewhere only switches the layout here. A settings update rebuilds
        // the whole screen from CurrentUser.
        if (event == "Log out initiated") {
            setUpLoggedOutState()
        } else if (event == SETTINGS_UPDATE_REQUIRED) {
            setUpUI()
        }
    }

    /**
     * Every settings row shares the "Settings Row Tapped" event, and the row name goes in
     * "Selected Row".
     */
    private fun trackRowClicked(selectedRow: String) {
        val props = HashMap<String, String>()
        props["Selected Row"] = selectedRow
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Settings Row Tapped", props)
    }

    /**
     * Sends the same event as trackRowClicked but adds the switch state as "true" or "false". Both
     * notification listeners call it after the opt-in has been saved.
     */
    private fun trackNotificationClicked(checked: Boolean) {
        val notificationsRow = "Notifications Row"
        val props = HashMap<String, String>()
        props["Selected Row"] = notificationsRow
        props["Notifications Enabled"] = checked.toString()

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Settings Row Tapped", props)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding before unregistering, so an event delivered in between would reach a
        // null binding.
        _binding = null
        EventBus.getDefault().unregister(this)
    }

    // Delete braze user
    private fun deleteBrazeUser() {
        // Wipes the locally stored Braze data for the logged-out user and then asks the instance
        // to flush pending data right away.
        Braze.wipeData(MyApplication.getAppContext())
        val brazeInstance = Braze.getInstance(MyApplication.getAppContext())
        brazeInstance.requestImmediateDataFlush()
    }

    private fun trackUpgradeButtonTapped() {
        // LinkedHashMap keeps BTS before Source in insertion order. BTS records whether the user
        // was eligible for the discount when tapping upgrade.
        val props: MutableMap<String, String> = LinkedHashMap()
        props["BTS"] = CurrentUser.get().isCurrentUserEligibleForDiscountOffer.toString()
        props["Source"] = "More Tab"

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Upgrade Button Tapped", props)
    }

    companion object {
        /**
         * String event that other code posts on the default EventBus to make this screen rebuild
         * itself from CurrentUser.
         */
        const val SETTINGS_UPDATE_REQUIRED = "SettingsUpdateRequired"
    }
}
