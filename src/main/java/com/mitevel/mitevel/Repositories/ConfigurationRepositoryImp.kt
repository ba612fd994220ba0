package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Local.ConfigurationLocalDataSource
import javax.inject.Inject

/**
 * Passes the privacy-policy calls straight to the local data source. It keeps no copy of the flag, so every read
 * asks the data source.
 */
class ConfigurationRepositoryImp @Inject constructor(
    private val configurationLocalDataSource: ConfigurationLocalDataSource
) : ConfigurationRepository {

    override fun isPrivacyPolicyDialogDismissed(): Boolean {
        return configurationLocalDataSource.isPrivacyPolicyDialogDismissed
    }

    override fun setPrivacyPolicyDialogDismissed(isDismissed: Boolean) {
        configurationLocalDataSource.isPrivacyPolicyDialogDismissed = isDismissed
    }

    /** Asks the backend's force-update check; a response without a verdict requires the update. */
    override suspend fun fetchVersionConfig(versionNumber: String?): Result<Boolean> =
        ApiCalls.safeApiCall {
            ApiCalls.unwrapResponse { RestClient.get().deviceService.checkForForceUpdate(versionNumber) }
                ?.isUpdateRequired ?: true
        }

}
