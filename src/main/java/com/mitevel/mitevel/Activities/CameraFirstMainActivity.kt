/*
 * Hosts the camera-first home screen: a navigation-graph fragment host driven by a bottom tab bar,
 * two Compose views, and a rating module for answers the user has not rated yet. Fragments and
 * composables call its public methods to switch tabs, walk the ask-a-question screens (typed form,
 * tags, school, subject, course, success) and pop back to named destinations through the
 * navController built in onCreate. Activity-scoped view models carry what those screens share,
 * such as the cropped picture path, the chosen department and the unrated answers. navController
 * and bottomNav are lateinit and set in onCreate, so every navigation or tab method needs onCreate
 * to have run first. New intents and activity results drive the same controller: an "Ask Question"
 * target opens the camera, a "search_tab" target selects search, and a rating result swaps the
 * rating module for its thank-you view.
 */
package com.mitevel.mitevel.Activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.qa.thread.MultiTypeListAdapter
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.Search.AnswerCard.Department
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AAQ.MathSolverFragment
import com.mitevel.mitevel.Fragments.AAQ.QASubmitSuccessFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.RatingDialogFragment
import com.mitevel.mitevel.Fragments.AAQ.TagQuestionFragment
import com.mitevel.mitevel.Models.QA.TagViewModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.DeepLinkingUtils
import com.mitevel.mitevel.Utils.Views.NonClickableWebview
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel
import com.mitevel.mitevel.ViewModels.STI.RatingViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.home.CameraMode
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import prefs.UserPrefs
import app.receivers.EventReceiver

class CameraFirstMainActivity : AbstractQaActivity() {
    init {
        // Registered in init so the listener is in place before onCreate gives the activity a
        // context.
        addOnContextAvailableListener(ActivityContextListener(this, 1))
    }

    lateinit var navController: NavController
    lateinit var bottomNav: BottomNavigationView
    lateinit var badgeDrawable: BadgeDrawable
    /**
     * Zero means no question is set; hideRatingModule sends its analytics event only when this is
     * non-zero.
     */
    var questionId: Long = 0
    var lastShownTime: Long = 0
    lateinit var moreUnratedAnswersRecyclerView: RecyclerView
    lateinit var separator: View
    lateinit var rateOtherAnswersTitle: TextView
    lateinit var progressBar: ProgressBar
    private lateinit var cardView: CardView
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    lateinit var feedbackContainer: View
    lateinit var doneButtonLayout: View
    lateinit var thankYouForPositiveFeedbackLayout: ConstraintLayout
    lateinit var thankYouForFeedbackSubText: TextView
    lateinit var firstWebView: NonClickableWebview
    lateinit var secondWebView: NonClickableWebview
    lateinit var mainRatingView: ConstraintLayout
    lateinit var bottomsheetparent: CoordinatorLayout
    /**
     * Guards inject so the generated injector runs once per activity instance, however often
     * inject is called.
     */
    private var injected: Boolean = false

    /**
     * Clears the stored session, records which questions the rating module has shown, then hides
     * the module. With unrated answers, their question ids are appended to the comma-separated
     * "seenQuestionsRatingMoudle" preference; otherwise only questionId is added through
     * addSeenQuestionId.
     */
    fun markSeenAndDismiss() {
        UserPrefs.getInstance().clearSession()

        if (ratingViewModel.unratedAnswers.size > 0) {
            val questionIds: MutableList<Long> = ArrayList()
            questionIds.addAll(ratingViewModel.getQuestionIdsFromUnratedAnswersList())

            val preferences = UserPrefs.getInstance().preferences
            // Worked example: a stored value "3" and unrated ids [4, 7] give "3,4,7"; an empty
            // stored value gives "4,7". Ids already present are appended again.
            var idString = StringBuilder(preferences.getString("seenQuestionsRatingMoudle", ""))
            for (id in questionIds) {
                // The first id written to an empty string starts it without a leading comma.
                if (idString.isEmpty()) {
                    idString = StringBuilder(id.toString())
                    continue
                }
                idString.append(",")
                idString.append(id)
            }
            // apply writes the preference asynchronously, so this call does not block the UI
            // thread.
            preferences.edit().putString("seenQuestionsRatingMoudle", idString.toString()).apply()
        } else {
            // If no unratedAnswers, add just this questionId to the seen set
            UserPrefs.getInstance().addSeenQuestionId(questionId)
        }

        hideRatingModule()
    }

