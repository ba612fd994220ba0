package com.mitevel.mitevel.Persistence.Database.Notifications;

import io.realm.RealmObject;

/**
 * Realm model for a notification's action data, linked from CHNotificationDO.actionData.
 */
public class CHNotificationActionDataDO extends RealmObject {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
