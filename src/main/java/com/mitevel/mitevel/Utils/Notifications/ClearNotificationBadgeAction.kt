/*
 * Sets the launcher icon badge through ShortcutBadger to the saved item count reported by
 * AppSession.
 */
package com.mitevel.mitevel.Utils.Notifications

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger
import com.mitevel.mitevel.Application.AppSession

class ClearNotificationBadgeAction (
    private val context: Context
) {
    suspend operator fun invoke(){
        val savedItemCount = AppSession.getSavedItemCount()
        ShortcutBadger.applyCount(context, savedItemCount)
    }
}
