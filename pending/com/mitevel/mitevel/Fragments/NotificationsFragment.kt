/*
 * Shows the notifications held by an activity-scoped view model, lets the user swipe rows away,
 * and hosts a small Compose panel. onCreate starts the fetch and reads an optional "message"
 * argument. onCreateView binds every required view by id, throws if any is missing, fills the
 * adapter from the view model's current list, observes the notification state, shows the message
 * dialog and attaches the swipe helper. SwipeToDeleteCallback reads notificationsAdapter and
 * viewModel from this fragment, so both must exist before a swipe can happen. The binding lives
 * from onCreateView until onDestroyView.
 */
package com.mitevel.mitevel.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import actions.ClickAction
import app.notifications.NotificationsAdapter
import com.mitevel.mitevel.Fragments.AAQ.STI.HiltBaseDialogFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.f1_2
import common.LayoutBinding
import databinding.AntiCheatBinding
import app.ui.binding.NotificationsBinding
import model.NotificationItem
import observers.StateObserver
import results.ResultHandler
import app.compose.theme.AppTheme

class NotificationsFragment : HiltBaseDialogFragment(1) {

    /**
     * Non-null only between onCreateView returning and onDestroyView; showEmptyState and the view
     * setup dereference it with !!, so calling them outside that window throws
     * NullPointerException.
     */
    var _binding: NotificationsBinding? = null

    /**
     * Assigned in onCreateView and read by SwipeToDeleteCallback.onSwiped; reading it before the
     * first view is created throws UninitializedPropertyAccessException.
     */
    lateinit var notificationsAdapter : NotificationsAdapter
    val loadingState = MutableLiveData(false)
    /**
     * The same LiveData object as loadingState, starting at false; it is handed to the Compose
     * panel, which therefore sees every change to loadingState.
     */
    val loading : MutableLiveData<Boolean> = loadingState
    val launcher : ActivityResultLauncher<*>
    var message: String? = null

    val viewModel: NotificationsViewModel by activityViewModels()

    init {
        // Registered in init because the Activity Result API requires registration before the
        // fragment is created; registering later, for example in onCreateView, throws.
        launcher = registerForActivityResult(g.e_2(0), ResultHandler(this, 7))
    }

