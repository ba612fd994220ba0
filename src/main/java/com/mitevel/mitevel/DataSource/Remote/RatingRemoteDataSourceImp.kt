/*
 * Adapts rating and content-report operations onto the injected RatingServiceKotlin. Each method
 * builds its request arguments, runs the service call inside safeApiCall, and, where a result is
 * expected, turns the response into a domain object with toRatingInfoObject or
 * toRatingReasonsObject. The class keeps no state of its own besides the service, so the methods
 * can be called in any order.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.RateBody
import com.mitevel.mitevel.API.ReasonsRequest
import com.mitevel.mitevel.API.ReportContentRequest
import com.mitevel.mitevel.API.Services.RatingServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.RatingInfoObject
import com.mitevel.mitevel.Models.RatingReasonsObject

import javax.inject.Inject

class RatingRemoteDataSourceImp @Inject constructor(private val ratingService: RatingServiceKotlin):
    RatingRemoteDataSource {
    override suspend fun reportContent(
        contentType: String,
        typeId: Long,
        primaryReason: String,
        secondaryReason: String?,
        text: String?
    ) {
        // The three reason fields go into a ReasonsRequest nested inside ReportContentRequest, and
        // nullable secondaryReason and text are passed through as they are.
        val body = ReportContentRequest(
            ReasonsRequest(
            primaryReason,
            secondaryReason,
            text
        ))
        safeApiCall {
            ratingService.reportContent(
                contentType = contentType,
                typeId = typeId,
                reportContentRequest = body
                )
        }
    }

    override suspend fun getPPORatingInfo(contentType: String, componentId: Long): RatingInfoObject {
        val resp = safeApiCall {
            ratingService.getPPORatingInfo(
                contentType = contentType,
                componentId = componentId)
        }
        // The conversion runs outside safeApiCall, on whatever value safeApiCall hands back.
        return resp.toRatingInfoObject()
    }

    override suspend fun getATDRatingInfo(
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long
    ): RatingInfoObject {
        val resp = safeApiCall {
            // The local dqbbfilename is passed as the service's dqDbFilename argument, and isDQ is
            // forwarded unchanged.
            ratingService.getATDRatingInfo(
                answerThreadId = answerThreadId,
                isDQ= isDQ,
                dqDbFilename = dqbbfilename)
        }
        return resp.toRatingInfoObject()
    }


    override suspend fun deletePPORating(contentType: String, componentId: Long): RatingInfoObject {
        val resp = safeApiCall {
            ratingService.deletePPORating(
                contentType = contentType,
                componentId = componentId)
        }
        return resp.toRatingInfoObject()
    }


    override suspend fun deleteATDRating(
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long
    ): RatingInfoObject {
        val resp = safeApiCall {
            // This delete call names its filename argument DQDbfilename, spelled differently from
            // the fetch call above.
            ratingService.deleteATDRating(
                answerThreadId = answerThreadId,
                isDQ = isDQ,
                DQDbfilename = dqbbfilename)
        }
        return resp.toRatingInfoObject()
    }

    override suspend fun getRatingReasons(contentType: String): RatingReasonsObject {
        val resp = safeApiCall {
            ratingService.getRatingReasons(contentType = contentType)
        }
        return resp.toRatingReasonsObject()
    }

    override suspend fun rate(
        contentType: String,
        componentId: Long,
        dQDbfilename: Long,
        ratingValue: String?,
        comment: String?,
        reasons: List<RatingReasonsObject.ReasonObject>
    ) {
        // The check is exact and case-sensitive, so "answers" gives true while "Answers" or
        // "answer" gives false.
        val isGivingAnswer = contentType == "answers"
        val metaData = RateBody.Metadata()
        // Each ReasonObject is reduced to its reason field alone.
        val appReasons = reasons.map { RateBody.Rating.Reason(it.reason) }
        // An empty reasons list yields an empty reason list.
        val appRating = RateBody.Rating(ratingValue = ratingValue, reasons = appReasons, comment = comment)
        // Arguments are positional, in the order filename, answer flag, metadata, rating.
        val rateBody = RateBody(
            dQDbfilename, isGivingAnswer,
            metaData, appRating
        )
        safeApiCall {
            // contentType goes in positionally as the first argument, and the other two are passed
            // by name.
            ratingService.rate(contentType, componentId = componentId, rateBody =  rateBody)
        }
    }
}
