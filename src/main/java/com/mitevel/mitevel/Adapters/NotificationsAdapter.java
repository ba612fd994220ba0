/*
 * Feeds a list view with the current user's notifications, one inflated cell per entry. The
 * adapter keeps a snapshot list that resyncWithDB replaces and that getCount, getItem and each
 * holder's loadNotification read by position, and it shows a separate placeholder view when that
 * snapshot is empty. Cells are recycled through their tag, so a holder is built once per inflated
 * cell and then reloaded for whichever position the list asks for. Loading an unseen entry styles
 * it as new and reports it as seen to the current user.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import java.util.List;

public class NotificationsAdapter extends BaseAdapter {

    private Context context;
    private View noNotifications;
    /**
     * Snapshot read by every position-based method; only resyncWithDB reassigns it.
     */
    private List<CHNotificationDO> notifications;

    public NotificationsAdapter(Context context, View noNotifications) {
        this.context = context;
        this.noNotifications = noNotifications;
        // Fills the snapshot at construction so getCount and setNoContent have a list to read
        // before the first draw.
        resyncWithDB();
    }

    public void resyncWithDB() {
        notifications = CurrentUser.get().getNotifications();
        notifyDataSetChanged();
        // The placeholder is visible only when the new snapshot has no entries; otherwise it is
        // removed from layout with GONE.
        setNoContent();
    }

    public void setNoContent() {
        if (notifications.isEmpty()) {
            noNotifications.setVisibility(View.VISIBLE);
        } else {
            noNotifications.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public CHNotificationDO getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an entry when a resync reorders or
        // drops notifications.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationViewHolder viewHolder;
        View cellView = convertView;

        // A null convertView means no recycled cell is available: inflate one without attaching
        // it, since the list attaches it itself, and keep its holder in the tag.
        if (cellView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cellView = inflater.inflate(R.layout.notification_cell, parent, false);
            viewHolder = new NotificationViewHolder(cellView);
            cellView.setTag(viewHolder);
        } else {
            // A recycled cell already carries the holder made when it was inflated, so the views
            // are not looked up again.
            viewHolder = (NotificationViewHolder) cellView.getTag();
        }

        viewHolder.loadNotification(position);
        return cellView;
    }

    public class NotificationViewHolder {
        @BindView(R.id.notification_parent) View parent;
        @BindView(R.id.notifications_icon) TextView icon;
        @BindView(R.id.notifications_text) TextView text;
        @BindView(R.id.time_container) View timeContainer;
        @BindView(R.id.notifications_time) TextView time;

        @BindColor(R.color.white) int white;
        @BindColor(R.color.background_light_gray) int lightGray;
        @BindColor(R.color.light_blue) int lightBlue;
        @BindColor(R.color.dark_gray) int darkGray;

        @BindString(R.string.recently) String recently;
        @BindString(R.string.minute) String minute;
        @BindString(R.string.minutes) String minutes;
        @BindString(R.string.hour) String hour;
        @BindString(R.string.hours) String hours;
        @BindString(R.string.day) String day;
        @BindString(R.string.days) String days;

        public NotificationViewHolder(View cellView) {
            // Binding fills the annotated views, colors and strings above; it must run before the
            // margin call reads timeContainer.
            ButterKnife.bind(this, cellView);

            // Extra top margin for the time container on API 21+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewUtils.setTopMargin(timeContainer, 8);
            }
        }

        public void loadNotification(int position) {
            CHNotificationDO notification = notifications.get(position);
            setIcon(notification.getType());
            text.setText(notification.getTitle());
            // notificationDateInMillis holds epoch seconds (as its writers store it).
            time.setText(TimeUtils.getFormattedTimeString(notification.getNotificationDateInMillis() * 1000, context));

            // A null seen value means unread: bold text on white with a light blue icon, and the
            // user's record is told the entry is now seen while it is being displayed.
            if (notification.getSeen() == null) {
                text.setTypeface(MyApplication.getBoldFont());
                parent.setBackgroundColor(white);
                icon.setTextColor(lightBlue);
                CurrentUser.get().markNotificationAsSeen(
                        notification.getId());
            } else {
                // Seen entries use the normal font on light gray with a dark gray icon.
                text.setTypeface(MyApplication.getNormalFont());
                parent.setBackgroundColor(lightGray);
                icon.setTextColor(darkGray);
            }
        }

        private void setIcon(String messageType) {
            // Switching on a String throws NullPointerException if the type is null, so every
            // notification needs a type.
            switch (messageType) {
                case "qa_tutor_answer":
                    icon.setText(R.string.tutor_answer_icon);
                    break;
                case "qa_tutor_price":
                    icon.setText(R.string.tutor_price_icon);
                    break;
                case "qa_tutor_comment":
                    icon.setText(R.string.tutor_comment_icon);
                    break;
                case "qa_assigned_tutor":
                    icon.setText(R.string.tutor_assigned_icon);
                    break;
                case "qa_assigned_moderator":
                    icon.setText(R.string.moderator_assigned_icon);
                    break;
                case "doc_conversion_alert":
                    icon.setText(R.string.documents_icon);
                    break;
                case "unlocks_granted_alert":
                    icon.setText(R.string.unlocks_icon);
                    break;
                case "qa_tutor_deadline":
                    icon.setText(R.string.tutor_deadline_icon);
                    break;
                case "rate_unlocked":
                    icon.setText(R.string.likes_icon);
                    break;
                // Announcements and any type not listed above share the announcement icon.
                case "announcement":
                default:
                    icon.setText(R.string.announcement_icon);
                    break;
            }
        }
    }
}
