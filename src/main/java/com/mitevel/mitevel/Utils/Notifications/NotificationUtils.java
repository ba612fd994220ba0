package com.mitevel.mitevel.Utils.Notifications;

public class NotificationUtils {
    /**
     * The value is a fixed literal equal to the class name. It does not follow a rename of the
     * class.
     */
    public static final String NOTIFICATION = "NotificationUtils";
}
