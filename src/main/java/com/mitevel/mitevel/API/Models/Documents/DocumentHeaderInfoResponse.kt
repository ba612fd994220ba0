/*
 * Parses a document's answer count and has_solution flag from JSON, then turns them into the
 * app-side DocumentHeaderInfo model.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.mitevel.mitevel.Models.Documents.DocumentHeaderInfo

data class DocumentHeaderInfoResponse(
    @Expose @SerializedName("answer_count")
    val answerCount: Int,
    @Expose @SerializedName("has_solution")
    val hasSolutions: Boolean,
) {
    /**
     * Builds a new DocumentHeaderInfo on each call, passing answerCount first and hasSolutions
     * second.
     */
    fun transformToDocumentHeaderObject(): DocumentHeaderInfo =
        DocumentHeaderInfo(
            this.answerCount,
            this.hasSolutions
        )
}
