package com.mitevel.mitevel.DataSource.Remote

import app.model2.RatingReason
import com.mitevel.mitevel.API.RateBody

/**
 * The answers flag is true only when contentType is exactly "answers", case-sensitive; each reason
 * is sent as its id alone.
 */
suspend fun RatingRemoteSource.rateContent(
    contentType: String,
    componentId: Long,
    dQDbfilename: Long,
    ratingValue: String,
    reasons: List<RatingReason>,
    comment: String
) = ratingService.rate(contentType, componentId, RateBody(dQDbfilename, contentType == "answers",
    metadata = RateBody.Metadata2(0), rating = RateBody.Rating(ratingValue, comment,
        reasons.map {
            RateBody.Rating.Reason(it.id)
        })))
