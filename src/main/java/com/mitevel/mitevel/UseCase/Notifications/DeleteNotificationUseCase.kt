/*
 * Deletes one notification through the injected NotificationsRepository; the constructor is marked
 * @Inject so a dependency injection framework can build it.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.Repositories.NotificationsRepository
import javax.inject.Inject

class DeleteNotificationUseCase @Inject constructor(private val notificationsRepository: NotificationsRepository) {
    /**
     * The repository call runs inside runOnIOThread, and that block's Result<Unit> is what the
     * caller gets back.
     */
    suspend operator fun invoke(notification: CHNotification): Result<Unit> =
        runOnIOThread { notificationsRepository.deleteNotification(notification) }
}
