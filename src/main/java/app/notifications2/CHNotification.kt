/*
 * Models one notification and fills in actionTarget and targetKind during construction from the
 * JSON text in actionParams. A category containing qa or question_update, or the type
 * rate_content_question, takes question_id as the target. The types rate_content_document and
 * document take db_filename. Malformed JSON, a missing key or a blank value leaves actionTarget
 * null while targetKind is still set.
 */
package app.notifications2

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
    val isPush: Boolean,
) {

    var actionTarget: String? = null;
    var targetKind: String? = null;
    init {
        // The question test runs first, so type document with category qa counts as a question.
        if (
            category?.contains("qa") ?: false ||
            category?.contains("question_update") ?: false ||
            type == "rate_content_question"
        ) {
            actionTarget = try {
                JSONObject(actionParams).let { obj ->
                    obj.get("question_id").toString().ifBlank { null }
                }
            }
            catch (e: Exception) {
                null
            }
            targetKind = "question"
        }
        else if (type == "rate_content_document" || type == "document") {
            actionTarget = try {
                JSONObject(actionParams).let { obj ->
                    obj.get("db_filename").toString().ifBlank { null }
                }
            }
            catch (e: Exception) {
                null
            }
            targetKind = "document"
        }
    }
}
