/*
 * Groups comments that Gson reads from the "comments" key with a screen value that the constructor
 * or setScreen supplies.
 */
package com.mitevel.mitevel.API.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentCommentContainer {
    private String screen;

    @SerializedName("comments")
    @Expose
    private List<ContentComment> comments = new ArrayList<>();


    public ContentCommentContainer(String screen) {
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
}
