/*
 * Asks the notifications repository to mark notifications as seen, inside runOnIOThread. It takes
 * no ids or filters and returns that call's Result of Unit.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.NotificationsRepository

import javax.inject.Inject

class MarkAllNotificationsAsSeenUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke(): Result<Unit> {
        return runOnIOThread {
            notificationsRepository.markNotificationsAsSeen()
        }
    }
}
