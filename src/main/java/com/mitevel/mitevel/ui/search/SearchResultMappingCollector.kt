/*
 * Maps each emitted list of search-library results to a list of app SearchResult models, choosing
 * the model from each result's type string, then passes the mapped list downstream.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.falcon.search.SearchResult as FalconSearchResult
import kotlinx.coroutines.flow.FlowCollector

class SearchResultMappingCollector<T : Any>(
    private val unsafeFlow: FlowCollector<List<SearchResult>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a List throws ClassCastException here; the mapped list keeps the
        // input's order and length, and a missing thumbnail or document type becomes an empty
        // string.
        val results: List<SearchResult> = (value as List<FalconSearchResult>).map { r ->
            when (r.type) {
                "document" -> DocumentSearchResult(
                    r.contentId,
                    r.contentId,
                    r.thumbnailURL ?: "",
                    r.title,
                    r.solutionsAvailable,
                    r.documentType ?: "",
                    r.schoolName,
                    r.views
                )
                "question" -> {
                    // A missing peekable answer becomes an empty string.
                    QuestionSearchResult(r.contentId, r.text, r.peekableAnswer ?: "")
                }
                else -> {
                    // Any other type, unknown ones included, becomes a course whose total is its
                    // resource counts summed as Long, e.g. counts 3 and 4 give 7, none give 0.
                    CourseSearchResult(
                        r.schoolId,
                        r.schoolName,
                        r.courseId,
                        r.departmentId,
                        r.departmentAcronym,
                        r.courseNumber,
                        r.resourceCounts.sumOf { it.count.toLong() }
                    )
                }
            }
        }
        unsafeFlow.emit(results)
    }
}
