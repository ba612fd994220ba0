/*
 * Finds the activity's views inside a source view and assigns them to its annotated fields. It
 * also forwards list row clicks to onItemClick. unbind reverses this once.
 */
package com.mitevel.mitevel.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radaee.viewlib.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  private View viewNotificationsList;

  /**
   * Uses the window's decor view as the source, so the layout must already be set.
   */
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported library R class, and the other ids come from the
    // app's R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.notifications_list, "field 'notificationsList' and method 'onItemClick'");
    target.notificationsList = Utils.castView(view, com.mitevel.mitevel.R.id.notifications_list, "field 'notificationsList'", ListView.class);
    viewNotificationsList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded, and the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.emptyState = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.empty_state, "field 'emptyState'");
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notificationsList = null;
    target.emptyState = null;

    ((AdapterView<?>) viewNotificationsList).setOnItemClickListener(null);
    viewNotificationsList = null;
  }
}
