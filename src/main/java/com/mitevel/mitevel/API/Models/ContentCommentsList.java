/*
 * Parcelable list of content comments for one screen, in which comments stays null until Gson or a
 * Parcel fills it. writeToParcel writes screen, then a presence byte, then the list, and the
 * Parcel constructor reads them back in that order.
 */
package com.mitevel.mitevel.API.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentCommentsList implements Parcelable {
    private String screen;

    @SerializedName("comments")
    @Expose
    private List<ContentComment> comments;


    public ContentCommentsList(String screen) {
        this.screen = screen;
    }

    public List<ContentComment> getComments() {
        return comments;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    protected ContentCommentsList(Parcel in) {
        screen = in.readString();
        // A 0x01 byte means a list follows, and any other byte restores null. A null list
        // therefore comes back as null, while an empty list comes back as an empty list.
        if (in.readByte() == 0x01) {
            comments = new ArrayList<>();
            in.readList(comments, ContentComment.class.getClassLoader());
        } else {
            comments = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screen);
        if (comments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each ContentComment as a Parcelable, which is why reading needs
            // ContentComment's class loader.
            dest.writeList(comments);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContentCommentsList> CREATOR = new Parcelable.Creator<ContentCommentsList>() {
        @Override
        public ContentCommentsList createFromParcel(Parcel in) {
            return new ContentCommentsList(in);
        }

        @Override
        public ContentCommentsList[] newArray(int size) {
            return new ContentCommentsList[size];
        }
    };
}
