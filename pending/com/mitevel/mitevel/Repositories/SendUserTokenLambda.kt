/*
 * Sends the given token with the current user's id through an AppsFlyerIdSendCall, unwrapped by
 * ApiCalls.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Remote.AppsFlyerIdSendCall

class SendUserTokenLambda(
    val repository: ConfigurationRepository,
    val token: String
) {
    suspend operator fun invoke() {
        // The user lookup runs first, and its userId is built into the call.
        ApiCalls.unwrapResponse(AppsFlyerIdSendCall(repository.configurationRemoteDataSource, repository.userRepository.getUserInformation2(false).userId, token))
    }
}
