// Stand-in for Airship's NotificationListener (Urban Airship is not served here): told when a push
// notification is posted, opened, acted on or dismissed.
package com.urbanairship.push;

public interface NotificationListener {
    void onNotificationPosted(NotificationInfo notificationInfo);

    boolean onNotificationOpened(NotificationInfo notificationInfo);

    boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    void onNotificationDismissed(NotificationInfo notificationInfo);
}
