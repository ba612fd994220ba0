package app.databinding

import android.view.View

/**
 * The views of one notification_item row, filled by NotificationsAdapter.onCreateViewHolder.
 */
class NotificationItemBinding {
    var root: View? = null
    var unreadIndicator: View? = null
    var notificationContainer: View? = null
    var typeIcon: View? = null
    var message: View? = null
    var date: View? = null
}
