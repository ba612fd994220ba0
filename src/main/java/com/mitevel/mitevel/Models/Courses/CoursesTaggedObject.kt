/*
 * Lists courses whose folder type ids become alreadyTaggedIds.
 */
package com.mitevel.mitevel.Models.Courses

data class CoursesTaggedObject(
        val courses: List<CourseObject>
) {
    /**
     * Recomputed on every read, in course order.
     */
    val alreadyTaggedIds: List<Long>
        get() = courses.map { it.folderTypeId }
}
