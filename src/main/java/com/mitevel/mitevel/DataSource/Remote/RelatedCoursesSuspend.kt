/*
 * Defers the related-courses lookup for one question to the QA service and returns a response
 * whose body is a list of course entries.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QA.RelatedCourseResponse
import retrofit2.Response

class RelatedCoursesSuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<List<RelatedCourseResponse>> {
    override suspend fun invoke(): Response<List<RelatedCourseResponse>> {
        return dataSource.qaServiceKotlin.getRelatedCourses(questionId)
    }
}
