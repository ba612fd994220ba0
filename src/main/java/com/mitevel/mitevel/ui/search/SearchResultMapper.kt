/*
 * Converts each batch of raw search results into a list of document, question or course items,
 * chosen by each result's type string, and passes that list on to the wrapped collector. Order and
 * size are kept, and no result is dropped.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.SearchResult
import kotlinx.coroutines.flow.FlowCollector
import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult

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
            // Type matching is exact and case-sensitive, and any type other than these two falls
            // through to the course branch.
            if (it.type == "document") {
                // A missing thumbnail or document type becomes an empty string, and contentId
                // fills both id fields.
                result = DocumentSearchResult(
                    documentId = it.contentId,
                    typeId = it.contentId,
                    thumbnail = it.thumbnailURL ?: "",
                    title = it.title,
                    hasSolutions = it.solutionsAvailable,
                    documentType = it.documentType  ?: "",
                    schoolName = it.schoolName,
                    views = it.views)
            } else if (it.type == "question") {
                result = QuestionSearchResult(
                    questionId = it.contentId,
                    question = it.text,
                    answer = it.peekableAnswer ?: "")
            } else {
                // Adds every entry's count into a Long, so counts 3, 5 and 2 give 10, and no
                // entries give 0.
                var sum = 0L
                for (resourceCount in it.resourceCounts) {
                    sum += resourceCount.count
                }
                result = CourseSearchResult(
                    schoolId = it.schoolId,
                    schoolName = it.schoolName,
                    courseId = it.courseId,
                    departmentId = it.departmentId,
                    departmentAcronym = it.departmentAcronym,
                    courseNumber = it.courseNumber,
                    resourceCount = sum)
            }
            result
        }
        // Emits once per batch, after every item is mapped.
        _collector.emit(userSearchResults)
    }
}
