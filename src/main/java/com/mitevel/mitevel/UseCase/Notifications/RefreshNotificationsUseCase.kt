/*
 * Reads the saved notifications from NotificationsRepository inside runOnIOThread and hands
 * whatever that call returns straight to a suspending caller.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.NotificationsRepository
import javax.inject.Inject

class RefreshNotificationsUseCase @Inject constructor(private val notificationsRepository: NotificationsRepository) {
    suspend operator fun invoke() = runOnIOThread { notificationsRepository.getSavedNotifications() }
}