    val cameraFirstViewModel: NotificationsViewModel by viewModels()

    val stiViewModel: AnswerFeedbackViewModel by viewModels()

    val ratingViewModel: RatingViewModel by viewModels()

    val abTestViewModel: ABTestViewModel by viewModels()

    val profileViewModel: ProfileViewModel by viewModels()

    /** Holds the cropped picture the camera flow took, shared with TypeYourQuestionFragment. */
    val combinedEntryAAQViewModel: CombinedEntryAAQViewModel by viewModels()

    private val handler: Handler = Handler()
    val answersAdapter = MultiTypeListAdapter(ArrayList(), this)
    val mutableFeedbackState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * The same object as mutableFeedbackState, so a value posted through either name reaches
     * observers of both.
     */
    val feedbackState: MutableLiveData<Boolean> = mutableFeedbackState

    private val pushNotificationReceiver: EventReceiver = EventReceiver(this, 6)
    private val pushNotificationFilter: IntentFilter = IntentFilter("com.mitevel.mitevel.PUSH_NOTIFICATION_RECEIVED")
    /**
     * NOT_EXPORTED limits the receiver to broadcasts sent from this app.
     */
    private val receiverFlags: Int = ContextCompat.RECEIVER_NOT_EXPORTED

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CameraFirstMainActivity_GeneratedInjector).injectCameraFirstMainActivity(this)
        }
    }

    /**
     * Hides the rating module and brings back the tab bar it covers.
     */
    fun hideRatingModule() {
        bottomsheetparent.visibility = View.GONE
        bottomNav.visibility = View.VISIBLE
        if (questionId != 0L) {
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Home screen rating module dismissed", "questionID", questionId.toString())
        }
    }

    /**
     * Only acts when the bar is VISIBLE; the bar becomes GONE only after the 50 ms translation
     * finishes, and showBottomNav checks for GONE.
     */
    fun hideBottomNav() {
        if (bottomNav.visibility == View.VISIBLE) {
            bottomNav.animate().translationY(1.6843092E7f)
                    .setDuration(50).withEndAction { bottomNav.visibility = View.GONE }
                    .start()
        }
    }

    fun hideMoreUnratedAnswers() {
        separator.visibility = View.GONE
        rateOtherAnswersTitle.visibility = View.GONE
        moreUnratedAnswersRecyclerView.visibility = View.GONE
    }

    /**
     * Only the exact string "Math Solver" picks CameraMode.MATH; every other mode, including the
     * "Scan" default from onNewIntent, picks CameraMode.TUTOR.
     */
    fun openCameraSelection(mode: String) {
        val bundle = Bundle()
        bundle.putSerializable(
            "cameraSelectionMode",
            if ("Math Solver" == mode) CameraMode.MATH else CameraMode.TUTOR
        )
        // The mode goes to homeFragment under the "cameraSelectionMode" key as a Serializable.
        navController.navigate(R.id.homeFragment, bundle, null)
    }

    /**
     * Even with no delay, postDelayed runs the selection on a later pass of the handler's looper,
     * never inside this call. Setting selectedItemId fires the item-selected listener from
     * onCreate, which navigates to that id.
     */
    fun selectSearchTabDelayed(delayed: Boolean) {
        handler.postDelayed({
            bottomNav.selectedItemId = R.id.mainSearchFragment
        }, if (delayed) 1L else 0L)
    }

    fun moveToSearchFragment(delayed: Boolean) = selectSearchTabDelayed(delayed)

    /**
     * Selects the account tab the same way selectSearchTabDelayed selects search.
     */
    fun moveToProfileFragment(delayed: Boolean) {
        handler.postDelayed({
            bottomNav.selectedItemId = R.id.navigation_account
        }, if (delayed) 1L else 0L)
    }

    /** Selects the bottom-bar item with this id; an id the menu lacks selects nothing. */
    fun switchToTab(itemId: Int) {
        bottomNav.selectedItemId = itemId
    }

    /**
     * Selects the chat tab, whose badge shows unread notifications.
     */
    fun moveToNotificationsFragment(delayed: Boolean) {
        handler.postDelayed({
            bottomNav.selectedItemId = R.id.chatTabFragment
        }, if (delayed) 1L else 0L)
    }

    /** The home tab's camera in the named mode, as the "Ask Question" target tab opens it. */
    fun moveToAskTab(mode: String) {
        openCameraSelection(mode)
        // Drops any screens above homeFragment and keeps homeFragment itself.
        popBackStack()
    }

    fun popBackStack() {
        // false keeps homeFragment on the stack. If homeFragment is not on the stack,
        // NavController pops nothing and returns false, which is ignored here.
        navController.popBackStack(R.id.homeFragment, false)
    }

    /**
     * The typed-question form (activityQuestionFragment) for the picture the camera flow cropped,
     * in the mode the calling screen was opened with.
     */
    fun showQuestionForm(mode: String?) {
        val bundle = Bundle()
        // The path may be null when no picture was cropped; Bundle.putString stores the null as
        // is.
        bundle.putString("croppedImageFilePath", combinedEntryAAQViewModel.croppedImagePath)
        bundle.putString("mode", mode)
        navController.navigate(R.id.activityQuestionFragment, bundle, null)
    }

    /** The ask-a-question screens after the typed form, as destinations of the same nav graph. */
    fun showTagForm(mode: String?) = navController.navigate(R.id.questionTagFragment, TagQuestionFragment.newInstance(combinedEntryAAQViewModel.croppedImagePath, mode).arguments)
    fun showSchoolSelect() = navController.navigate(R.id.tagSelectSchoolFragment)
    fun showSubjectFragment() = navController.navigate(R.id.tagSubjectFragment)
    fun showCourseFragment() = navController.navigate(R.id.tagCourseFragment)
    fun showCreateCourseFragment() = navController.navigate(R.id.addCourseFragment)
    fun showAddCourseDetailsFragment() = navController.navigate(R.id.addCourseDetailsFragment)
    fun showSuccessScreen(subjectName: String?, waitTimeInMinutes: Long?) = navController.navigate(R.id.qaSubmitSuccessFragment, QASubmitSuccessFragment.newInstance(subjectName, waitTimeInMinutes).arguments)
    /** After cropping (ImageCroppingFragment): the math solution, else the similar questions found for the picture. */
    fun showMathResults(shouldAddToHistory: Boolean, isBookmarked: Boolean, mode: String?) = navController.navigate(R.id.mathSolverFragment, MathSolverFragment.newInstance(shouldAddToHistory, isBookmarked).arguments)
    fun showStandAloneSimilarQuestionsFragment(mode: String?) = navController.navigate(R.id.similarQuestionsStandAloneFragment)

    /** Set before popping, so the add-course screen underneath reads the new department. */
    fun updateAddCourseFragment(department: Department) {
        combinedEntryAAQViewModel.departmentLiveData.value = department
        navController.popBackStack()
    }

    /**
     * Each pop keeps its named destination on top; if that destination is not on the stack,
     * nothing is popped.
     */
    fun popAllUntilQuestionTagFragment() = navController.popBackStack(R.id.questionTagFragment, false)
    fun popAllUntilTagCourseFragment() = navController.popBackStack(R.id.tagCourseFragment, false)
    fun popAllUntilTakePhotoFragment() = navController.popBackStack(R.id.takePhotoFragment, false)
    fun popAllUntilTypeYourQuestionFragment() = navController.popBackStack(R.id.activityQuestionFragment, false)

    /** Clears the question, picture and tags the ask flow kept in its activity-scoped models. */
    fun resetAAQViewmodels() {
        // ViewModelProvider(this) returns the activity-scoped TagViewModel, creating one if none
        // exists yet, so this clears the instance the ask flow shares.
        ViewModelProvider(this).get(TagViewModel::class.java).clear()
        combinedEntryAAQViewModel.clear()
    }

    /** A fresh question from the home camera. */
    fun askANewQuestion() {
        resetAAQViewmodels()
        popBackStack()
    }

    /** Opens the question library over the tabs and leaves the ask flow. */
    fun goToLibrary() {
        val intent = Intent(this, QuestionsLibraryActivity::class.java)
        // REORDER_TO_FRONT brings an existing library activity to the front instead of starting a
        // second one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // false tells the library it was opened without a new submission.
        intent.putExtra("questionSubmitted", false)
        startActivity(intent)
        popBackStack()
    }

    /** Leaves any camera sub-screen (crop, preview) for the home camera before a tab switch. */
    fun resetCameraView() = popBackStack()

    /**
     * Shows the rating dialog with the question, answer thread, source and verdict as arguments,
     * then logs a tap event. Example: isPositive false and id 42 send rating "unhelpful", the
     * source, and questionID "42".
     */
    fun showRatingDialog(ratedQuestionId: Long, source: String, isPositive: Boolean, answerThreadId: Long) {
        val ratingDialogFragment = RatingDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("isPositive", isPositive)
        bundle.putLong("questionId", ratedQuestionId)
        bundle.putLong("answerThreadId", answerThreadId)
        bundle.putString("source", source)
        ratingDialogFragment.setArguments(bundle)
        // The dialog is shown under an empty tag.
        ratingDialogFragment.show(this.supportFragmentManager, "")
        val properties = hashMapOf(
            "rating" to (
                if (isPositive) {
                    "helpful"
                } else {
                    "unhelpful"
                }
                ),
            "source" to source,
            "questionID" to ratedQuestionId.toString()
        )
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Rating Button Tapped", properties)
    }

    fun showNavBar() = showBottomNav()

    fun hideNavBar() = hideBottomNav()

    /** The upgrade deep link's dunning sheet; CameraFirstContent shows it while this is true. */
    val showDunningStateLiveData = MutableLiveData(false)

    fun showDunningStateUI() {
        showDunningStateLiveData.value = true
    }

    /**
     * Only acts when the bar is GONE, and resets the translation to 0 so it reverses
     * hideBottomNav's slide.
     */
    fun showBottomNav() {
        if (bottomNav.visibility == View.GONE) {
            bottomNav.visibility = View.VISIBLE
            bottomNav.animate().translationY(0f).setDuration(50).start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Request code 1126 pops back to homeFragment; 1127 handles a rating result; any other
        // code is ignored.
        if (requestCode != 1126) {
            if (requestCode == 1127) {
                // Without extras, or without the key, the rating counts as negative.
                var isRatingPositive = false
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        isRatingPositive = extras.getBoolean("isRatingPositive", false)
                    }
                }
                // Both verdicts mark the rating submitted and show the thank-you layout in place
                // of the rating view; only the subtext differs.
                if (isRatingPositive) {
                    ratingViewModel.setRatingSubmitted(true)
                    thankYouForFeedbackSubText.text = getString(R.string.thanks_for_helping_our_ai_tutor_to_improve)
                    thankYouForPositiveFeedbackLayout.visibility = View.VISIBLE
                    mainRatingView.visibility = View.GONE
                    return
                }
                ratingViewModel.setRatingSubmitted(true)
                thankYouForFeedbackSubText.text = getString(R.string.thank_you_we_appreciate_your_continued_feedback)
                thankYouForPositiveFeedbackLayout.visibility = View.VISIBLE
                mainRatingView.visibility = View.GONE
                return
            }
            return
        }
        popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash-screen library
        // expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camerafirst_main)
        val topLevelDestinationIds = intArrayOf(R.id.homeFragment, R.id.mainSearchFragment, R.id.chatTabFragment, R.id.navigation_account)
        val navHostFragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = navHostFragment.navController.navInflater.inflate(R.xml.nav_graph_camera_first)
        navController = navHostFragment.navController
        // Making homeFragment the start destination before setGraph starts the graph on home,
        // whatever start the XML names.
        graph.setStartDestination(R.id.homeFragment)
        navController.setGraph(graph, null)
        bottomNav = findViewById(R.id.bottom_navigation_camera_first)
        // Clearing first keeps items from the layout's own menu from mixing with the inflated
        // ones.
        bottomNav.menu.clear()
        bottomNav.inflateMenu(R.menu.menu_bottom_navigation)
        // A null tint list lets each icon keep its own colours.
        bottomNav.itemIconTintList = null
        // Checked items take bottomNavigationTextColor and all others take
        // bottomNavigationTextColorUnselected.
        bottomNav.itemTextColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(
                    bottomNav.getContext(),
                    R.color.bottomNavigationTextColor
                ),
                ContextCompat.getColor(
                    bottomNav.getContext(),
                    R.color.bottomNavigationTextColorUnselected
                )
            )
        )
        bottomNav.setupWithNavController(navController)
        // Creates or reuses the badge on the chat tab; it is visible only when the user has new
        // notifications.
        val badge = bottomNav.getOrCreateBadge(R.id.chatTabFragment)
        badge.backgroundColor = ContextCompat.getColor(this, 2131100220)
        badge.horizontalOffset = 5
        badge.verticalOffset = 5
        badgeDrawable = badge
        // This replaces the selection listener setupWithNavController installed, so a tap, or a
        // programmatic selectedItemId, calls navigate with the item id directly.
        bottomNav.setOnItemSelectedListener { menuItem ->
            navController.navigate(menuItem.itemId)
            true
        }
        badgeDrawable.setVisible(CurrentUser.get().getNumNewNotifications() > 0)

        // Hide the bottom navigation while the soft keyboard is shown
        val contentView = findViewById<View>(android.R.id.content)
        val onKeyboardVisibilityChanged: (Boolean) -> Unit = { visible ->
            if (visible) hideBottomNav() else showBottomNav()
        }
        // From API 30 the insets report the keyboard (IME) directly, so no height estimate is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
                onKeyboardVisibilityChanged(insets.isVisible(WindowInsetsCompat.Type.ime()))
                insets
            }
        } else {
            // Root insets are null until the view is attached, so they are read on each layout pass.
            run {
                // The keyboard counts as open when the hidden bottom height exceeds a quarter of
                // the root height minus the status bar. Example: root 2000 px and status bar 60 px
                // give a threshold of 440 px. Only a change is passed on, so a layout pass does not
                // show the bar the destination listener hid.
                var keyboardVisible = false
                val onKeyboardHeightChanged: (Int) -> Unit = { keyboardHeight ->
                    val rootInsets = ViewCompat.getRootWindowInsets(contentView)
                    val statusBars = rootInsets?.getInsets(WindowInsetsCompat.Type.statusBars())
                    val visible = keyboardHeight > contentView.rootView.height / 4 - (statusBars?.top ?: 0)
                    if (visible != keyboardVisible) {
                        keyboardVisible = visible
                        onKeyboardVisibilityChanged(visible)
                    }
                }
                val rootView = findViewById<View>(android.R.id.content).rootView
                val rect = Rect()
                rootView.viewTreeObserver.addOnGlobalLayoutListener {
                    rootView.getWindowVisibleDisplayFrame(rect)
                    // The keyboard height is the root height minus the bottom of the visible
                    // frame. Example: root 2000 px and visible bottom 1200 px give 800 px, above
                    // the 440 px threshold, so the keyboard counts as open.
                    onKeyboardHeightChanged(rootView.height - rect.bottom)
                }
            }
        }

        // Top-level tabs show the bottom bar and every other destination hides it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (topLevelDestinationIds.contains(destination.id)) showBottomNav() else hideBottomNav()
        }
        screenName = "CameraFirstMainActivity"
        enableEdgeToEdge()
        // Paired with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, pushNotificationReceiver, pushNotificationFilter, receiverFlags)
        // lifecycleScope cancels this load if the activity is destroyed first.
        lifecycleScope.launch {
            ratingViewModel.getLatestThreeUnratedAnswers()
        }
        findViewById<ComposeView>(R.id.composeView).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CameraFirstContent(activity = this@CameraFirstMainActivity)
            }
        }
        findViewById<ComposeView>(R.id.compose_bottom_nav_banner).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BottomNavBanner()
            }
        }
        // Runs only on a fresh start; after a recreation the view model has survived and is not
        // refreshed again. viewModelScope keeps the refresh alive across configuration changes.
        if (savedInstanceState == null) {
            val viewModel = cameraFirstViewModel
            viewModel.viewModelScope.launch {
                viewModel.refresh()
            }
        }
    }

    override fun onDestroy() {
        // Records a "close" screen in the session log before the receiver is removed.
        SessionInfo.get().addScreen("close")
        unregisterReceiver(pushNotificationReceiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent.
        setIntent(intent)
        // A "targetTab" extra of "Ask Question" opens the camera in the "Source" mode, "Scan" when
        // absent, and pops to home; "search_tab" selects the search tab at once; other values
        // change no tab.
        if (intent.getExtras() == null || !((if (intent.getExtras() != null) intent.getExtras()!!.get("targetTab") else null) == "Ask Question")) {
            if (intent.getExtras() != null && (if (intent.getExtras() != null) intent.getExtras()!!.get("targetTab") else null) == "search_tab") {
                selectSearchTabDelayed(false)
            }
        } else {
            val source = if (intent.getExtras() != null) intent.getExtras()!!.getString("Source", "Scan") else null
            if (source != null) {
                openCameraSelection(source)
            }
            popBackStack()
        }
        // Runs for every new intent, after any tab handling.
        DeepLinkingUtils.processDeepLink(this, intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
