/*
 * Ties a notification row's binding to its adapter; the cast requires the binding root to be a
 * ConstraintLayout.
 */
package app.notifications

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationItemBinding

class NotificationViewHolder(
    val adapter: NotificationsAdapter,
    val binding: NotificationItemBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
