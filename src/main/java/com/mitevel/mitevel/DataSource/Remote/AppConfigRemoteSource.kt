/*
 * Checks with the backend whether the current app version must be updated, and fetches a remote
 * config that it parses into a VersionInfo. Both methods suspend, pass their call through
 * ApiCalls.unwrapResponse and cast the result to the type they expect.
 */
package com.mitevel.mitevel.DataSource.Remote

import okhttp3.ResponseBody
import app.model2.VersionInfo
import com.mitevel.mitevel.API.Models.Update.VersionCheckResponse
import com.mitevel.mitevel.API.Services.AssetsService
import com.mitevel.mitevel.API.Services.DeviceService
import com.mitevel.mitevel.Common.ApiCalls
import org.json.JSONObject

class AppConfigRemoteSource(val deviceService: DeviceService, val assetsService: AssetsService) {

    suspend fun checkUpdateRequired(currentVersion: String): Boolean {
        // Starts as true, so an update counts as required whenever no response arrives.
        var requiredUpdate = true

        val versionCheckResponse =
            ApiCalls.unwrapResponse { deviceService.checkForForceUpdate(currentVersion) } as VersionCheckResponse?

        versionCheckResponse?.let {
            // The let block yields a non-null Unit, so the elvis branch runs only when the cast
            // response is null.
            requiredUpdate = versionCheckResponse.isUpdateRequired
        } ?: apply {
            requiredUpdate = true // Without a response, an update is required
        }

        return requiredUpdate
    }

    suspend fun fetchVersionInfo(): VersionInfo? {
        val responseBody = ApiCalls.unwrapResponse { talsecConfigFetch(assetsService) } as ResponseBody?
        val responseString = responseBody?.string()

        var versionInfo: VersionInfo? = null
        // optString doesn't throw on missing keys, so any valid JSON object yields a VersionInfo;
        // only a parse failure leaves null.
        try {
            val jsonObject = JSONObject(responseString)
            val version = jsonObject.optString("version")
            val data = jsonObject.optString("data")
            versionInfo = VersionInfo(version, data)
        } catch (e: Exception) {
            // A missing or unparsable config yields null
        }
        return versionInfo
    }

}
