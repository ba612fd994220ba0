/*
 * Holds a course's ids, names and counts, every field kept as text.
 */
package com.mitevel.mitevel.Models.QA

data class RelatedCourseObject(
    val courseId: String,
    val combinedName: String,
    val schoolName: String,
    val schoolId: String,
    val numDocs: String,
    val numQa: String
)
