// Stand-in for Airship's PushListener (Urban Airship is not served here): told of each push received.
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
