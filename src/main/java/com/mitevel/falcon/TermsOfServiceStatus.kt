/*
 * Holds a serializable terms-of-service status and builds the HTML title and body texts shown for
 * it, in an enforcing form and a notice form. The notice body embeds the enforce date, formatted
 * by toLegalFormat or replaced by a fixed date.
 */
package com.mitevel.falcon

import kotlinx.serialization.Serializable

@Serializable
data class TermsOfServiceStatus(
    val agreementId: Long,
    val enforceDate: String,
    val shouldEnforce: Boolean
) {
    val titleEnforce: String = "We’ve updated our Terms and Privacy Policy"
    /**
     * Margins are stripped and line breaks become spaces, so the HTML reads as one paragraph.
     */
    val textEnforce: String =
        """
            |To continue using the Services,
            |please confirm that you agree to our <a href="https://www.learning.example/terms-of-use/">Service Terms</a>
            |and have read our <a href="https://www.learning.example/copyright/#/privacy-policy">Privacy Policy</a>. If you have any questions, contact our
            |<a href="https://support.learning.example/hc/en-us/articles/209930587-How-do-I-contact-customer-support">Customer Support team</a>.
        """.trimMargin().replace("\n", " ")
    val titleNotice: String = "Updates to our Terms and Privacy Policy"
    /**
     * Built during construction, after enforceDate is set, so the date is formatted once per
     * instance, and a bad date gives the fallback text instead of throwing.
     */
    val textNotice: String =
        """<b>Notice:</b> On ${enforceDateInLegalFormat()}, we'll update our Service Terms and Privacy Policy.
            |By selecting "Agree" you agree to our updated <a href="https://www.learning.example/terms-of-use/">Terms</a>
            |and acknowledge reading our updated <a href="https://www.learning.example/copyright/#/privacy-policy">Privacy Policy</a>.
            |<a href="https://support.learning.example/hc/en-us/articles/24996704304151-Summary-of-Service-Terms-Updates">Learn more</a>."""
            .trimMargin().replace("\n", " ")

    /**
     * Any exception or null result from toLegalFormat falls back to the fixed date text, so the notice
     * always shows a date.
     */
    private fun enforceDateInLegalFormat(): String {
        return try {
            enforceDate.toLegalFormat()
        } catch (t: Throwable) {
            null
        } ?: "August 29, 2024" // fallback when the date can't be formatted
    }
}
