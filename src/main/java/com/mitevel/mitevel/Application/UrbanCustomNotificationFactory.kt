/*
 * Supplies Airship's notification arguments for each incoming push. A push with no "type" in its
 * bundle, a type that UAReceiver does not list as supported, or a null or empty alert gets the
 * default provider's arguments. A supported type with alert text gets arguments built from the
 * message. These use the channel that getNotificationChannel returns for
 * "com.urbanairship.default", or an empty channel id when that is null. They also carry a freshly
 * generated notification id and no long-running task.
 */
package com.mitevel.mitevel.Application

import android.content.Context
import android.text.TextUtils

import com.mitevel.mitevel.Utils.Notifications.UAReceiver
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.PushMessage
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments
import com.urbanairship.util.NotificationIdGenerator

class UrbanCustomNotificationFactory(context: Context, configOptions: AirshipConfigOptions) : AirshipNotificationProvider(context, configOptions) {
    override fun onCreateNotificationArguments(context: Context, message: PushMessage): NotificationArguments {

        // The elvis return sends untyped pushes to the default provider before any channel is
        // looked up or any id is generated.
        val type = message.pushBundle.getString("type") ?: return super.onCreateNotificationArguments(context, message)

        val defaultChannel = message.getNotificationChannel("com.urbanairship.default")
        // nextID runs for every typed push, including those that then fall back to the default
        // arguments.
        val notificationId = NotificationIdGenerator.nextID()

        if (UAReceiver.messageTypeIsSupported(type)) {
            val alertText = message.alert
            if (alertText != null && !TextUtils.isEmpty(alertText)) {

                val screenListStr = SessionInfo.get().screenList
                val args: NotificationArguments

                if (screenListStr == null || screenListStr.isEmpty() || screenListStr.indexOf("close") == screenListStr.size - 1) {
                    args = NotificationArguments.newBuilder(message)
                            .setNotificationChannelId(defaultChannel ?: "")
                            .setNotificationId(null, notificationId)
                            .setRequiresLongRunningTask(false)
                            .build()
                } else {
                    args = NotificationArguments.newBuilder(message)
                            .setNotificationChannelId(defaultChannel ?: "")
                            .setNotificationId(null, notificationId)
                            .setRequiresLongRunningTask(false)
                            .build()
                }
                return args
            }
        }

        return super.onCreateNotificationArguments(context, message)
    }
}
