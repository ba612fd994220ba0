package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class RelatedCoursesSuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<RelatedCoursesResponse?> {
    /**
     * Deferred related-courses lookup for one question, made only on invoke.
     */
    override suspend fun invoke(): Response<RelatedCoursesResponse?> {
        return dataSource.service.getRelatedCourses(questionId)
    }
}
