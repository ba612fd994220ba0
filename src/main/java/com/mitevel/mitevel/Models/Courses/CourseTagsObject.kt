/*
 * Splits course tags into a myTags list and a suggested list.
 */
package com.mitevel.mitevel.Models.Courses

data class CourseTagsObject(
        val myTags: List<CourseTagObject>,
        val suggestedTags: List<CourseTagObject>
)
