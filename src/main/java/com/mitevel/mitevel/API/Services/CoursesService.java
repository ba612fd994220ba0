/*
 * Declares Retrofit calls for a user's course library: listing folders and counts, finding and
 * creating courses, reading a course's documents or questions a page at a time, tagging content to
 * courses, and archiving or unarchiving content and courses in bulk. User, course and content ids
 * go in the path, while filters go in query or form fields. Each Call is run by its caller and its
 * JSON is parsed into the named model.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.Courses.ContentTaggingRequest;
import com.mitevel.mitevel.API.Models.Courses.CourseTagsWrapper;
import com.mitevel.mitevel.API.Models.Courses.CoursesTaggedToResponse;
import com.mitevel.mitevel.API.Models.Courses.CreatedCourse;
import com.mitevel.mitevel.API.Models.Courses.LibraryCount;
import com.mitevel.mitevel.API.Models.Courses.MyCoursesResponse;
import com.mitevel.mitevel.API.Models.Courses.SuggestedCourse;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.Library.CourseDocumentsResponse;
import com.mitevel.mitevel.API.Models.Library.CourseQuestionsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoursesService {

    /**
     * Folders are read one page at a time using page and limit; a null modifiedSince is dropped,
     * so the request then carries no modifiedSince at all.
     */
    @GET("/api/v1/users/{userId}/library/folders/")
    Call<MyCoursesResponse> getMyCourses(
            @Path("userId") String userId,
            @Query("page") int page,
            @Query("includeDeleted") int includeDeleted,
            @Query("limit") int limit,
            @Query("modifiedSince") String updateSince
    );

    @GET("/api/v1/users/{userId}/library/count/")
    Call<LibraryCount> getLibraryCounts(
            @Path("userId") String userId
    );

    @GET("/api/v1/schools/{schoolId}/courses/")
    Call<List<SuggestedCourse>> getCourses(
            @Path("schoolId") long schoolId,
            @Query("q") String query
    );

    /**
     * No body parameter is declared, so Retrofit sends an empty POST body and the two path ids
     * alone name the course to add.
     */
    @POST("/api/v1/users/{userId}/library/folder/course/{courseId}/")
    Call<IgnoredResponse> addCourseToLibrary(
            @Path("userId") String userId,
            @Path("courseId") long courseId
    );

    /**
     * Retrofit skips form fields whose value is null, so a course with no professor or title
     * simply omits those keys.
     */
    @FormUrlEncoded
    @POST("/api/v1/courses/")
    Call<CreatedCourse> createCourse(
            @Field("schoolId") long schoolId,
            @Field("departmentAcronym") String deptAcro,
            @Field("courseNum") String courseNum,
            @Field("courseYear") int termYear,
            @Field("courseTerm") int term,
            @Field("professor") String professor,
            @Field("courseTitle") String courseTitle,
            @Field("sourceId") String sourceId,
            @Field("sourceType") String sourceType
    );

    /**
     * This path is shared with getUploadedDocsInCourse and getQuestionsInCourse. contentType picks
     * the kind of content, and the three differ only in the model the JSON is parsed into and, for
     * uploads, the extra getConversionQueueItems integer.
     */
    @GET("/api/v1/users/{userId}/library/{courseId}/content/")
    Call<CourseDocumentsResponse> getDocsInCourse(
            @Path("userId") String userId,
            @Path("courseId") long courseId,
            @Query("contentType") String contentType,
            @Query("all") int all,
            @Query("page") int page,
            @Query("modifiedSince") String updateSince,
            @Query("getEntityItself") boolean getEntityItself
    );

    @GET("/api/v1/users/{userId}/library/{courseId}/content/")
    Call<CourseDocumentsResponse> getUploadedDocsInCourse(
            @Path("userId") String userId,
            @Path("courseId") long courseId,
            @Query("contentType") String contentType,
            @Query("all") int all,
            @Query("page") int page,
            @Query("modifiedSince") String updateSince,
            @Query("getEntityItself") boolean getEntityItself,
            @Query("getConversionQueueItems") int getVisibleUnapprovedEntities
    );

    @GET("/api/v1/users/{userId}/library/{courseId}/content/")
    Call<CourseQuestionsResponse> getQuestionsInCourse(
            @Path("userId") String userId,
            @Path("courseId") long courseId,
            @Query("contentType") String contentType,
            @Query("all") int all,
            @Query("page") int page,
            @Query("modifiedSince") String updateSince,
            @Query("getEntityItself") boolean getEntityItself
    );

    /**
     * The tagging request travels as a JSON body, while the content type and id sit in the path.
     */
    @POST("/api/v1/users/{userId}/library/content/tags/{contentType}/{contentTypeId}/")
    Call<IgnoredResponse> tagContentToCourse(
            @Path("userId") String userId,
            @Path("contentType") String contentType,
            @Path("contentTypeId") long contentTypeId,
            @Body ContentTaggingRequest body);

    /**
     * Differs from getTaggedToCourses only by lacking the content segment in its path, and each
     * parses into its own model.
     */
    @GET("/api/v1/users/{userId}/library/{contentType}/{contentId}/")
    Call<CourseTagsWrapper> getSuggestedCourses(
            @Path("userId") String userId,
            @Path("contentType") String contentType,
            @Path("contentId") long contentId
    );

    @GET("/api/v1/users/{userId}/library/content/{contentType}/{contentId}/")
    Call<CoursesTaggedToResponse> getTaggedToCourses(
            @Path("userId") String userId,
            @Path("contentType") String contentType,
            @Path("contentId") long contentId
    );

    /**
     * A list field is repeated once per element, so ids 3 and 7 go out as contentIds[] twice, once
     * with 3 and once with 7; null elements are skipped.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/{userId}/library/content/archive/")
    Call<IgnoredResponse> bulkArchiveContentInCourse(
            @Path("userId") String userId,
            @Field("contentIds[]") List<Long> contentIds
    );

    /**
     * Retrofit allows no form body on DELETE, so the same id list is sent instead as repeated
     * contentIds[] query parameters.
     */
    @DELETE("/api/v1/users/{userId}/library/content/archive/")
    Call<IgnoredResponse> bulkUnarchiveContentInCourse(
            @Path("userId") String userId,
            @Query("contentIds[]") List<Long> contentIds
    );

    @FormUrlEncoded
    @POST("/api/v1/users/{userId}/library/archive/")
    Call<IgnoredResponse> bulkArchiveCourses(
            @Path("userId") String userId,
            @Field("folderIds[]") List<Long> folderIds

    );

    /**
     * Mirrors bulkArchiveCourses through DELETE and query parameters; andContents is passed as an
     * integer rather than a boolean.
     */
    @DELETE("/api/v1/users/{userId}/library/archive/")
    Call<IgnoredResponse> bulkUnarchiveCourses(
            @Path("userId") String userId,
            @Query("folderIds[]") List<Long> folderIds,
            @Query("andContents") int andContents
    );
}
