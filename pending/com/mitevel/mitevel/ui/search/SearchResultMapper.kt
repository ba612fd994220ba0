package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.SearchResult
import kotlinx.coroutines.flow.FlowCollector
import app.model2.CourseItem
import app.model2.Document
import app.model2.Question

/**
 * Internal flow collector wrapper: maps raw [com.mitevel.falcon.search.SearchResult]
 * values into domain objects (Document/Question/CourseItem) and emits
 * the mapped list downstream.
 *
 * @param collector Downstream collector.
 */
internal class SearchResultMapper(collector: FlowCollector<List<Any>>) : FlowCollector<List<SearchResult>> {
    private val _collector = collector

    override suspend fun emit(value: List<SearchResult>) {
        val userSearchResults = value.map {
            var result: Any
            // Type is compared case-sensitively. Any type other than "document" or "question",
            // including unknown ones, becomes a CourseItem.
            if (it.type == "document") {
                // Null thumbnailURL and documentType become empty strings.
                result = Document(
                    id = it.contentId,
                    contentId = it.contentId,
                    thumbnail_url = it.thumbnailURL ?: "",
                    title = it.title,
                    solutions_available = it.solutionsAvailable,
                    document_type = it.documentType  ?: "",
                    schoolName = it.schoolName,
                    views = it.views)
            } else if (it.type == "question") {
                // A null peekableAnswer becomes an empty string.
                result = Question(
                    id = it.contentId,
                    text = it.text,
                    peek_able_answer_text = it.peekableAnswer ?: "")
            } else {
                // Summed as Long. For example, counts 3 and 5 give totalCount 8, and empty
                // resourceCounts give 0.
                var sum = 0L
                for (resourceCount in it.resourceCounts) {
                    sum += resourceCount.count
                }
                result = CourseItem(
                    schoolId = it.schoolId,
                    schoolName = it.schoolName,
                    courseId = it.courseId,
                    departmentId = it.departmentId,
                    departmentAcronym = it.departmentAcronym,
                    courseNumber = it.courseNumber,
                    totalCount = sum)
            }
            result
        }
        // One list is emitted per upstream list, with the same size and order. An empty input
        // emits an empty list.
        _collector.emit(userSearchResults)
    }
}
