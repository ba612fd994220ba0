/*
 * Holds one notification as a Realm model object: text fields, an action description, a linked
 * action-data object, two forms of the notification date, and a push flag. Every public getter and
 * setter goes through a matching realmGet$ or realmSet$ accessor rather than the field itself. On
 * a plain instance those accessors read and write the fields below, and a managed Realm proxy
 * overrides them to use the database, so callers use the same methods either way.
 * setNotificationDate is the only setter with a side effect: it also fills the millisecond copy of
 * the date through TimeUtils.
 */
package com.mitevel.mitevel.Persistence.Database.Notifications;

import com.mitevel.mitevel.Utils.TimeUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Instances created with new are unmanaged until written to a Realm; Realm's proxy subclass
 * implements RealmObjectProxy, which the constructor checks for.
 */
public class CHNotificationDO extends RealmObject
        implements com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxyInterface {

    private String title;
    private String type;
    /**
     * Realm primary key; it is a boxed Long, so it stays null on a new unmanaged instance until
     * setId is called.
     */
    @PrimaryKey
    private Long id;
    private String category;
    private String userId;

    private String actionType;
    /**
     * Link to another Realm object rather than an embedded value; it is null on a new instance
     * until setActionData is called.
     */
    private CHNotificationActionDataDO actionData;
    private String actionParam;

    /**
     * Raw date string as passed to setNotificationDate; notificationDateInMillis holds the numeric
     * form of the same date, derived from this string.
     */
    private String notificationDate;
    private Long notificationDateInMillis;
    private String seen;
    private String acknowledged;
    private String created;

    /**
     * Primitive boolean, so it reads false until setPush(true) is called.
     */
    private boolean isPush;

    public CHNotificationDO() {
        super();
        // Managed proxies need their Realm context before any field access.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Returns the boxed id, so a caller that unboxes it to long must handle null for an instance
     * whose id was never set.
     */
    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getActionType() {
        return realmGet$actionType();
    }

    public void setActionType(String actionType) {
        realmSet$actionType(actionType);
    }

    public CHNotificationActionDataDO getActionData() {
        return realmGet$actionData();
    }

    public void setActionData(CHNotificationActionDataDO actionData) {
        realmSet$actionData(actionData);
    }

    public String getActionParam() {
        return realmGet$actionParam();
    }

    public void setActionParam(String actionParam) {
        realmSet$actionParam(actionParam);
    }

    public String getNotificationDate() {
        return realmGet$notificationDate();
    }

    /**
     * Stores the string first, then derives the millisecond value from that same string, so both
     * fields describe one date; what is stored for an unparsable or null string is decided by
     * TimeUtils.
     */
    public void setNotificationDate(String notificationDate) {
        realmSet$notificationDate(notificationDate);
        setNotificationDateInMillis(TimeUtils.getMilliSecondsFromTimeZoneDateString(notificationDate));
    }

    public String getSeen() {
        return realmGet$seen();
    }

    public void setSeen(String seen) {
        realmSet$seen(seen);
    }

    public String getAcknowledged() {
        return realmGet$acknowledged();
    }

    public void setAcknowledged(String acknowledged) {
        realmSet$acknowledged(acknowledged);
    }

    public String getCreated() {
        return realmGet$created();
    }

    public void setCreated(String created) {
        realmSet$created(created);
    }

    public Long getNotificationDateInMillis() {
        return realmGet$notificationDateInMillis();
    }

    /**
     * Writes only the millisecond field and leaves notificationDate unchanged, so calling this
     * alone does not update the string form.
     */
    public void setNotificationDateInMillis(Long notificationDateInMillis) {
        realmSet$notificationDateInMillis(notificationDateInMillis);
    }

    public boolean isPush() {
        return realmGet$isPush();
    }

    /**
     * The setter name drops the "is" prefix, while the Realm field and its accessors keep the name
     * isPush.
     */
    public void setPush(boolean push) {
        realmSet$isPush(push);
    }

    /**
     * The realmGet$ accessors below return the backing field directly; these are the values a
     * plain instance reports, and a managed proxy replaces them with database reads.
     */
    @Override
    public String realmGet$acknowledged() {
        return acknowledged;
    }

    @Override
    public CHNotificationActionDataDO realmGet$actionData() {
        return actionData;
    }

    @Override
    public String realmGet$actionParam() {
        return actionParam;
    }

    @Override
    public String realmGet$actionType() {
        return actionType;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$created() {
        return created;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isPush() {
        return isPush;
    }

    @Override
    public String realmGet$notificationDate() {
        return notificationDate;
    }

    @Override
    public Long realmGet$notificationDateInMillis() {
        return notificationDateInMillis;
    }

    @Override
    public String realmGet$seen() {
        return seen;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    /**
     * The realmSet$ accessors only assign the field, with no validation or conversion; derived
     * values such as the millisecond date are set by the public setters, not here.
     */
    @Override
    public void realmSet$acknowledged(String acknowledged) {
        this.acknowledged = acknowledged;
    }

    @Override
    public void realmSet$actionData(CHNotificationActionDataDO actionData) {
        this.actionData = actionData;
    }

    @Override
    public void realmSet$actionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    @Override
    public void realmSet$actionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isPush(boolean isPush) {
        this.isPush = isPush;
    }

    @Override
    public void realmSet$notificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    @Override
    public void realmSet$notificationDateInMillis(Long notificationDateInMillis) {
        this.notificationDateInMillis = notificationDateInMillis;
    }

    @Override
    public void realmSet$seen(String seen) {
        this.seen = seen;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
