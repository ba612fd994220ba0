/*
 * Loads the user's received notifications from the server, then polls every two minutes for newer
 * ones while AppSession reports pending items. Deleting, acknowledging and marking all seen are
 * also handled here. Every successful load, poll or post-delete refresh replaces the shared
 * notifications list and latestNotification, then publishes a CameraFirstState through state.
 * latestNotification supplies the cursor that each poll sends. All work runs on viewModelScope, so
 * loads and the poll loop stop when the ViewModel is cleared.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent

import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.Utils.TimeUtils

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.Notifications.MarkAllNotificationsAsSeenUseCase
import com.mitevel.mitevel.UseCase.Notifications.DeleteNotificationUseCase
import com.mitevel.mitevel.UseCase.Notifications.GetUserReceivedNotificationsFromServerUseCase
import com.mitevel.mitevel.UseCase.Notifications.PollForNewNotificationsUseCase
import com.mitevel.mitevel.UseCase.Notifications.RefreshNotificationsUseCase
import com.mitevel.mitevel.UseCase.Notifications.AcknowledgeNotificationUseCase
import com.mitevel.mitevel.UseCase.User.IsUserLoggedInUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val getUserReceivedNotificationsUseCase: GetUserReceivedNotificationsFromServerUseCase,
    private val acknowledgeNotificationUseCase: AcknowledgeNotificationUseCase,
    private val deleteNotificationUseCase: DeleteNotificationUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val pollForNewNotificationsUseCase: PollForNewNotificationsUseCase,
    private val markAllNotificationsAsSeenUseCase: MarkAllNotificationsAsSeenUseCase,
    private val refreshNotificationsUseCase: RefreshNotificationsUseCase,
) : ViewModel() {
    /**
     * The first non-push entry of the last list received. Each poll sends its createdDate in
     * seconds and its id; when it is null, both arguments are null.
     */
    var latestNotification: CHNotification? = null
    var didServerReturnResults: Boolean = false
    var hasMorePages: Boolean = false
    /** The shell's notifications badge: true when polling brought new notifications, false once all are seen. */
    val newNotificationsEvent = MutableLiveData<LiveDataEvent<Boolean>>()
    /** The tab's paging guards: a page is loading; the server still returns results. */
    var isLoading: Boolean = false
    var continueQuerying: Boolean = false
    private var pollJob: Job? = null
    /**
     * 2 × 60 × 1000 = 120000 ms between polls.
     */
    private val POLL_INTERVAL_MS = 2 * 60 * 1000L

    private val _state = MutableLiveData<CameraFirstState>()
    /**
     * Exposes the same MutableLiveData object as _state, so observers can also write to it.
     */
    val state: MutableLiveData<CameraFirstState> = _state
    /**
     * Every successful fetch clears this list and refills it, so it is never appended to, even for
     * a paged load.
     */
    val notifications = ArrayList<CHNotification>()

    /**
     * When logged out, it stops any running poll loop so no more polls go out, then shows
     * RetakeState. When logged in, it loads from the start with no cursor.
     */
    fun refresh() {
        if (isUserLoggedInUseCase()) {
            loadNotifications()
        } else {
            if (pollJob?.isActive == true) pollJob?.cancel()
            _state.value = RetakeState.instance
        }
    }

    fun loadNotifications(lastTimestamp: Long? = null, lastNotificationId: Long? = null) {
        // No lastNotificationId means a first load and shows ReviewState. Any id means a paged
        // load and shows CropState.
        if (lastNotificationId == null) _state.value = ReviewState.instance
        else _state.value = CropState.instance
        viewModelScope.launch {
            val result = getUserReceivedNotificationsUseCase(lastTimestamp, lastNotificationId)
            when (result) {
                is Result.Success -> {
                    // This check also fails when data is null, which is what makes the later !!
                    // calls hold. An empty list shows CaptureState, and any non-success result
                    // shows FlashState.
                    if (!result.data?.savedNotifications.isNullOrEmpty()) {
                        notifications.clear()
                        notifications.addAll(result.data!!.savedNotifications)
                        latestNotification = result.data!!.savedNotifications.firstOrNull { !it.isPush }
                        // The false marks this list as a direct load rather than a poll result.
                        _state.value = LoadedState(result.data!!.savedNotifications, result.data!!.serverResultsNotEmpty, false)
                    } else {
                        _state.value = CaptureState.instance
                    }
                }
                else -> {
                    _state.value = FlashState.instance
                }
            }
            // The loop starts after the first load finishes, whether that load succeeded or not.
            // It is skipped while a loop is already active, so repeated loads do not stack loops.
            if (pollJob == null || pollJob?.isActive == false) {
                // Poll for newer notifications as long as the session allows it
                pollJob = viewModelScope.launch {
                    // This is checked before the first delay, so the loop never runs if nothing is
                    // pending. It is checked again after each poll.
                    var shouldContinuePolling = AppSession.hasPendingItems()

                    while(shouldContinuePolling) {
                        delay(POLL_INTERVAL_MS)
                        // The timestamp is getDate(...).time divided by 1000 using integer
                        // division, e.g. 1700000000123 becomes 1700000000.
                        val latestResult = pollForNewNotificationsUseCase(
                            latestNotification?.createdDate?.let { TimeUtils.getDate(it).time / 1000 },
                            latestNotification?.id
                        )
                        when (latestResult) {
                            is Result.Success -> {
                                // An empty or null poll result leaves the list, the badge and the
                                // state untouched.
                                if (!latestResult.data?.savedNotifications.isNullOrEmpty()) {
                                    notifications.clear()
                                    notifications.addAll(latestResult.data!!.savedNotifications)
                                    latestNotification = latestResult.data!!.savedNotifications.firstOrNull { !it.isPush }
                                    // The badge event is raised before the state changes. The
                                    // final true flags this LoadedState as coming from a poll.
                                    newNotificationsEvent.value = LiveDataEvent(true)
                                    _state.value = LoadedState(latestResult.data!!.savedNotifications, latestResult.data!!.serverResultsNotEmpty, true)
                                }
                            }
                            else -> {
                                // A failed poll is only logged, and the loop keeps going.
                                Log.d("New fetched", "Result fetch failed")
                            }
                        }
                        shouldContinuePolling = AppSession.hasPendingItems()
                    }
                }
            }
        }
    }

    /**
     * Whatever the result, the list, the state and the badge stay as they are.
     */
    fun acknowledgeNotification(notification: CHNotification) {
        viewModelScope.launch {
            val markSeenResult = acknowledgeNotificationUseCase(notification)
            if (markSeenResult is Result.Success) {
            }
        }
    }

    fun deleteNotification(notification: CHNotification) {
        viewModelScope.launch {
            // Only a successful delete triggers a fetch of the full list through
            // refreshNotificationsUseCase. A failed delete changes nothing.
            deleteNotificationUseCase(notification).also {
                if (it is Result.Success) {
                    viewModelScope.launch {
                        val isolatedNotifications = refreshNotificationsUseCase()
                        when (isolatedNotifications) {
                            is Result.Success -> {
                                notifications.clear()
                                // This assumes Success carries non-null data. A non-empty list
                                // shows LoadedState with the stored didServerReturnResults flag.
                                // An empty list shows CaptureState.
                                notifications.addAll(isolatedNotifications.data!!)
                                latestNotification = notifications.firstOrNull { !it.isPush }
                                if (isolatedNotifications.data?.isNotEmpty() == true) _state.value = LoadedState(isolatedNotifications.data, didServerReturnResults, false)
                                else
                                    _state.value = CaptureState.instance
                            }
                            is Result.Error -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A successful call posts false so the badge clears. A failed call leaves the badge as it was.
     */
    fun markAllSeen() {
        viewModelScope.launch {
            val markAllSeenResult = markAllNotificationsAsSeenUseCase()
            if (markAllSeenResult is Result.Success) {
                newNotificationsEvent.value = LiveDataEvent(false)
            }
        }
    }
}
