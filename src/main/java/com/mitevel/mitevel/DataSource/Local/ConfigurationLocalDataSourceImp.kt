/*
 * Delegates both get and set to the injected TemporaryAppData and holds no state itself, so the
 * flag lives as long as that object keeps it.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.TemporaryAppData

import javax.inject.Inject

class ConfigurationLocalDataSourceImp @Inject constructor(
    private val temporaryAppData: TemporaryAppData): ConfigurationLocalDataSource {

    override var isPrivacyPolicyDialogDismissed: Boolean
        get() = temporaryAppData.isPrivacyPolicyDialogDismissed
        set(value) {
            temporaryAppData.isPrivacyPolicyDialogDismissed = value
        }
}
