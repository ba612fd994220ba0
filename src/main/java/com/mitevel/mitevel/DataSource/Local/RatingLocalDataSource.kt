/*
 * Stores and reads rating reasons per content-type string, and reports whether reasons are already
 * held for a type.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Models.RatingReasonsObject

interface RatingLocalDataSource {
    suspend fun saveRatingReasons(contentType: String, reasons: RatingReasonsObject)
    suspend fun getRatingReasons(contentType: String): RatingReasonsObject?
    suspend fun hasDownloadedReasonsInAppLaunch(contentType: String):Boolean
}
