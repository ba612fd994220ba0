// Stand-in for Airship's NotificationArguments (Urban Airship is not served here): the channel, tag, id
// and message a notification is built with.
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

public class NotificationArguments {
    private final PushMessage message;
    private final String channelId;
    private final String tag;
    private final int notificationId;
    private final boolean requiresLongRunningTask;

    private NotificationArguments(Builder b) {
        message = b.message;
        channelId = b.channelId;
        tag = b.tag;
        notificationId = b.notificationId;
        requiresLongRunningTask = b.requiresLongRunningTask;
    }

    public static Builder newBuilder(PushMessage message) {
        return new Builder(message);
    }

    public PushMessage getMessage() {
        return message;
    }

    public String getNotificationChannelId() {
        return channelId;
    }

    public String getNotificationTag() {
        return tag;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public boolean getRequiresLongRunningTask() {
        return requiresLongRunningTask;
    }

    public static class Builder {
        private final PushMessage message;
        private String channelId = AirshipNotificationProvider.DEFAULT_NOTIFICATION_CHANNEL;
        private String tag;
        private int notificationId;
        private boolean requiresLongRunningTask;

        Builder(PushMessage message) {
            this.message = message;
        }

        public Builder setNotificationChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setNotificationId(String tag, int id) {
            this.tag = tag;
            this.notificationId = id;
            return this;
        }

        public Builder setRequiresLongRunningTask(boolean requiresLongRunningTask) {
            this.requiresLongRunningTask = requiresLongRunningTask;
            return this;
        }

        public NotificationArguments build() {
            return new NotificationArguments(this);
        }
    }
}
