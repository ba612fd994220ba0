package app.concurrent

import androidx.recyclerview.widget.DiffUtil
import app.notifications2.CHNotification

/**
 * The notifications list's item callback (kind 16): two notifications are the same item when their
 * ids match, and have the same contents when they are equal.
 */
class NotificationDiffCallback(@JvmField val kind: Int) : DiffUtil.ItemCallback<CHNotification>() {
    override fun areItemsTheSame(oldItem: CHNotification, newItem: CHNotification): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CHNotification, newItem: CHNotification): Boolean =
        oldItem == newItem
}
