/*
 * Tag state carrying the loaded course tags object, stored as the reference it was given.
 */
package com.mitevel.mitevel.ViewModels.Tags;

import com.mitevel.mitevel.Models.Courses.CourseTagsObject;

public final class TagsLoaded extends TagState {
    public final CourseTagsObject tags;

    public TagsLoaded(CourseTagsObject tags) {
        this.tags = tags;
    }
}
