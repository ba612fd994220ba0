// Stand-in for Airship's PushMessage (Urban Airship is not served here): a push's extras Bundle; the
// alert, send id and channel are read from it under Airship's extra names.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID";
    public static final String EXTRA_NOTIFICATION_CHANNEL = "com.urbanairship.notification_channel";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle == null ? new Bundle() : pushBundle;
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getSendId() {
        return pushBundle.getString(EXTRA_SEND_ID);
    }

    /** The channel the push names, else defaultChannel. */
    public String getNotificationChannel(String defaultChannel) {
        String channel = pushBundle.getString(EXTRA_NOTIFICATION_CHANNEL);
        return channel != null ? channel : defaultChannel;
    }
}
