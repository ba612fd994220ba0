/*
 * Gson model of a user's rating of one content item: its type and id, like and dislike flags, and
 * an update time kept as the raw string.
 */
package com.mitevel.mitevel.API.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentRating {
    @Expose
    @SerializedName("content_type")
    private String contentType;
    @Expose
    @SerializedName("type_id")
    private Long typeId;
    @Expose
    @SerializedName("is_like")
    private boolean isLike;
    @Expose
    @SerializedName("is_dislike")
    private boolean isDislike;
    @Expose
    @SerializedName("updated")
    private String updatedTime;

    public String getContentType() {
        return contentType;
    }

    /**
     * Unboxes typeId, so a reply without "type_id" makes this call throw NullPointerException.
     */
    public long getTypeId() {
        return typeId;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isDislike() {
        return isDislike;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }
}
