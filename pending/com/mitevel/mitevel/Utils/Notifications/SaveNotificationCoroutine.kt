package com.mitevel.mitevel.Utils.Notifications

import com.mitevel.mitevel.Application.AppSession
import models.BrazeNotificationRecord

suspend fun SaveNotificationCoroutine(chNotificationDO: BrazeNotificationRecord) {
    // Runs on the caller's dispatcher. The receiver launches it on Main.
    AppSession.getInstance().saveEntity(chNotificationDO)
}
