/*
 * Shows the user's notifications in a RecyclerView, requests the next page when the end of the
 * list scrolls into view, deletes an item on a left swipe and opens a screen chosen by a tapped
 * item's type string. onCreateView fills the adapter from the view model's cached notifications.
 * After that, the view model's state LiveData drives handleState, which decides whether the list,
 * the alert text, the login button or the loading view is visible. The state handlers set the view
 * model's isLoading and continueQuerying flags, and the scroll listener reads both before asking
 * for another page. A Compose dunning bottom sheet follows the fragment's own Boolean LiveData,
 * and every onStop marks all notifications as seen.
 */
package com.mitevel.mitevel

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.braze.enums.Channel
import com.braze.ui.BrazeDeeplinkHandler
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Content.RatingActivity
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Adapters.CameraFirst.NotificationsRecyclerViewAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.CameraFirst.CameraFirstState as NotificationsUIState
import com.mitevel.mitevel.ViewModels.CameraFirst.CaptureState as EmptyState
import com.mitevel.mitevel.ViewModels.CameraFirst.FlashState as ErrorState
import com.mitevel.mitevel.ViewModels.CameraFirst.LoadedState
import com.mitevel.mitevel.ViewModels.CameraFirst.CropState as LoadingMoreItemsState
import com.mitevel.mitevel.ViewModels.CameraFirst.ReviewState as LoadingState
import com.mitevel.mitevel.ViewModels.CameraFirst.RetakeState as NeedToLoginState
import com.mitevel.mitevel.databinding.FragmentNotificationsBinding
import com.mitevel.mitevel.ui.openTextBookSolutions
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

