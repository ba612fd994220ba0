// Stand-in for Airship's AirshipNotificationProvider (Urban Airship is not served here): the default
// arguments for a push (the push's channel or the default one, a fresh notification id).
package com.urbanairship.push.notifications;

import android.content.Context;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;
import com.urbanairship.util.NotificationIdGenerator;

public class AirshipNotificationProvider {
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";

    protected final Context context;
    protected final AirshipConfigOptions configOptions;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.context = context;
        this.configOptions = configOptions;
    }

    public NotificationArguments onCreateNotificationArguments(Context context, PushMessage message) {
        return NotificationArguments.newBuilder(message)
                .setNotificationChannelId(message.getNotificationChannel(DEFAULT_NOTIFICATION_CHANNEL))
                .setNotificationId(null, NotificationIdGenerator.nextID())
                .build();
    }
}
