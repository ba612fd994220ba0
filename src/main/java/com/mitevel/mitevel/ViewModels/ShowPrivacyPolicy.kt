/*
 * Privacy policy dialog state that carries the terms of service.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.falcon.StartUpModal

data class ShowPrivacyPolicy(val termsOfService: StartUpModal.TermsOfService) : ConfigurationViewModel.PrivacyPolicyDialogState
