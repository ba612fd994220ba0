/*
 * Bundles two lists of course tags with the id of the content they belong to. Either list can be
 * replaced later through its setter. The content id is fixed at construction.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.Courses.CourseTag;

import java.util.List;

public class CourseTagsEvent {
    /**
     * The constructor stores the caller's lists directly, so later changes to those lists show
     * through the getters.
     */
    private List<CourseTag> myTags, suggestedTags;
    private long contentId;

    public CourseTagsEvent(List<CourseTag> myTags, List<CourseTag> suggestedTags, long contentId) {
        this.myTags = myTags;
        this.suggestedTags = suggestedTags;
        this.contentId = contentId;
    }

    public List<CourseTag> getMyTags() {
        return myTags;
    }

    public void setMyTags(List<CourseTag> myTags) {
        this.myTags = myTags;
    }

    public List<CourseTag> getSuggestedTags() {
        return suggestedTags;
    }

    public void setSuggestedTags(List<CourseTag> suggestedTags) {
        this.suggestedTags = suggestedTags;
    }

    public long getContentId() {
        return contentId;
    }
}
