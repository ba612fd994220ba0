/*
 * Builds a notification and, on construction, works out which question or document it refers to by
 * reading an id from the actionParams JSON string. The category and type strings pick the content
 * kind. A notification that matches neither branch keeps both derived fields null.
 */
package com.mitevel.mitevel.Models.Notifications

import org.json.JSONObject

data class CHNotification(
    val type: String,
    val category: String?,
    val id: Long,
    val title: String,
    val actionType: String?,
    val actionData: ActionData?,
    val userId: String,
    val actionParams: String,
    val notificationDate: String,
    val createdDate: String,
    val seenDate: String?,
    var isAcknowledged: Boolean,
    val isPush: Boolean
) {
    var contentType: String? = null
    var contentId: String? = null

    /**
     * Must stay below the contentType and contentId declarations, because initializers run in
     * order and their null defaults would overwrite the derived values.
     */
    init {
        populateContentId()
    }

    private fun populateContentId() {
        when {
            // A null category compares false, so only the type check can match such a
            // notification.
            category.equals("qa") || category.equals("question_update") || type == "rate_content_question" -> {
                contentId = getQuestionIdFromActionParams()
                contentType = "question"
            }
            type == "rate_content_document" || type == "document" -> {
                contentId = getDocumentIdFromActionParams()
                contentType = "document"
            }
        }
    }

    private fun getQuestionIdFromActionParams(): String? {
        return try {
            // A missing key or malformed JSON throws and is caught, giving null, and a blank value
            // also becomes null.
            val param = JSONObject(actionParams).get(QUESTION_ID).toString()
            if (!param.isBlank()) {
                param
            } else null
        } catch (e: Exception) {
            null
        }
    }

    private fun getDocumentIdFromActionParams(): String? {
        return try {
            val param = JSONObject(actionParams).get(DB_FILENAME).toString()
            if (!param.isBlank()) {
                param
            } else null
        } catch (e: Exception) {
            null
        }
    }
}