/**
 * The adapter calls back into this fragment through the listener interface: onItemTapped when a
 * row is tapped and itemsAreEmpty when the adapter reports that it has no items.
 */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsRecyclerViewAdapter.NotificationItemInteractionListener {
    /**
     * The view model is scoped to the host activity, so its cached notifications and paging flags
     * outlive this fragment's views and instances within that activity.
     */
    private val notificationsViewModel: NotificationsViewModel by activityViewModels()
    /**
     * Read from the "message" argument in onCreate and shown once as a dialog while the view is
     * being built; null means no dialog.
     */
    private var message: String? = null
    private lateinit var notificationsAdapter: NotificationsRecyclerViewAdapter
    private var progressDialog: MaterialDialog? = null
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    /**
     * Starts false. An "upgrade" tap on a user in dunning sets it true, and the bottom sheet's
     * dismiss callback sets it back to false.
     */
    val _showDunningStateMutableLiveData = MutableLiveData(false)
    val showDunningStateLiveData: LiveData<Boolean> = _showDunningStateMutableLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the refresh happens once per fragment instance, not again when only
        // the view is recreated.
        notificationsViewModel.refresh()
        arguments?.let { message = it.getString("message") }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNotificationsBinding.inflate(layoutInflater, container, false)
            .apply {
                notificationsToolbar.customTitle.text = getString(R.string.notifications)
                notificationsToolbar.customTitle.visibility = View.VISIBLE
                notificationsAdapter =
                    NotificationsRecyclerViewAdapter(requireContext(), this@NotificationsFragment)
                // A new list is built and passed, so the adapter gets a list object separate from
                // notificationsViewModel.notifications.
                val notifications = mutableListOf<CHNotification>()
                notifications.addAll(notificationsViewModel.notifications)
                notificationsAdapter.updateData(notifications)
                notificationsList.setAdapter(notificationsAdapter)

                progressDialog = MaterialDialog.Builder(requireContext()).progress(true, 0)
                    .cancelable(false).content(R.string.loading_page).build()
                // The observer is registered before _binding is assigned. This works because
                // LiveData dispatches only once the view lifecycle reaches started, which is after
                // onCreateView has returned.
                setUpObservers()
                showNotificationMessage(message)

                val itemTouchHelper by lazy {
                    // Zero drag flags and LEFT swipe flags mean rows can't be dragged and only a
                    // leftward swipe dismisses them.
                    val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                        override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: ViewHolder,
                            target: ViewHolder
                        ): Boolean {
                            return false
                        }

                        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
                            // The notification is looked up before deleteNotificationFromList
                            // removes the row, so the view model receives the item that was
                            // actually swiped.
                            deleteNotificationFromList(notificationsAdapter.getItemAtPosition(viewHolder.bindingAdapterPosition), viewHolder.bindingAdapterPosition)
                        }

                        // The right margin equals the left one, so the icon's right edge sits this
                        // many pixels in from the row's right edge.
                        private val iconLeftMargin = ViewUtils.getPixelsFromDp(30)
                        private val iconRightMargin = iconLeftMargin
                        // The background and icon are created once per callback and reused on
                        // every draw frame, which is why their bounds must be reset when nothing
                        // should show.
                        private val background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.error_red))
                        private val deleteIcon: Drawable? = AppCompatResources.getDrawable(requireContext(), R.drawable.delete_row_icon)

                        override fun onChildDraw(
                            c: Canvas,
                            recyclerView: RecyclerView,
                            viewHolder: ViewHolder,
                            dX: Float,
                            dY: Float,
                            actionState: Int,
                            isCurrentlyActive: Boolean
                        ) {
                            // The default implementation moves the row by dX. ItemTouchHelper
                            // draws from a decoration's onDraw, which runs beneath the children,
                            // so the red area and icon appear in the space the moved row uncovers.
                            super.onChildDraw(
                                c,
                                recyclerView,
                                viewHolder,
                                dX,
                                dY,
                                actionState,
                                isCurrentlyActive
                            )

                            val itemView = viewHolder.itemView
                            val itemHeight = itemView.height

                            // This is the icon's top coordinate, chosen to centre it vertically.
                            // For a row with top 200 and height 100 and an icon 24 high, 200 + 50
                            // - 12 = 238, so the icon spans 238 to 262. The drawable must exist or
                            // the !! throws.
                            val iconMarginVertical = ((itemView.top + itemHeight / 2) - deleteIcon!!.intrinsicHeight / 2)

                            if (dX < 0) { // Swiping to the left
                                // The red area grows with the swipe. With right edge 1080 and dX
                                // -300, it spans from 780 to 1080.
                                background.setBounds(
                                    itemView.right + dX.roundToInt(),
                                    itemView.top,
                                    itemView.right,
                                    itemView.bottom
                                )
                                // The icon keeps its intrinsic width. With right edge 1080, a
                                // margin of 90 and width 24, it spans from 966 to 990.
                                deleteIcon.setBounds(
                                    itemView.right - iconLeftMargin - deleteIcon.intrinsicWidth,
                                    iconMarginVertical,
                                    itemView.right - iconRightMargin,
                                    iconMarginVertical + deleteIcon.intrinsicHeight
                                )
                            } else { // view is unSwiped
                                // Bounds from an earlier frame would otherwise stay on the reused
                                // drawables, so they are collapsed to zero when dX is zero or
                                // positive.
                                background.setBounds(0, 0, 0, 0)
                                deleteIcon.setBounds(0, 0, 0, 0)
                            }

                            background.draw(c)
                            deleteIcon.draw(c)
                        }
                    }

                    ItemTouchHelper(simpleItemTouchCallback)
                }

                itemTouchHelper.attachToRecyclerView(notificationsList)
                notificationsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The cast requires the list's layout manager to be a LinearLayoutManager;
                        // any other type throws here.
                        val layoutManager = binding.notificationsList.layoutManager
                        val linearLayoutManager = layoutManager as LinearLayoutManager
                        val totalItemCount = linearLayoutManager.itemCount
                        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        val visibleChildren = linearLayoutManager.childCount
                        val itemCount = notificationsAdapter.itemCount


                        // Paging starts once the first visible position plus the child count
                        // reaches the total, which is when the end comes into view. With 20 items,
                        // first visible 14 and 6 children, 14 + 6 >= 20 triggers it. A position of 0
                        // never triggers, so a list that fits on one screen does not page from
                        // scrolling.
                        if (firstVisibleItemPosition > 0 && (firstVisibleItemPosition + visibleChildren >= totalItemCount)) {
                            // onScrolled fires many times while the end is in view. isLoading
                            // stops duplicate page requests while one is pending, and
                            // continueQuerying becomes false after a non-polling load reports no
                            // server results.
                            if(!notificationsViewModel.isLoading && notificationsViewModel.continueQuerying){
                                Log.d("NOTIFS", "Scrolled to bottom first visible $firstVisibleItemPosition, child count $visibleChildren, total items $totalItemCount list count $itemCount")
                                loadMoreNotifications()
                            }
                        }
                    }
                })

                dunningStateView.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed,
                    // which matches the binding being dropped in onDestroyView.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                    setContent {
                        MiteVelAppTheme {
                            // The sheet gets the read-only flag to observe and a dismiss lambda
                            // that writes false back to the mutable flag.
                            DunningStateBottomSheet(
                                "Deep link",
                                getString(R.string.subscription_starts_after_update),
                                showDunningStateLiveData,
                                { _showDunningStateMutableLiveData.value = false },
                            )
                        }
                    }
                }
            }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Runs every time the fragment stops, for example on switching away or backgrounding the
        // app, not only when it is destroyed.
        notificationsViewModel.markAllSeen()
    }

    /**
     * The row is removed from the adapter first so the UI updates at once; then the view model is
     * asked to delete the notification. The position must be the swiped row's current adapter
     * position.
     */
    private fun deleteNotificationFromList(chNotification: CHNotification,
                                           bindingAdapterPosition: Int) {
        notificationsAdapter.removeItem(bindingAdapterPosition)
        notificationsViewModel.deleteNotification(chNotification)
    }

    private fun acknowledgeNotification(chNotification: CHNotification, bindingAdapterPosition: Int){
        // Already acknowledged items skip both the adapter update and the view model call, so
        // repeated taps don't send the acknowledgement again.
        if (!chNotification.isAcknowledged) {
            notificationsAdapter.acknowledgeItem(bindingAdapterPosition)
            notificationsViewModel.acknowledgeNotification(chNotification)
        } else Log.d("NOTIFS ACKNOWLEDGE", "Already acknowledged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to stop holding views that
        // have been destroyed.
        _binding = null
    }

    override fun onItemTapped(notification: CHNotification, position: Int) {
        // Acknowledgement happens for every tap, even for type strings that match no branch below;
        // those taps open nothing.
        acknowledgeNotification(notification, position)
        when (notification.type) {
            "qa_wait", "Comment on thread", "Question Requires Edit", "Tutor answered", "Question canceled", "Question Comment", "Request best answer", "Tutor flagged moderator", "Expert Marked Question Uncomplete", "Moderator posted" -> {
                val intent = Intent(requireContext(), StudentTutorInteractionActivity::class.java)
                    .apply {
                        // The notification's contentId travels under the "id" extra.
                        putExtra("id", notification.contentId)
                    }
                startActivity(intent)
            }

            "Copyright Quiz required", "Scholarship Launch" -> {
                goToUrl(notification.actionData?.url!!)
            }

            "document" -> {
                val intent = Intent(
                    requireActivity(), DocumentActivity::class.java,
                ).apply {
                    putExtra("documentId", notification.contentId)
                    putExtra("isFromDeeplink", false)
                    putExtra("Source", "Other")
                    // With CLEAR_TOP, an existing instance of the target activity in the task is
                    // brought forward and the activities above it are finished.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }

            "search" -> {
                (requireActivity() as CameraFirstMainActivity).moveToSearchFragment(false)
            }

            "rate_content_document", "rate_content_question" -> {
                // The rating screen needs both contentId and contentType. Without them, the title
                // is shown as a dialog, and nothing is shown if the title is null as well.
                if (notification.contentId != null && notification.contentType != null) {
                    val intent = Intent(requireActivity(), RatingActivity::class.java).apply {
                        putExtra("id", notification.contentId)
                        putExtra("TYPE", notification.contentType)
                        putExtra("enablePushThumbnail", true)
                    }
                    startActivity(intent)
                } else {
                    showNotificationMessage(notification.title)
                }
            }

            "add_a_course" -> {
                val intent = Intent(requireActivity(), AddCourseActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }

            "my_uploads" -> {
                val intent = Intent(requireActivity(), MyDocumentsActivity::class.java).apply {
                    // Uploads open tab index 1 of the same activity that unlocks open at index 0.
                    putExtra("tabIndex", 1)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }

            "settings" -> {
                (requireActivity() as CameraFirstMainActivity).moveToProfileFragment(false)
            }

            "my_unlocks" -> {
                val intent = Intent(requireActivity(), MyDocumentsActivity::class.java).apply {
                    putExtra("tabIndex", 0)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }

            "upload_doc" -> {
                val intent = Intent(requireActivity(), MyDocumentsActivity::class.java).apply {
                    // No tab index is passed here; the uploadDocument extra is set to true
                    // instead.
                    putExtra("uploadDocument", true)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }

            "math_solver" -> {
                FormUtils.openAskQAPage(requireActivity(), "Math Solver")
            }

            "homework_help", "Promotional ask a question" -> {
                (requireActivity() as CameraFirstMainActivity).moveToAskTab("Scan")
            }

            "textbook_solutions" -> {
                openTextBookSolutions(requireContext())
            }

            "upgrade" -> {
                // A user whose subscription is in dunning gets the bottom sheet instead of the
                // subscription flow.
                if (CurrentUser.get().userInformation.isSubscriptionInDunning) {
                    showDunningStateUI()
                } else {
                    FormUtils.openAppropriateActivity(requireActivity(), "subscription")
                }
            }

            "web" -> {
                // createUriActionFromUrlString can return null; navigation happens only when it
                // returns an action.
                val uriAction = BrazeDeeplinkHandler.getInstance().createUriActionFromUrlString(notification.actionData?.url!!, null, true, Channel.PUSH)
                if (uriAction != null) {
                    BrazeDeeplinkHandler.getInstance().gotoUri(requireContext(), uriAction)
                }
            }

            "Reward Tutor Credits", "Reward Unlocks", "Earn Unlock", "Reward Tutor Questions" -> {
                (activity as CameraFirstMainActivity).moveToProfileFragment(false)
            }

            "Courses Added to Dashboard" -> {
                (activity as CameraFirstMainActivity).switchToTab(R.id.libraryFragment)
            }
        }
    }

    private fun showDunningStateUI() {
        // Setting the flag to true makes the composed DunningStateBottomSheet, which observes
        // showDunningStateLiveData, display. setValue must be called on the main thread, as tap
        // callbacks are.
        _showDunningStateMutableLiveData.value = true
    }

    private fun goToUrl(url: String) {
        // The notification's url is appended unchanged to a fixed prefix and opened with
        // ACTION_VIEW by whichever app handles that scheme.
        val branchUrl = "chUrl://Course Hero:/https://www.studyhub.example$url"
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(branchUrl))
        startActivity(intent)
    }

    /**
     * Shows the same empty alert that EmptyState produces whenever the adapter reports that it has
     * no items.
     */
    override fun itemsAreEmpty() {
        handleEmptyState()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as registerForActivityResult requires. Only a RESULT_OK login
     * reloads the notifications.
     */
    val loginActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                notificationsViewModel.loadNotifications()
            }
        }

    private fun showNotificationMessage(message: String?) {
        if (message != null) {
            // The dialog has only a positive button, which just dismisses it.
            MaterialDialog.Builder(requireContext())
                .content(message)
                .contentLineSpacing(1.618f)
                .positiveText(android.R.string.yes)
                .show()
        }
    }

    private fun setUpObservers() {
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so a recreated view
        // registers again with a fresh owner.
        notificationsViewModel.state.observe(viewLifecycleOwner) { uiState ->
            handleState(uiState)
        }
    }
    private fun handleState(uiState: NotificationsUIState) {
        Log.d("NOTIFS", "Continue querying value ${notificationsViewModel}.continueQuerying")
        // Every handled state sets isLoading. The else branch covers any other state subtype and
        // only logs, leaving the UI as it is.
        when (uiState) {
            is EmptyState -> handleEmptyState()
            is NeedToLoginState -> handleNeedToLoginUseCase()
            is LoadingState -> handleLoadingState()
            is LoadedState -> handleLoadedState(uiState)
            is LoadingMoreItemsState -> handleLoadMoreItemsState()
            is ErrorState -> handleErrorState()
            else -> { Log.d("NOTIFS", "content already handled here") }
        }
    }

    /**
     * The empty alert hides the list, the login button and the spinner, and clears isLoading.
     */
    private fun handleEmptyState() {
        binding.alert.visibility = View.VISIBLE
        binding.notificationsList.visibility = View.GONE
        binding.btnAlert.root.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.tvAlertText.text = getString(R.string.no_notifications)
        notificationsViewModel.isLoading = false
    }

    private fun handleNeedToLoginUseCase() {
        binding.alert.visibility = View.VISIBLE
        binding.btnAlert.root.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.notificationsList.visibility = View.GONE
        binding.tvAlertText.text = getString(R.string.login_to_view_notifications)
        binding.btnAlert.primaryBlueButton.text = getString(R.string.log_in)
        notificationsViewModel.isLoading = false
        // The login result comes back through loginActivityResult, which reloads the notifications
        // only on RESULT_OK.
        binding.btnAlert.primaryBlueButton.setOnClickListener {
            val loginIntent = Intent(activity, LoginSignUpActivity::class.java)
            loginActivityResult.launch(loginIntent)
        }
    }

    private fun handleLoadedState(uiState: LoadedState) {
        binding.alert.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.notificationsList.visibility = View.VISIBLE
        // A null or empty list leaves the adapter's current items in place rather than clearing
        // them.
        if (!uiState.list.isNullOrEmpty()) {
            (binding.notificationsList.adapter as NotificationsRecyclerViewAdapter).updateData(
                uiState.list!!)
        }
        notificationsViewModel.isLoading = false

        // Only non-polling loads update continueQuerying, so a background poll can neither stop
        // nor restart scroll paging. A page load with didServerReturnResults false stops further
        // paging; a poll result leaves the flag unchanged.
        if(!uiState.isFromPolling) {
            notificationsViewModel.continueQuerying = uiState.didServerReturnResults
            Log.d("NOTIFS continue Q", "Not polling, updated to ${notificationsViewModel}.continueQuerying")
        } else { Log.d("NOTIFS Polling", "Polling so not changing CQ : ${notificationsViewModel}.continueQuerying") }
    }

    private fun handleLoadMoreItemsState() {
        // Only the flag is set here; the list stays visible and no spinner is shown while the next
        // page loads.
        notificationsViewModel.isLoading = true
    }

    private fun handleLoadingState() {
        notificationsViewModel.isLoading = true
        // The spinner is shown without hiding the list or the alert.
        binding.loadingView.root.visibility = View.VISIBLE
    }

    private fun handleErrorState() {
        // Only the flag is cleared and the UI is left unchanged, so the next scroll to the end can
        // request a page again.
        notificationsViewModel.isLoading = false
    }

    private fun loadMoreNotifications() {
        // The last fetched in-app notification serves as the paging cursor: its created date
        // converted to milliseconds and its id. When the adapter returns null for it, both values
        // are passed as null.
        val lastNotification = notificationsAdapter.getLastFetchedInAppNotification()
        notificationsViewModel.loadNotifications(
            TimeUtils.getMilliSecondsFromTimeZoneDateString(lastNotification?.createdDate),
            lastNotification?.id
        )
    }
}
