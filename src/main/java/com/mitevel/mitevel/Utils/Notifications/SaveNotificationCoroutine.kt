/*
 * Saves a notification record through AppSession.saveEntity; BrazeReceiver calls it from a
 * launched coroutine when a push arrives.
 */
package com.mitevel.mitevel.Utils.Notifications

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO

suspend fun SaveNotificationCoroutine(chNotificationDO: CHNotificationDO) {
    AppSession.saveEntity(chNotificationDO)
}
