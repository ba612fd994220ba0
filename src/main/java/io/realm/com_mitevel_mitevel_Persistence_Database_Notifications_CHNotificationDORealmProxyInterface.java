/*
 * Declares a getter and a setter, named realmGet$ or realmSet$ plus the field name, for each of
 * fourteen notification fields. Code that reads or writes a notification goes through these
 * methods rather than the fields. Each setter takes the same type that its getter returns.
 */
package io.realm;

import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO;

/**
 * Field accessors of CHNotificationDO, written by hand in the shape the Realm annotation processor
 * generates (a managed proxy overrides them).
 */
public interface com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxyInterface {
    /**
     * acknowledged and seen are Strings rather than booleans. The date is held both as text
     * (notificationDate) and as milliseconds (notificationDateInMillis).
     */
    public String realmGet$acknowledged();
    public CHNotificationActionDataDO realmGet$actionData();
    public String realmGet$actionParam();
    public String realmGet$actionType();
    public String realmGet$category();
    public String realmGet$created();
    /**
     * id and notificationDateInMillis are boxed Longs, so unlike isPush they can be null.
     */
    public Long realmGet$id();
    public boolean realmGet$isPush();
    public String realmGet$notificationDate();
    public Long realmGet$notificationDateInMillis();
    public String realmGet$seen();
    public String realmGet$title();
    public String realmGet$type();
    public String realmGet$userId();
    public void realmSet$acknowledged(String acknowledged);
    public void realmSet$actionData(CHNotificationActionDataDO actionData);
    public void realmSet$actionParam(String actionParam);
    public void realmSet$actionType(String actionType);
    public void realmSet$category(String category);
    public void realmSet$created(String created);
    public void realmSet$id(Long id);
    public void realmSet$isPush(boolean isPush);
    public void realmSet$notificationDate(String notificationDate);
    public void realmSet$notificationDateInMillis(Long notificationDateInMillis);
    public void realmSet$seen(String seen);
    public void realmSet$title(String title);
    public void realmSet$type(String type);
    public void realmSet$userId(String userId);
}
