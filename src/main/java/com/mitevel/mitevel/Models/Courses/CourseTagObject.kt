/*
 * Holds a course tag with a selection status and converts it to the API CourseTag, carrying that
 * status across.
 */
package com.mitevel.mitevel.Models.Courses

import com.mitevel.mitevel.API.Models.Courses.CourseTag

data class CourseTagObject(
        val name: String,
        val subtitle: String,
        val courseId: Long,
        var status: Int = UNSELECTED
) {
    /**
     * Allowed status values; a new object starts as UNSELECTED.
     */
    companion object {
        val UNSELECTED = 0
        val SELECTED = 1
        val ALREADY_TAGGED = 2
    }

    fun toCourseTag(): CourseTag {
        val courseTag =  CourseTag(courseId, name, subtitle)
        courseTag.status = this.status
        return courseTag
    }
}
