/*
 * Course search hit. fullCourse (CS and 101 give CS 101) is set once and, being in the body, is
 * ignored by equals.
 */
package com.mitevel.mitevel.Models

data class CourseSearchResult(
    val schoolId: Long,
    val schoolName: String,
    val courseId: Long,
    val departmentId: Long,
    val departmentAcronym: String,
    val courseNumber: String,
    val resourceCount: Long,
): SearchResult {
    val fullCourse = "$departmentAcronym $courseNumber"
}
