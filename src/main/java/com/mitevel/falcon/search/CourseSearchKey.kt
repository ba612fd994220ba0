/*
 * Identifies a course search by school id and course id alone, so keys from different requests for
 * the same course are equal and hash alike.
 */
package com.mitevel.falcon.search

class CourseSearchKey(request: SearchRequest) {
    val schoolId: Long? = request.schoolId
    val courseId: Long? = request.courseId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseSearchKey) return false
        if (schoolId != other.schoolId) return false
        if (courseId != other.courseId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id counts as 0; for example, school 5 with a null course hashes to 5*31 = 155.
        return (schoolId?.hashCode() ?: 0) * 31 + (courseId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Key(schoolId=$schoolId, courseId=$courseId)"
    }
}
