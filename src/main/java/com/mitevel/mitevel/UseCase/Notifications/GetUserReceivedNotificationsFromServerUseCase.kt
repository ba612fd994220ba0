/*
 * Fetches the user's received notifications from the notifications repository inside
 * runOnIOThread. The optional before and notificationId arguments both default to null.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Notifications.CHNotificationResult
import com.mitevel.mitevel.Repositories.NotificationsRepository

import javax.inject.Inject

class GetUserReceivedNotificationsFromServerUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) {

    suspend operator fun invoke(
        before: Long? = null,
        notificationId: Long? = null,
    ): Result<CHNotificationResult> {
        return runOnIOThread {
            // The middle argument is always null, so this use case never sets it. The before and
            // notificationId values are forwarded as given, nulls included.
            notificationsRepository.getUserNotificationsFromServer(
                before,
                null,
                notificationId,
            )
        }
    }
}
