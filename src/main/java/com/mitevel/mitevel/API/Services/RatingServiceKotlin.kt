/*
 * Declares suspend Retrofit endpoints for rating content: reading and deleting ratings, like and
 * dislike, rating reasons, rating with a RateBody, and reporting content. Most paths combine a
 * contentType segment with a numeric id, so one method serves several kinds of content, and
 * contentType is URL-encoded because encoded is false. Like, dislike and answer-rating-reasons use
 * the same paths as RatingService, but here they suspend and return a Response instead of a Call.
 */
package com.mitevel.mitevel.API.Services

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import com.mitevel.mitevel.API.Models.ADTRatingInfoResponse
import com.mitevel.mitevel.API.Models.PPORatingInfoResponse
import com.mitevel.mitevel.API.Models.QA.STI.RatingReasonsCommentsRequestBody
import com.mitevel.mitevel.API.Models.RatingReasonsResponse
import com.mitevel.mitevel.API.RateBody
import com.mitevel.mitevel.API.ReportContentRequest

import retrofit2.Response

interface RatingServiceKotlin {

    /**
     * Deleting and reading use the same URL and differ only by HTTP method; both read the reply as
     * PPORatingInfoResponse.
     */
    @DELETE("/api/v1/{contentType}/{componentId}/ratings/")
    suspend fun deletePPORating(@Path(value = "contentType", encoded = false) contentType: String, @Path("componentId") componentId: Long): Response<PPORatingInfoResponse>

    @GET("/api/v1/{contentType}/{componentId}/ratings/")
    suspend fun getPPORatingInfo(@Path(value = "contentType", encoded = false) contentType: String, @Path("componentId") componentId: Long): Response<PPORatingInfoResponse>

    /**
     * Both flags become query parameters, so answerThreadId 7, isDQ true and dqDbFilename 42
     * produce /api/v2/answers/7/ratings/?isDQ=true&DQDbfilename=42.
     */
    @GET("/api/v2/answers/{answerThreadId}/ratings/")
    suspend fun getATDRatingInfo(
        @Path("answerThreadId") answerThreadId: Long,
        @Query("isDQ") isDQ: Boolean,
        @Query("DQDbfilename") dqDbFilename: Long
    ): Response<ADTRatingInfoResponse>

    /**
     * Response<Void> carries no body to read, so only the status code tells the caller whether the
     * dislike was accepted.
     */
    @POST("/api/v1/{contentType}/{typeId}/dislike/")
    suspend fun dislikeContent(@Path(value = "contentType", encoded = false) contentType: String, @Path("typeId") typeId: Long): Response<Void>

    @DELETE("/api/v1/answers/{answerThreadId}/ratings/")
    suspend fun deleteATDRating(@Path(value = "answerThreadId") answerThreadId: Long, @Query("isDQ") isDQ: Boolean, @Query("DQDbfilename") DQDbfilename: Long): Response<ADTRatingInfoResponse>

    @GET("/api/v1/{contentType}/rating-reasons/")
    suspend fun getRatingReasons(@Path(value = "contentType", encoded = false) contentType: String): Response<RatingReasonsResponse>

    @POST("/api/v1/{contentType}/{typeId}/answer-rating-reasons/")
    suspend fun addReasonsAndCommentsToRating(@Path(value = "contentType", encoded = false) contentType: String, @Path(value = "typeId") typeId: Long, @Body ratingReasonsAndComments: RatingReasonsCommentsRequestBody): Response<Void>

    @POST("/api/v1/{contentType}/{typeId}/like/")
    suspend fun likeContent(@Path(value = "contentType", encoded = false) contentType: String, @Path(value = "typeId") typeId: Long): Response<Void>

    @POST("/api/v1/{contentType}/{componentId}/rate/")
    suspend fun rate(@Path(value = "contentType", encoded = false) contentType: String, @Path(value = "componentId") componentId: Long, @Body rateBody: RateBody): Response<Unit>

    @POST("/api/v1/_content/{contentType}/{typeId}/")
    suspend fun reportContent(
        @Path("contentType") contentType: String,
        @Path("typeId") typeId: Long,
        @Body reportContentRequest: ReportContentRequest
    ): Response<Unit>
}
