/*
 * Exposes one read-write flag that records whether the privacy policy dialog was dismissed.
 */
package com.mitevel.mitevel.DataSource.Local

interface ConfigurationLocalDataSource {
    var isPrivacyPolicyDialogDismissed: Boolean
}