    /**
     * Needs a live binding; it hides the list, the anti-cheat block and the info row, shows the
     * empty view with its text, and marks the view model as having no items.
     */
    fun showEmptyState () {
        val binding = _binding!!
        (binding.rlEmptyView as LinearLayoutCompat).visibility = View.VISIBLE
        (binding.notificationsList as RecyclerView).visibility = View.GONE
        (binding.clAntiCheat as AntiCheatBinding).root.visibility = View.GONE
        ((binding.llInfo as LayoutBinding).root as LinearLayoutCompat).visibility = View.GONE

        val emptyText = getString(R.string.txt_no_notifications_here_right_now)
        (binding.tvEmpty as AppCompatTextView).text = emptyText
        // This method only ever clears the flag; nothing here sets it back to true.
        viewModel.hasItems = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so a recreated view reuses the list
        // already held by the activity-scoped view model.
        viewModel.fetchNotifications()
        // With no arguments, message stays null and no dialog is shown.
        arguments?.let {
            message = it.getString("message")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?) : View {
        val view = layoutInflater.inflate(R.layout.fragment_notifications, container, false)
        // Id of the view that is looked up next, reported if it is missing
        var missingId = 2131361882
        val rlEmptyView = G.g_2.m(view, 2131361882) as LinearLayoutCompat?
        if (rlEmptyView != null) {
            missingId = 2131362010
            val antiCheatView = G.g_2.m(view, 2131362010)
            if (antiCheatView != null) {
                val clAntiCheat = AntiCheatBinding.bind(antiCheatView)
                missingId = 2131362373
                val composed = G.g_2.m(view, 2131362373) as ComposeView?
                if (composed != null) {
                    missingId = 2131362640
                    val infoView = G.g_2.m(view, 2131362640)
                    if (infoView != null) {
                        val llInfo = LayoutBinding(infoView as LinearLayoutCompat, 7)
                        missingId = 2131362792
                        val notificationsList = G.g_2.m(view, 2131362792) as RecyclerView?
                        if (notificationsList != null) {
                            missingId = 2131362795
                            val emptyView = G.g_2.m(view, 2131362795)
                            if (emptyView != null) {
                                val ivEmptyView = e1_2.w(emptyView)
                                val tvEmpty = G.g_2.m(view, 2131363229) as AppCompatTextView?
                                if (tvEmpty != null) {
                                    _binding = NotificationsBinding(
                                        view as ConstraintLayout,
                                        rlEmptyView,
                                        clAntiCheat,
                                        composed,
                                        llInfo,
                                        notificationsList,
                                        ivEmptyView,
                                        tvEmpty,
                                        0
                                    )
                                    // This text goes on the included empty layout when the view is
                                    // created, separate from the tvEmpty text that showEmptyState
                                    // sets.
                                    val emptyText = getString(R.string.no_notifications_to_display)
                                    (ivEmptyView.c as AppCompatTextView).text = emptyText
                                    ((_binding!!.ivEmptyView as e1_2).c as AppCompatTextView).visibility = View.VISIBLE

                                    // A new adapter is built for every view, so its list starts
                                    // empty each time.
                                    notificationsAdapter = NotificationsAdapter(requireContext(), this)
                                    // Copies the view model's list into a new ArrayList; if the
                                    // list is empty, nothing is submitted and the adapter keeps
                                    // its initial contents.
                                    val mutableNotifications = ArrayList<NotificationItem>()
                                    mutableNotifications.addAll(viewModel.notifications)
                                    val adapter = notificationsAdapter
                                    if (mutableNotifications.isNotEmpty()) {
                                        adapter.differ.submitList(mutableNotifications, null)
                                    }

                                    (_binding!!.notificationsList as RecyclerView).adapter = notificationsAdapter

                                    val loadingBuilder = MaterialDialog.Builder(requireContext())
                                    loadingBuilder.progress(true, 0)
                                    loadingBuilder.cancelable(false)
                                    loadingBuilder.canceledOnTouchOutside(false)
                                    loadingBuilder.content(R.string.loading)
                                    loadingBuilder.build()

                                    val stateObserver = StateObserver(this, 16)
                                    // Observing with viewLifecycleOwner removes the observer when
                                    // the view is destroyed, so no state update can reach a null
                                    // binding.
                                    viewModel.notificationsState.observe(
                                        viewLifecycleOwner,
                                        androidx.navigation.fragment.o_2(stateObserver, 0)
                                    )

                                    // Shown each time the view is created, so the same message
                                    // appears again after a view recreation.
                                    message?.let {
                                        val messageBuilder = MaterialDialog.Builder(requireContext())
                                        messageBuilder.content(it)
                                        messageBuilder.contentLineSpacing(1.618F)
                                        messageBuilder.positiveText(android.R.string.yes)
                                        messageBuilder.show()
                                    }
                                    // The callback reads requireContext in its field initialisers,
                                    // so it must be built while the fragment is attached, as it is
                                    // here.
                                    val itemTouchHelper = ItemTouchHelper(
                                        SwipeToDeleteCallback(
                                            this
                                        )
                                    )
                                    itemTouchHelper.attachToRecyclerView(_binding!!.notificationsList as RecyclerView)

                                    (_binding!!.notificationsList as RecyclerView).addOnScrollListener(
                                        androidx.recyclerview.widget.x_2(this, 1)
                                    )
                                    (_binding!!.composed as ComposeView).apply {
                                        setViewCompositionStrategy(
                                            ViewCompositionStrategy.f
                                        )
                                        setContent {
                                            AppTheme(false) {
                                                val text = getString(R.string.testing_deep_link)
                                                // Keyed on the fragment, so the ClickAction survives
                                                // recompositions instead of being built anew on each
                                                // one.
                                                val onClick = remember(this@NotificationsFragment) {
                                                    ClickAction(this@NotificationsFragment, 23)
                                                }
                                                // Receives the loading LiveData itself, not its
                                                // current value.
                                                f1_2.F("Deep link", text, loading, onClick, currentComposer, 6)
                                            }
                                        }
                                    }
                                    return _binding!!.root as ConstraintLayout
                                }
                                // Unlike the other lookups, the id is set only after tvEmpty was
                                // not found.
                                missingId = 2131363229
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into a readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree; the fragment itself can outlive its
        // view.
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the app only moves to the background, not just when
        // the user leaves this screen.
        viewModel.deleteNotification()
    }

}
