package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Common.Result

/**
 * The configuration repository as the view models call it; ConfigurationRepositoryImp implements it
 * (RepositoryModule binds it). Repositories/ConfigurationRepository.kt is the other DI version's class.
 */
interface ConfigurationRepository {
    fun isPrivacyPolicyDialogDismissed(): Boolean
    fun setPrivacyPolicyDialogDismissed(isDismissed: Boolean)
    /** Whether the backend requires an update from this app version. */
    suspend fun fetchVersionConfig(versionNumber: String?): Result<Boolean>
}
