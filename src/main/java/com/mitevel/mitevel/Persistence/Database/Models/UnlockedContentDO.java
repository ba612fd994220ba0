/*
 * Stores, in Realm, a record that a user has unlocked one content item, identified by its content
 * type and id. The class has no getters or setters, so the three-argument constructor is the only
 * Java-side way to fill its fields.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;

public class UnlockedContentDO extends RealmObject {

    private long contentId;

    private String contentType;

    private String userId;

    @SuppressWarnings("unused")
    public UnlockedContentDO() {}

    /**
     * The arguments come as type, then id, then user, which differs from the field order above.
     */
    public UnlockedContentDO(String contentType, long contentId, String userId) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.userId = userId;
    }

}
