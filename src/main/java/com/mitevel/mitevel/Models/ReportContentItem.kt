/*
 * Report option with a random id and a slug built from its title.
 */
package com.mitevel.mitevel.Models

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
data class ReportContentItem(
    val id: Uuid = Uuid.random(),
    val title: String,
    val subtitle: String,
) {
    /**
     * "Spam or Abuse" gives "spam-or-abuse"; each run of any other characters becomes one dash.
     */
    fun getReasonQuery(): String {
        return title
            .lowercase()
            .replace(Regex("[^a-z0-9]+"), "-")
    }
}
