/*
 * Records one received notification in Realm: its ids, its message and content types, title,
 * owner, arrival time and a seen flag.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;

public class NotificationDO extends RealmObject {
    /**
     * notificationId is not a primary key, so Realm does not stop two rows from carrying the same
     * id.
     */
    private String notificationId;
    private String contentId;
    private String messageType;
    private String contentType;
    private String title;
    private String userId;
    private long dateReceived;
    private boolean seen;

    /**
     * dateReceived starts as the current time in milliseconds since the epoch, so a notification
     * built without setDateReceived is stamped with the moment it was created. setDateReceived
     * replaces that value.
     */
    public NotificationDO() {
        dateReceived = System.currentTimeMillis();
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isSeen() {
        return seen;
    }

    /**
     * seen starts false and changes only through this setter.
     */
    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(long dateReceived) {
        this.dateReceived = dateReceived;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
