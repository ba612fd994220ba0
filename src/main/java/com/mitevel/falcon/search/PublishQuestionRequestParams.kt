/*
 * Holds a question's text with user and question metadata as nested @Serializable classes, so
 * kotlinx.serialization encodes the whole value as one object containing three nested objects.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.Serializable

@Serializable
data class PublishQuestionRequestParams(
    val question: Question,
    val userMetadata: UserMetadata,
    val questionMetadata: QuestionMetadata
) {
    @Serializable
    data class Question(
        val text: String
    )
    @Serializable
    data class UserMetadata(
        val accountStatus: String = "PREMIER",
        val userId: Long,
        val rsid: String,
    )
    /**
     * Callers must supply sourceUrl and pageType; the other fields take fixed defaults, which
     * kotlinx.serialization leaves out of the output unless encodeDefaults is enabled.
     */
    @Serializable
    data class QuestionMetadata(
        val sourceDomain: String = "MITEVEL",
        val sourceUrl: String,
        val pageType: String,
        val platform: String = "desktop",
        val entryPoint: String = "mobile_app_search",
    )
}
