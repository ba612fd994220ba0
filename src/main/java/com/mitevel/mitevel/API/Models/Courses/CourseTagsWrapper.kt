/*
 * Holds the user's own course tags and suggested tags as Gson parses them, and converts both lists
 * into a CourseTagsObject, deduplicating suggestions first.
 */
package com.mitevel.mitevel.API.Models.Courses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.Courses.CourseTagsObject

data class CourseTagsWrapper(
        @Expose
        @SerializedName("myTags")
        val myTags: List<CourseTag>,

        @Expose
        @SerializedName("suggestedTags")
        private val suggestedTags: List<CourseTag>) {

    // Suggestions without repeated names or subtitles
    fun getSuggestedTags(): List<CourseTag> {
        // The two passes keep the first occurrence each time, so tags (A,x), (A,y), (B,x) become
        // (A,x), (B,x) after the name pass, then just (A,x).
        return suggestedTags
                .distinctBy { it.name }.distinctBy { it.subtitle }
    }

    fun toCourseTagsObject(): CourseTagsObject {
        return CourseTagsObject(myTags.map { it.toCourseTagObject() }, getSuggestedTags().map { it.toCourseTagObject() })
    }
}
