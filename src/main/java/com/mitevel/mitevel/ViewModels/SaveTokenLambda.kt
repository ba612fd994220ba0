/*
 * Sends the given token with the current session's user id through the device service; the call's
 * result is discarded, so failures reach no caller.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.DataSource.Remote.appsFlyerIdSendCall

class SaveTokenLambda(
    private val viewModel: ConfigurationViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        safeApiCall { appsFlyerIdSendCall(RestClient.get().deviceService, AppSession.getUserSession().userId, token) }
    }
}
