/*
 * Records one user's rating of one piece of content in Realm. The content type, content id and
 * user are set only through the four-argument constructor, while the rating alone can be read and
 * changed afterwards.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;

public class RatedContentDO extends RealmObject {
    private String contentType;
    private long contentId;
    private int rating;
    private String userId;

    public RatedContentDO() {
    }

    public RatedContentDO(String contentType, long contentId, int rating, String userId) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.rating = rating;
        this.userId = userId;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
