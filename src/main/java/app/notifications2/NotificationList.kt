package app.notifications2

/**
 * Pairs one page of saved notifications with whether another page follows.
 */
internal class NotificationList(
    val savedNotifications: List<CHNotification>,
    val hasNextPage: Boolean
)
