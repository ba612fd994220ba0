package com.mitevel.mitevel.Adapters.CameraFirst

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The notifications tab's list: one row per notification (type icon, message, relative date and an
 * unread dot until it is acknowledged). Taps go to the listener; the listener hears when removing rows
 * empties the list (the fragment seeds the list before its binding is set, and its states show the
 * empty view).
 */
class NotificationsRecyclerViewAdapter(
    private val context: Context,
    private val listener: NotificationItemInteractionListener
) : RecyclerView.Adapter<NotificationsRecyclerViewAdapter.NotificationViewHolder>() {

    interface NotificationItemInteractionListener {
        fun onItemTapped(notification: CHNotification, position: Int)
        fun itemsAreEmpty()
    }

    private val notifications = ArrayList<CHNotification>()

    fun updateData(list: List<CHNotification>) {
        notifications.clear()
        notifications.addAll(list)
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int): CHNotification = notifications[position]

    fun removeItem(position: Int) {
        notifications.removeAt(position)
        notifyItemRemoved(position)
        if (notifications.isEmpty()) listener.itemsAreEmpty()
    }

    fun acknowledgeItem(position: Int) {
        notifications[position].isAcknowledged = true
        notifyItemChanged(position)
    }

    /**
     * The oldest in-app (not push) notification shown, from which the next page is fetched.
     */
    fun getLastFetchedInAppNotification(): CHNotification? = notifications.lastOrNull { !it.isPush }

    override fun getItemCount(): Int = notifications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false))

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        // Without a category, one is derived from the notification type.
        val category = notification.category.orEmpty().ifEmpty {
            when (notification.type) {
                "rate_content_question", "qa_wait" -> "qa"
                "add_a_course" -> "dashboard"
                else -> ""
            }
        }
        holder.typeIcon.setImageResource(
            when (category) {
                "account" -> R.drawable.account
                "reward" -> R.drawable.ic_notification_reward
                "qa", "question_update" -> R.drawable.feedback
                "promotional" -> R.drawable.ic_notification_promotion
                else -> R.drawable.dashboard
            }
        )
        holder.message.text = notification.title.replace("<[^>]*>".toRegex(), "")
        holder.date.text = try {
            val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(notification.notificationDate)!!.time
            DateUtils.getRelativeTimeSpanString(time)
        } catch (ignored: Exception) {
            ""
        }
        holder.unreadIndicator.visibility = if (notification.isAcknowledged) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onItemTapped(notifications[at], at)
        }
    }

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val unreadIndicator: View = view.findViewById(R.id.amUnreadIndicator)
        val typeIcon: ImageView = view.findViewById(R.id.am_notification_type_icon)
        val message: TextView = view.findViewById(R.id.am_notification_message)
        val date: TextView = view.findViewById(R.id.am_notification_date)
    }
}
