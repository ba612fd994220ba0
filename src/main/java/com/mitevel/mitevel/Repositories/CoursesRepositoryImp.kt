/*
 * Implements the course repository by forwarding every call, with its arguments unchanged, to the
 * remote course data source. It adds no caching, mapping or error handling, so results, nulls and
 * failures reach the caller exactly as the data source gives them.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteDataSource
import javax.inject.Inject

class CoursesRepositoryImp @Inject constructor(
    private val coursesRemoteDataSource: CoursesRemoteDataSource) : CoursesRepository {

    override suspend fun getSuggestedCourses(userId: String, contentType: String, contentId: Long) =
        coursesRemoteDataSource.getSuggestedCourses(userId,contentType,contentId)

    override suspend fun getTaggedCourses(userId: String, contentType: String, contentId: Long)=
        coursesRemoteDataSource.getTaggedCourses(userId, contentType,contentId)

    override suspend fun tagContentToCourse(userId: String, contentType: String, contentTypeId: Long, selectedCourses: List<Long>, sourceTypeId: String)=
        coursesRemoteDataSource.tagContentToCourse(userId, contentType, contentTypeId, selectedCourses, sourceTypeId)

}
