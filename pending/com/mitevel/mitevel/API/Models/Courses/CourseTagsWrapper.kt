package com.mitevel.mitevel.API.Models.Courses

import B9.a_2
import B9.c_2
import models.CourseTagsObject

data class CourseTagsWrapper(
        @a_2
        @c_2("myTags")
        val myTags: List<CourseTag>,

        @a_2
        @c_2("suggestedTags")
        private val suggestedTags: List<CourseTag>) {

    // Suggestions without repeated names or subtitles
    fun getSuggestedTags(): List<CourseTag> {
        // Each pass keeps the first tag for each key in list order, and the subtitle pass only
        // sees tags that survived the name pass.
        return suggestedTags
                .distinctBy { it.name }.distinctBy { it.subtitle }
    }

    fun toCourseTagsObject(): CourseTagsObject {
        return CourseTagsObject(myTags.map { it.toCourseTagObject() }, getSuggestedTags().map { it.toCourseTagObject() })
    }
}
