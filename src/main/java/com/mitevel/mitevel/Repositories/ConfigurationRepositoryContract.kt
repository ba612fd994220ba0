package com.mitevel.mitevel.Repositories

/**
 * The configuration repository as the view models call it; ConfigurationRepositoryImp implements it
 * (RepositoryModule binds it). Repositories/ConfigurationRepository.kt is the other DI version's class.
 */
interface ConfigurationRepository {
    fun isPrivacyPolicyDialogDismissed(): Boolean
    fun setPrivacyPolicyDialogDismissed(isDismissed: Boolean)
}
