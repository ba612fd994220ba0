/*
 * Holds one search hit with its course, school, department and subject ids and names, display
 * fields such as title, text, thumbnail and overlay text, and figures such as views and resource
 * counts; the nullable fields may be absent.
 */
package com.mitevel.falcon.search

data class SearchResult(
    var contentId: Long,
    var courseId: Long,
    var courseNumber: String,
    var date: String,
    var departmentAcronym: String,
    var departmentId: Long,
    var documentType: String?,
    var index: Int,
    var overlayText: String?,
    var peekableAnswer: String?,
    var resourceCounts: List<ResourceCount>,
    var schoolId: Long,
    var schoolName: String,
    var solutionsAvailable: Boolean,
    var subjectId: Long,
    var subjectName: String,
    var text: String,
    var thumbnailURL: String?,
    var title: String,
    var type: String,
    var unlocked: Boolean,
    var url: String,
    var views: Int
) {
    /** How many resources of one type the result (a course) holds. */
    data class ResourceCount(var count: Int)
}
