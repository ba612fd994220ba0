/*
 * Fetches the version config for the running version name and stores the result in the shared
 * forceUpdateRequired value.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Common.Result

suspend fun ConfigurationViewModel.checkForUpdate() {
    val result = configurationRepository.fetchVersionConfig(
        AppSession.versionName
    )

    when (result) {
        is Result.Success -> {
            // forceUpdateRequired lives on ConfigurationViewModel itself, so every instance shares it.
            ConfigurationViewModel.forceUpdateRequired.value = result.data
        }
        is Result.Error -> {
            // On failure forceUpdateRequired keeps its previous value; the error is only logged.
            Log.e(
                "ConfigurationViewModel",
                "Error checking for update"
            )
        }
    }
}
