/*
 * Fetches rating info and rating reasons through ratingService. Each call runs inside
 * unwrapResponse, is cast to the expected response type and is then converted to a domain object.
 * The casts are nullable, so a null from unwrapResponse makes the method return null without
 * converting anything.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.ADTRatingInfoResponse
import com.mitevel.mitevel.API.Models.PPORatingInfoResponse
import com.mitevel.mitevel.API.Models.RatingReasonsResponse
import com.mitevel.mitevel.API.Services.RatingServiceKotlin
import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse

class RatingRemoteSource(val ratingService: RatingServiceKotlin) {

    suspend fun getAdtRatingInfo(
        userId: Long,
        isDQ: Boolean,
        documentId: Long
    ) = (unwrapResponse {
        ratingService.getATDRatingInfo(userId, isDQ, documentId)
    } as ADTRatingInfoResponse?)?.toRatingInfoObject()

    suspend fun getPpoRatingInfo(ppoName: String, fileId: Long) =
        (unwrapResponse { ratingService.getPPORatingInfo(ppoName, fileId)
         } as PPORatingInfoResponse?)?.toRatingInfoObject()

    /**
     * Makes the same service call and conversion as getAdtRatingInfo, so both return the same
     * result for the same arguments.
     */
    suspend fun getAdtUserRatingInfo(
        userId: Long,
        isDQ: Boolean,
        documentId: Long
    ) = (unwrapResponse {
        ratingService.getATDRatingInfo(userId, isDQ, documentId)
    } as ADTRatingInfoResponse?)?.toRatingInfoObject()

    /**
     * Uses the same request and conversion as getPpoRatingInfo.
     */
    suspend fun getPpoUserRatingInfo(ppoName: String, fileId: Long) =
        (unwrapResponse { ratingService.getPPORatingInfo(ppoName, fileId)
         } as PPORatingInfoResponse?)?.toRatingInfoObject()

    suspend fun getRatingReasons(contentType: String) = (unwrapResponse {
        ratingService.getRatingReasons(contentType)} as RatingReasonsResponse?)?.
        toRatingReasonsObject()
}
