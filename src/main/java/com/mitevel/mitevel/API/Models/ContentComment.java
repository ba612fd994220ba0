/*
 * Holds one comment on a piece of content as Gson reads it, and lets it travel between Android
 * components as a Parcelable. CREATOR rebuilds instances through the Parcel constructor, which
 * must read fields in the same order that writeToParcel writes them.
 */
package com.mitevel.mitevel.API.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentComment implements Parcelable {
    @Expose
    @SerializedName("profile_url")
    private String profileUrl;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("created_on")
    private String createTime;

    public String getUsername() {
        return username;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them: username, profileUrl,
     * comment, createTime. Swapping any two would put each value into the wrong field without
     * raising an error.
     */
    protected ContentComment(Parcel in) {
        username = in.readString();
        profileUrl = in.readString();
        comment = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(profileUrl);
        dest.writeString(comment);
        dest.writeString(createTime);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContentComment> CREATOR = new Parcelable.Creator<ContentComment>() {
        @Override
        public ContentComment createFromParcel(Parcel in) {
            return new ContentComment(in);
        }

        @Override
        public ContentComment[] newArray(int size) {
            return new ContentComment[size];
        }
    };
}
