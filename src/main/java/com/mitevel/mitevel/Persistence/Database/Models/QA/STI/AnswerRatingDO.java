/*
 * Realm-stored holder for a list of RatingInfoDO entries; the getter returns it as a List while
 * the setter takes a RealmList, and both go through the realmGet$ and realmSet$ accessors.
 */
package com.mitevel.mitevel.Persistence.Database.Models.QA.STI;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class AnswerRatingDO extends RealmObject {
    private RealmList<RatingInfoDO> ratingInfoDO;

    public AnswerRatingDO() {
        // Proxy instances get their Realm object context injected here; plain instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public List<RatingInfoDO> getRatingInfoDO() {
        return realmGet$ratingInfoDO();
    }

    public void setRatingInfoDO(RealmList<RatingInfoDO> ratingInfoDO) {
        realmSet$ratingInfoDO(ratingInfoDO);
    }

    public RealmList realmGet$ratingInfoDO() {
        return this.ratingInfoDO;
    }

    public void realmSet$ratingInfoDO(RealmList value) {
        this.ratingInfoDO = value;
    }
}
