/*
 * Serializable pair of an attachment's preview URL and its url.
 */
package com.mitevel.mitevel.Models.Documents

import java.io.Serializable

data class AttachmentObject(
        val previewUrl: String,
        val url: String
): Serializable
