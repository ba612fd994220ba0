/*
 * Serializable pair of an attachment's preview URL and full URL.
 */
package app.question.model

import java.io.Serializable

data class AttachmentObject(val previewUrl: String, val url: String): Serializable
