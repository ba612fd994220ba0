/*
 * Realm-stored record holding a single contentId; getContentId and setContentId go through
 * realmGet$ and realmSet$, so a proxy subclass can redirect them to the database.
 */
package com.mitevel.mitevel.Persistence.Database.Models.QA.STI;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AskForClarityDO extends RealmObject {

    private long contentId;

    public AskForClarityDO() {
        // Only a RealmObjectProxy gets its object context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getContentId() {
        return realmGet$contentId();
    }

    public void setContentId(long contentId) {
        realmSet$contentId(contentId);
    }

    public long realmGet$contentId() {
        return this.contentId;
    }

    public void realmSet$contentId(long value) {
        this.contentId = value;
    }
}
