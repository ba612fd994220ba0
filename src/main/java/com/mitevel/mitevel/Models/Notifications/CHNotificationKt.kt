/*
 * Declares the JSON keys read from action params and maps a stored notification record into the
 * UI-side CHNotification.
 */
@file:JvmName("CHNotificationKt")

package com.mitevel.mitevel.Models.Notifications

import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO

const val QUESTION_ID = "question_id"
const val DB_FILENAME = "db_filename"

/**
 * The ActionData wrapper is always created and holds a null url when the stored record has none.
 * Any non-empty acknowledged string counts as acknowledged, so null or "" gives false.
 */
fun transformToUIObject(dataObject: CHNotificationDO): CHNotification {
    return CHNotification(
            type = dataObject.type,
            category = dataObject.category,
            id = dataObject.id,
            title = dataObject.title,
            actionType = dataObject.actionType,
            actionData = ActionData(dataObject.actionData?.url),
            userId = dataObject.userId,
            actionParams = dataObject.actionParam,
            notificationDate = dataObject.notificationDate,
            createdDate = dataObject.created,
            seenDate = dataObject.seen,
            isAcknowledged = !dataObject.acknowledged.isNullOrEmpty(),
            isPush = dataObject.isPush)
}
