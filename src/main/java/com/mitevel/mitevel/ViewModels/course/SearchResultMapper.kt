/*
 * Adapts a collector of display items into a collector of raw search results. Each emitted list is
 * mapped item by item and forwarded to downstream with the same length and order. The type field
 * picks the model: document and question get their own types, and any other value, unknown ones
 * included, becomes a course result.
 */
package com.mitevel.mitevel.ViewModels.course

import com.mitevel.falcon.search.SearchResult
import kotlinx.coroutines.flow.FlowCollector
import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult

class SearchResultMapper(private val downstream: FlowCollector<List<Any>>): FlowCollector<List<SearchResult>> {

    override suspend fun emit(value: List<SearchResult>) {
        downstream.emit(value.map {
            when (it.type) {
                "document" -> DocumentSearchResult(it.contentId, it.contentId, it.thumbnailURL?:"", it.title, it.solutionsAvailable, it.documentType?:"", it.schoolName, 0)
                "question" -> QuestionSearchResult(it.contentId, it.text, it.peekableAnswer?:"")
                else -> {
                    CourseSearchResult(
                        it.schoolId,
                        it.schoolName,
                        it.courseId,
                        it.departmentId,
                        it.departmentAcronym,
                        it.courseNumber,
                        it.resourceCounts.sumOf { typeCount -> typeCount.count.toLong() }
                    )
                }
            }
        })
    }
}
