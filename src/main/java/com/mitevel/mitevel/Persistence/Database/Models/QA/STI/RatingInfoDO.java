/*
 * Realm-stored rating by one user: an up or down vote, a list of reason strings, a comment, a user
 * id kept as a String, and a typeId. Its getters and setters delegate to the realmGet$ and
 * realmSet$ accessors. toRatingObject converts the stored values into a RatingObject, parsing the
 * user id into a long on the way.
 */
package com.mitevel.mitevel.Persistence.Database.Models.QA.STI;

import com.mitevel.mitevel.Models.QA.RatingObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RatingInfoDO extends RealmObject {

    private boolean isUpVote;
    private RealmList<String> reasons;
    private String comment;
    private String userId;
    private long typeId;

    public RatingInfoDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * Named getUpVote and setUpVote, while the stored field and its accessors use isUpVote.
     */
    public boolean getUpVote() {
        return realmGet$isUpVote();
    }

    public void setUpVote(boolean upVote) {
        realmSet$isUpVote(upVote);
    }

    /**
     * Returns the raw RealmList type, so callers get no compile-time String element type.
     */
    public RealmList getReasons() {
        return realmGet$reasons();
    }

    public void setReasons(RealmList<String> reasons) {
        realmSet$reasons(reasons);
    }

    public long getTypeId() {
        return realmGet$typeId();
    }

    public void setTypeId(long typeId) {
        realmSet$typeId(typeId);
    }

    public String realmGet$comment() {
        return this.comment;
    }

    public void realmSet$comment(String value) {
        this.comment = value;
    }

    public String realmGet$userId() {
        return this.userId;
    }

    public void realmSet$userId(String value) {
        this.userId = value;
    }

    public boolean realmGet$isUpVote() {
        return this.isUpVote;
    }

    public void realmSet$isUpVote(boolean value) {
        this.isUpVote = value;
    }

    public RealmList realmGet$reasons() {
        return this.reasons;
    }

    public void realmSet$reasons(RealmList value) {
        this.reasons = value;
    }

    public long realmGet$typeId() {
        return this.typeId;
    }

    public void realmSet$typeId(long value) {
        this.typeId = value;
    }

    /**
     * Long.parseLong requires the stored userId to be a decimal number, for example "1024" becomes
     * 1024L; a null or non-numeric id such as "abc" throws NumberFormatException.
     */
    public RatingObject toRatingObject() {
        return new RatingObject(Long.parseLong(realmGet$userId()),
                realmGet$isUpVote(),
                realmGet$reasons(),
                realmGet$comment(),
                realmGet$typeId());
    }
}
