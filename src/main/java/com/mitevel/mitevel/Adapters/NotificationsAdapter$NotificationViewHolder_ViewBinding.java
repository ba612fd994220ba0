/*
 * Wires a notification row's holder to its cell: the constructor looks up five child views by id
 * and copies four colors and seven strings from the cell's resources into the holder's fields, and
 * unbind later clears the view references. Each instance serves one holder and can be unbound
 * once.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class NotificationsAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    private NotificationsAdapter.NotificationViewHolder target;

    /**
     * Every lookup is required; the quoted text names the holder field in the error reported when
     * the id is missing from the cell.
     */
    public NotificationsAdapter$NotificationViewHolder_ViewBinding(NotificationsAdapter.NotificationViewHolder target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredView(source, R.id.notification_parent, "field 'parent'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.notifications_icon, "field 'icon'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.notifications_text, "field 'text'", TextView.class);
        target.timeContainer = Utils.findRequiredView(source, R.id.time_container, "field 'timeContainer'");
        target.time = Utils.findRequiredViewAsType(source, R.id.notifications_time, "field 'time'", TextView.class);
        // Colors and strings are resolved through the cell view's own context rather than one
        // passed in.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.white = ContextCompat.getColor(context, R.color.white);
        target.lightGray = ContextCompat.getColor(context, R.color.background_light_gray);
        target.lightBlue = ContextCompat.getColor(context, R.color.light_blue);
        target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
        target.recently = res.getString(R.string.recently);
        target.minute = res.getString(R.string.minute);
        target.minutes = res.getString(R.string.minutes);
        target.hour = res.getString(R.string.hour);
        target.hours = res.getString(R.string.hours);
        target.day = res.getString(R.string.day);
        target.days = res.getString(R.string.days);
    }

    @Override
    public void unbind() {
        NotificationsAdapter.NotificationViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Only the view references are cleared; the color ints and strings stay in the holder.
        target.parent = null;
        target.icon = null;
        target.text = null;
        target.timeContainer = null;
        target.time = null;

    }
}
