/*
 * Holds the state behind a course page: the user info read when the view model is built, the
 * selected content type filter, and a results flow built from a CoursePageService. create must run
 * before results or coursePageService are used, because results stays null and coursePageService
 * stays unset until then. The two track methods send named analytics events with string properties
 * through the application-wide tracker.
 */
package com.mitevel.mitevel.ViewModels.course

import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.falcon.search.CoursePageService
import com.mitevel.falcon.search.SearchRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class CourseViewModel @Inject constructor(
    private val userInformationUseCase: GetUserInformationUseCase,
) : ViewModel() {
    /**
     * The use case is invoked once, at construction, and nothing here reassigns this flow, so
     * userInfo keeps that first value.
     */
    private var _userInfo = MutableStateFlow(value = userInformationUseCase())
    /**
     * Stays null until create runs, so collectors must call create first or handle null.
     */
    var results: Flow<List<SearchResult>>? = null
    /**
     * Reading this before create throws UninitializedPropertyAccessException.
     */
    lateinit var coursePageService: CoursePageService
    val userInfo: StateFlow<UserInfo?> = _userInfo

    /**
     * The filter starts at All until setSelectedContentType changes it.
     */
    private var _selectedContentType = MutableStateFlow(SearchRequest.ContentType.All)
    val selectedContentType: StateFlow<SearchRequest.ContentType> = _selectedContentType

    /**
     * Each call builds a new service and a new results flow; anyone still collecting the previous
     * results flow keeps receiving from the old service.
     */
    fun create(schoolId: Long, courseId: Long) {
        coursePageService = CoursePageService(schoolId, courseId)
        // Convert the service's search results into the app's result models by type
        results = coursePageService
            .results
            .map {
                // Maps each list element one to one, so the output list keeps the service's order
                // and length.
                it.map { result ->
                    when (result.type) {
                        "document" -> {
                            // Missing thumbnail or document type become empty strings; documentId
                            // and typeId both take contentId.
                            DocumentSearchResult(
                                documentId = result.contentId,
                                typeId = result.contentId,
                                title = result.title,
                                hasSolutions = result.solutionsAvailable,
                                thumbnail = result.thumbnailURL ?: "",
                                documentType = result.documentType ?: "",
                                schoolName = result.schoolName
                            )
                        }
                        "question" -> {
                            // A null peekableAnswer becomes an empty string, so the answer is
                            // never null.
                            QuestionSearchResult(
                                questionId = result.contentId,
                                question = result.text,
                                answer = result.peekableAnswer ?: ""
                            )
                        }
                        else -> {
                            // Every type other than document or question becomes a course result,
                            // keyed by schoolId. resourceCount totals all resource counts, e.g.
                            // counts 3 and 5 give 8, and an empty list gives 0.
                            CourseSearchResult(
                                schoolId = result.schoolId,
                                schoolName = result.schoolName,
                                courseId = result.courseId,
                                departmentId = result.departmentId,
                                departmentAcronym = result.departmentAcronym,
                                courseNumber = result.courseNumber,
                                resourceCount = result.resourceCounts.sumOf { it.count.toLong() }
                            )
                        }
                    }
                }
            }
    }

    /**
     * StateFlow skips values equal to the current one, so setting the same type again does not
     * notify collectors.
     */
    fun setSelectedContentType(selectedContentType: SearchRequest.ContentType) {
        _selectedContentType.value = selectedContentType
    }

    fun trackCoursePageSeen(source: String) {

        // The map keys are the event's property names as the tracker receives them.
        val eventProperties: MutableMap<String, String> = HashMap()
        eventProperties["Source"] = source
        MyApplication.analyticsTracker.trackAmplitudeEvent("Page View - Course Page", eventProperties)
    }

    /**
     * Both ids are sent as decimal strings, so courseId 42 becomes "42".
     */
    fun trackCourseContentClick(courseId: Long, contentType: String, contentId: Long) {

        val eventProperties: MutableMap<String, String> = HashMap()
        eventProperties["Course ID"] = courseId.toString()
        eventProperties["Action Target Type"] = contentType
        eventProperties["Action Target Id"] = contentId.toString()

        MyApplication.analyticsTracker.trackAmplitudeEvent("Course Page - Content Tapped", eventProperties)
    }
}
