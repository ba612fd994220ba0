/*
 * Pairs a content id with an isLiking flag. Both are fixed at construction and read back through
 * getters.
 */
package com.mitevel.mitevel.Models.Events;

public class RatingEvent {
    private long contentId;
    private boolean isLiking;

    public RatingEvent(long contentId, boolean isLiking) {
        this.contentId = contentId;
        this.isLiking = isLiking;
    }

    public long getContentId() {
        return contentId;
    }

    public boolean isLiking() {
        return isLiking;
    }
}
