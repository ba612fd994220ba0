package app.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncListDiffer
import app.callbacks3.NotificationClickListener
import app.concurrent.NotificationDiffCallback
import app.databinding.NotificationItemBinding
import app.notifications2.CHNotification
import app.util.CommonUtils
import com.mitevel.mitevel.Fragments.NotificationsFragment
import com.mitevel.mitevel.R
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationsAdapter(
    context: Context,
    val listener: NotificationsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The item list lives in differ.currentList, and every position lookup reads it.
     */
    val differ = AsyncListDiffer(this, NotificationDiffCallback(16))

    fun getNotification(position: Int): CHNotification {
        // The position must be within the list size, and a non-CHNotification item throws
        // ClassCastException.
        return differ.currentList[position] as CHNotification
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemId(position: Int): Long {
        return getNotification(position).id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are read through the adapter stored on the holder, not through this instance.
        val adapter: NotificationsAdapter = (holder as NotificationViewHolder).adapter
        val notification = adapter.getNotification(position)
        // A null category becomes "", so the type fallback below applies.
        val category = notification.category ?: ""
        val type = notification.type

        // Without a category, derive one from the notification type
        val gettingCategory = if (category.isNullOrEmpty()) {
            // For example, "upload_doc" maps to "document_update", which has no icon case and
            // shows the dashboard icon.
            when (type) {
                "rate_content_question" -> "qa"
                "upload_doc" -> "document_update"
                "qa_wait" -> "qa"
                "add_a_course" -> "dashboard"
                "rate_content_document" -> "document_update"
                else -> ""
            }
        } else {
            category
        }
        // Unmatched categories, including "", show the dashboard icon.
        when (gettingCategory) {
            "account" -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(
                R.drawable.account
            )
            "dashboard" -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(
                R.drawable.dashboard
            )
            "reward" -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(
                R.drawable.ic_notification_reward
            )
            "compliance" -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(
                R.drawable.dashboard
            )
            "qa" -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(
                R.drawable.feedback
            )
            "promotional" -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(
                R.drawable.ic_notification_promotion
            )
            "question_update" -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(
                R.drawable.feedback
            )
            else -> (holder.binding.typeIcon as AppCompatImageView).setImageResource(R.drawable.dashboard)
        }
        // Keyed on type, not category: the four expiry types show the full message and all others
        // are capped at 4 lines.
        when (type) {
            "Unlocks Expire in two days" -> (holder.binding.message as AppCompatTextView).maxLines =
                Integer.MAX_VALUE
            "Unlocks Expire in one week" -> (holder.binding.message as AppCompatTextView).maxLines =
                Integer.MAX_VALUE
            "Upload Premier access expired" -> (holder.binding.message as AppCompatTextView).maxLines =
                Integer.MAX_VALUE
            "Upload Premier access expires in one week" -> (holder.binding.message as AppCompatTextView).maxLines =
                Integer.MAX_VALUE
            else -> (holder.binding.message as AppCompatTextView).maxLines = 4
        }
        (holder.binding.message as AppCompatTextView).text = notification.title.replace("<[^>]*>".toRegex(), "")
        val notificationDate = notification.notificationDate
        var relativeDate = ""
        // A fresh SimpleDateFormat per bind avoids sharing a non-thread-safe formatter. A null or
        // unparsable date leaves the date text empty.
        try {
            relativeDate = CommonUtils.toRelativeTimeString(
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.US
                ).parse(notificationDate)
            ).toString()
        } catch (ignored: Exception) {
        }
        (holder.binding.date as AppCompatTextView).text = relativeDate
        // Rows are recycled, so both branches must set the visibility.
        val isAcknowledged = notification.isAcknowledged
        if (isAcknowledged) {
            (holder.binding.unreadIndicator as View).visibility = View.GONE
        } else {
            (holder.binding.unreadIndicator as View).visibility = View.VISIBLE
        }
        (holder.binding.notificationContainer as ConstraintLayout)
            .setOnClickListener(NotificationClickListener(adapter, notification, position, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.notification_item, parent, false
        )
        // missingId always names the view currently being looked up, so the exception reports the
        // first one absent.
        var missingId = R.id.amUnreadIndicator
        val unreadIndicator = CommonUtils.findViewInChildren(itemView, R.id.amUnreadIndicator)
        if (unreadIndicator != null) {
            // The root serves as both binding root and notificationContainer.
            val container = itemView as ConstraintLayout
            missingId = R.id.am_notification_type_icon
            val typeIcon = CommonUtils.findViewInChildren(itemView, R.id.am_notification_type_icon) as AppCompatImageView?
            if (typeIcon != null) {
                missingId = R.id.am_notification_message
                val message =
                    CommonUtils.findViewInChildren(itemView, R.id.am_notification_message) as AppCompatTextView?
                if (message != null) {
                    missingId = R.id.am_notification_date
                    val date =
                        CommonUtils.findViewInChildren(itemView, R.id.am_notification_date) as AppCompatTextView?
                    if (date != null) {
                        val notificationItemBinding = NotificationItemBinding()
                        notificationItemBinding.root = container
                        notificationItemBinding.unreadIndicator = unreadIndicator
                        notificationItemBinding.notificationContainer = container
                        notificationItemBinding.typeIcon = typeIcon
                        notificationItemBinding.message = message
                        notificationItemBinding.date = date
                        return NotificationViewHolder(this, binding = notificationItemBinding)
                    }
                }
            }
        }
        // Reached when any required view is absent; getResourceName puts its resource name in the
        // message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                itemView.getResources().getResourceName(missingId)
            )
        )
    }
}
