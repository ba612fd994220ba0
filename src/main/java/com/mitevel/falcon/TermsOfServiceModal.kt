/*
 * A terms-of-service modal that carries a title, text, enforcement flag and agreement id; its
 * equality, hash and string form are built from those four values, so two instances with the same
 * content count as one in a set.
 */
package com.mitevel.falcon

class TermsOfServiceModal(val title: String, val text: String, val shouldEnforce: Boolean, val agreementId: Long) : Modal(
    "TERMS_OF_SERVICE",
    Int.MAX_VALUE,
    0,
    false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsOfServiceModal) return false
        return title == other.title &&
            text == other.text &&
            agreementId == other.agreementId &&
            shouldEnforce == other.shouldEnforce
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using the multiply-by-31 pattern.
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + agreementId.hashCode()
        result = 31 * result + shouldEnforce.hashCode()
        return result
    }

    override fun toString(): String =
        "TermsOfService(title=$title, text=$text, agreementId=$agreementId, shouldEnforce=$shouldEnforce)"
}
