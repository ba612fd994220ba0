/*
 * Wraps one course's folder type id, read by CoursesTaggedObject.alreadyTaggedIds.
 */
package com.mitevel.mitevel.Models.Courses

data class CourseObject(
        val folderTypeId: Long
)
