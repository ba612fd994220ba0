/*
 * Keeps the current user's CHNotificationDO records in Realm: saving, deleting, acknowledging,
 * marking seen one at a time or all at once, and reading the list and unread count. A notification
 * counts as unread while its "seen" field is null; marking it seen stores a TimeUtils-formatted
 * timestamp string. Each write uses its own transaction and cancels it on any exception. The two
 * read methods return an empty list or 0 when nobody is logged in.
 */
package com.mitevel.mitevel.Persistence.Database;

import android.util.Log;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO;
import com.mitevel.mitevel.Utils.TimeUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationsDBManager {

    /**
     * Field name used by deleteNotification, acknowledgeNotification and markNotificationAsSeen to
     * find one notification.
     */
    public static final String NEW_ID_KEY = "id";
    public static final String ID_KEY = "notificationId";

    //region Private

    private Realm realm;

    //endregion

    //region Construction

    public NotificationsDBManager(final Realm realm) {
        this.realm = realm;
    }

    //endregion

    //region Interface

    public void deleteNotification(final long notificationId) {
        try {
            realm.beginTransaction();
            // findFirst returns null when no notification matches. deleteFromRealm then throws,
            // the transaction is cancelled, and a missing id ends as a silent no-op.
            realm.where(CHNotificationDO.class).equalTo(NEW_ID_KEY, notificationId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst()
                    .deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void acknowledgeNotification(final long notificationId) {
        try {
            realm.beginTransaction();
            CHNotificationDO notificationDO = realm.where(CHNotificationDO.class).equalTo(NEW_ID_KEY, notificationId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
            if (notificationDO != null) {
                // Acknowledging also sets seen with the same timestamp, so the notification drops
                // out of the unread count.
                String time = TimeUtils.getFormattedDate(System.currentTimeMillis());
                notificationDO.setAcknowledged(time);
                notificationDO.setSeen(time);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void markNotificationAsSeen(final long notificationId) {
        try {
            realm.beginTransaction();
            CHNotificationDO notificationDO = realm.where(CHNotificationDO.class).equalTo(NEW_ID_KEY, notificationId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
            if (notificationDO != null) {
                notificationDO.setSeen(TimeUtils.getFormattedDate(System.currentTimeMillis()));
                Log.d("NOTIFS SEEN", "Marking SINGLE seen" + notificationDO.getTitle());
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void markAllNotificationsSeen(){
        try{
            realm.beginTransaction();
            // Only rows whose seen field is null are changed. The timestamp is computed once, so
            // all of them share the same value.
            RealmResults<CHNotificationDO> results = realm.where(CHNotificationDO.class).equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .isNull("seen").findAll();
            Log.d("NOTIFS SEEN", "Count of unseen" + results.size());
            Iterator<CHNotificationDO> iterator = results.iterator();
            String time = TimeUtils.getFormattedDate(System.currentTimeMillis());
            while (iterator.hasNext()) {
                CHNotificationDO notificationDO = iterator.next();
                notificationDO.setSeen(time);
                Log.d("NOTIFS SEEN", "Marking seen" + notificationDO.getTitle());
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public List<CHNotificationDO> getNotifications() {
        if (CurrentUser.get().isLoggedIn()) {
            // Live results, newest notificationDateInMillis first.
            return realm.where(CHNotificationDO.class).equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .sort("notificationDateInMillis", Sort.DESCENDING).findAll();
        }

        return new ArrayList<>();
    }

    public int getNumUnreadNotifications() {
        if (CurrentUser.get().isLoggedIn()) {
            return realm.where(CHNotificationDO.class).equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .isNull("seen").findAll().size();
        }
        return 0;
    }

    /**
     * synchronized serializes callers of this method on one manager instance. copyToRealmOrUpdate
     * overwrites a stored record with the same primary key instead of adding a second one.
     * Failures are logged before the cancel.
     */
    public synchronized void saveNotification(final CHNotificationDO notificationDO) {
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(notificationDO);
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("NOTIFS SAVE", "Failed to save notification", e);
            realm.cancelTransaction();
        }
    }

    //endregion
}
