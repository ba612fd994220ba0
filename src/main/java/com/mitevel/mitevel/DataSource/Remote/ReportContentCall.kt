/*
 * Wraps the primary reason, secondary reason and text in a ReasonsRequest inside a
 * ReportContentRequest. It then sends that request with contentType and typeId through
 * ratingService.reportContent.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.ReasonsRequest
import com.mitevel.mitevel.API.ReportContentRequest

suspend fun RatingRemoteSource.reportContent(
    contentType: String,
    typeId: Long,
    primaryReason: String,
    secondaryReason: String,
    text: String
) = ratingService.reportContent(contentType, typeId, ReportContentRequest(ReasonsRequest(
    primaryReason, secondaryReason, text)))
