/*
 * Handles the install-referrer connection result: on OK it splits the referrer into key=value
 * pairs, adds the raw string as Parameters, sends one event and sets the preference. An exception
 * is reported instead, and the connection is always closed.
 */
package com.mitevel.mitevel.Activities

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import prefs.UserPrefs

/**
 * The shell's install-referrer lookup: tracks "App Install" with the referrer's parameters once,
 * then sets the "referrer" preference so later starts skip it (also when the feature is missing).
 */
class InstallReferrerListener(val referrerClient: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> try {
                val referrerStr = referrerClient.installReferrer.installReferrer
                val eventProperties = HashMap<String, String>()
                // Example: "utm_source=x&utm_medium=y" gives utm_source to x and utm_medium to y;
                // a part without "=" is dropped, and "a=b=c" keeps only b.
                for (pairStr in referrerStr.split("&")) {
                    val pair = pairStr.split("=")
                    if (pair.size > 1) eventProperties[pair[0]] = pair[1]
                }
                eventProperties["Parameters"] = referrerStr
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("App Install", eventProperties as Map<String, String>)
                // Set only after the event is sent, so an exception above leaves it unset.
                UserPrefs.getInstance().preferences.edit().putBoolean("referrer", true).apply()
            } catch (e: Exception) {
                SessionInfo.get().sendReport("Referrer API: " + e.message)
            }
            // Any other response code leaves the preference unset.
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                UserPrefs.getInstance().preferences.edit().putBoolean("referrer", true).apply()
        }
        referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
