package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Local.ConfigurationLocalDataSource
import javax.inject.Inject

/**
 * Passes both calls straight to the local data source. It keeps no copy of the flag, so every read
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

}
