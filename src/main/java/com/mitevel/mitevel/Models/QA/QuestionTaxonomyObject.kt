/*
 * Holds a question's school and course. From these it derives a course code, for example "MATH"
 * and "101" give "MATH 101", and a breadcrumb.
 */
package com.mitevel.mitevel.Models.QA

import textutils.ellipsize

data class QuestionTaxonomyObject(
    val schoolName: String,
    val schoolId: Long,
    val department: String,
    val courseId: Long,
    val courseNumber: String
) {
    val courseCode: String
        get() = "$department $courseNumber"

    /**
     * Each part is shortened to its own limit by ellipsize. Blank parts are dropped before the
     * rest are joined with "/".
     */
    val breadcrumb: String
        get() = listOf(
            ellipsize(13, schoolName),
            ellipsize(6, department),
            ellipsize(8, courseCode)
        ).filter { str -> str.isNotBlank() }.joinToString("/")
}
