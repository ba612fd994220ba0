package com.mitevel.falcon

import com.mitevel.falcon.constants.ORIGINAL_BUCKET
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The modal features the user's A/B test buckets switch on. Each test is named by its modal's
 * modalType in lower case ("terms_of_service", "re_engagement_paywall") and counts as on when the
 * user is in one of its buckets other than the original one.
 */
data class AbTestFlags(
    val termsOfServiceEnabled: Boolean,
    val reEngagementPaywallEnabled: Boolean
)

object AbTestRepository {
    private val flags = MutableStateFlow(AbTestFlags(false, false))

    /** The flags of the current Falcon user, read again on each call. */
    fun stateFlow(): StateFlow<AbTestFlags> {
        val abTests = Falcon.user.value.abTests
        flags.value = AbTestFlags(
            termsOfServiceEnabled = isOn(abTests["terms_of_service"]),
            reEngagementPaywallEnabled = isOn(abTests["re_engagement_paywall"])
        )
        return flags
    }

    private fun isOn(bucket: String?): Boolean = bucket != null && bucket != ORIGINAL_BUCKET
}
