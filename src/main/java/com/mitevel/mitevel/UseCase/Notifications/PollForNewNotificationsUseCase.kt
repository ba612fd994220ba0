package com.mitevel.mitevel.UseCase.Notifications

import android.util.Log
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.NotificationsRepository
import javax.inject.Inject

class PollForNewNotificationsUseCase @Inject constructor(private val notificationsRepository: NotificationsRepository) {
    /**
     * since is only passed on when notificationId is present; with a null id it is ignored.
     */
    suspend operator fun invoke(since: Long?, notificationId: Long?) =
        runOnIOThread {
            Log.d("POLLING", "Since time is $since and id is $notificationId")
            if(notificationId == null) {
                // No last-seen id: fetch with the repository's default paging and filters
                notificationsRepository.getUserNotificationsFromServer(
                    isPollingRequest = true
                )
            }
            else {
                // before is null, so polling always starts from the first page, filtered to
                // items after notificationId.
                notificationsRepository.getUserNotificationsFromServer(
                    before = null,
                    since = since,
                    notificationId = notificationId,
                    isPollingRequest = true
                )
            }
        }
}
