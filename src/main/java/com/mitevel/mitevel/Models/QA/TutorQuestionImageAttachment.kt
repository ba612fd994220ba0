/*
 * Holds an image for a tutor question: an id, a thumbnail URL and a local file, all optional and
 * mutable. equals, hashCode and toString cover all three fields, so two instances with the same
 * values compare equal.
 */
package com.mitevel.mitevel.Models.QA

import java.io.File

class TutorQuestionImageAttachment() {
    var attachmentId: Long? = null
    var thumbnailUrl: String? = null
    var pictureFile: File? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorQuestionImageAttachment) return false

        if (attachmentId != other.attachmentId) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (pictureFile != other.pictureFile) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each later field is folded in with the factor 31, in the
        // same order that equals checks them.
        var result = attachmentId?.hashCode() ?: 0
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (pictureFile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TutorQuestionImageAttachment(attachmentId=$attachmentId, thumbnailUrl=$thumbnailUrl, pictureFile=$pictureFile)"
    }
}
