package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.Courses.ContentTaggingRequest
import com.mitevel.mitevel.API.Models.Courses.CourseTagsWrapper
import com.mitevel.mitevel.API.Models.Courses.CoursesTaggedToResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CoursesServiceKotlin {
  /* --- TAGGING --- */
  /**
   * Get the list of courses that a content could be tagged to
   *
   * @param userId         userID of the user that is making the request
   * @param contentType    type of content to tag
   * @param contentId      content ID of the content to tag
   *
   * @return List of courses that content can be tagged to
   */
  @GET("/api/v1/users/{userId}/library/{contentType}/{contentId}/")
  suspend fun getSuggestedCourses(
    @Path("userId") userId: String?,
    @Path("contentType") contentType: String?,
    @Path("contentId") contentId: Long
  ): Response<CourseTagsWrapper>

  /**
   * Get a list of courses that a piece of content is tagged to
   *
   * @param userId        id of user
   * @param contentType   type of content
   * @param contentId     id of content
   *
   * @return Courses the content is tagged to
   */
  @GET("/api/v1/users/{userId}/library/content/{contentType}/{contentId}/")
  suspend fun getTaggedToCourses(
    @Path("userId") userId: String?,
    @Path("contentType") contentType: String?,
    @Path("contentId") contentId: Long
  ): Response<CoursesTaggedToResponse>

  /**
   * Tag a content object to course(s)
   *
   * @param userId        id of user
   * @param contentType   type of content
   * @param contentId     id of content
   * @param request       content tagging request object
   *
   */
  @POST("/api/v1/users/{userId}/library/content/tags/{contentType}/{contentTypeId}/")
  suspend fun tagContentToCourse(
    @Path("userId") userId: String?,
    @Path("contentType") contentType: String?,
    @Path("contentTypeId") contentId: Long,
    @Body request: ContentTaggingRequest?
  ): Response<Unit>
}
