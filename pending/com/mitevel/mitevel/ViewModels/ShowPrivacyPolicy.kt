package com.mitevel.mitevel.ViewModels

import com.mitevel.falcon.TermsOfServiceModal

/**
 * Carries the terms-of-service modal that goes with this event.
 */
data class ShowPrivacyPolicy(val termsOfService: TermsOfServiceModal)
