/*
 * Declares like, dislike and rating-reason endpoints as Retrofit Calls. Each method returns an
 * unstarted Call that the caller must execute or enqueue, and contentType is URL-encoded into the
 * first path segment.
 */
package com.mitevel.mitevel.API.Services

import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST

import com.mitevel.mitevel.API.Models.QA.STI.RatingReasonsCommentsRequestBody

import retrofit2.Call

interface RatingService {
    @POST("/api/v1/{contentType}/{typeId}/like/")
    fun likeContent(@Path(value = "contentType", encoded = false) contentType: String, @Path("typeId") typeId: Long): Call<Void?>

    @POST("/api/v1/{contentType}/{typeId}/dislike/")
    fun dislikeContent(@Path(value = "contentType", encoded = false) contentType: String, @Path("typeId") typeId: Long): Call<Void?>

    @POST("/api/v1/{contentType}/{typeId}/answer-rating-reasons/")
    fun addReasonsAndCommentsToRating(
        @Path(
            value = "contentType",
            encoded = false
        ) contentType: String, @Path("typeId") typeId: Long, @Body body: RatingReasonsCommentsRequestBody
    ): Call<Void?>
}
