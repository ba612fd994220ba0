/*
 * Holds one question-and-answer attachment and derives an absolute thumbnail URL when it is
 * constructed. Equality and hashing compare the six constructor fields, but not the derived URL.
 * Because `salt` is mutable, changing it changes `equals` and `hashCode`, so it should not be
 * changed while the object is a key in a hash-based collection.
 */
package com.mitevel.mitevel.Models.QA

import android.webkit.URLUtil

class AttachmentObject(@JvmField val thumbnailUrl: String, @JvmField val fileHash: String, @JvmField val attachmentId: Long, @JvmField var salt: String?, @JvmField val fileName: String, @JvmField val previewText: String) {
    @JvmField
    val resolvedThumbnailUrl: String

    init {
        // thumbnail URLs without a scheme get https
        resolvedThumbnailUrl = if (URLUtil.isNetworkUrl(thumbnailUrl)) thumbnailUrl else "https:$thumbnailUrl"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AttachmentObject) {
            return false
        }
        if (attachmentId != other.attachmentId) {
            return false
        }
        if (thumbnailUrl != other.thumbnailUrl) {
            return false
        }
        if (fileHash != other.fileHash) {
            return false
        }
        if (salt != other.salt) {
            return false
        }
        if (fileName != other.fileName) {
            return false
        }
        if (previewText != other.previewText) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as `equals`, and a null salt contributes 0.
     */
    override fun hashCode(): Int {
        var result = attachmentId.hashCode()
        result = result * 31 + thumbnailUrl.hashCode()
        result = result * 31 + fileHash.hashCode()
        result = result * 31 + (salt?.hashCode() ?: 0)
        result = result * 31 + fileName.hashCode()
        result = result * 31 + previewText.hashCode()
        return result
    }

    override fun toString(): String {
        return "AttachmentObject(attachmentId=$attachmentId, thumbnailUrl=$thumbnailUrl, fileHash=$fileHash, salt=$salt, fileName=$fileName, previewText=$previewText)"
    }
}
