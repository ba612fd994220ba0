/*
 * Turns rating inputs into a RateBody and sends it through ratingService.rate.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.Models.RatingReasonsObject
import com.mitevel.mitevel.API.RateBody

/**
 * The RateBody flag is true only when contentType is exactly "answers"; any other value gives
 * false.
 */
suspend fun RatingRemoteSource.rateContent(
    contentType: String,
    componentId: Long,
    dQDbfilename: Long,
    ratingValue: String,
    reasons: List<RatingReasonsObject.ReasonObject>,
    comment: String
) = ratingService.rate(contentType, componentId, RateBody(dQDbfilename, contentType == "answers",
    metadata = RateBody.Metadata(), rating = RateBody.Rating(ratingValue = ratingValue, comment = comment, reasons =
        reasons.map {
            // Each reason object contributes only its reason field to the request.
            RateBody.Rating.Reason(it.reason)
        })))
