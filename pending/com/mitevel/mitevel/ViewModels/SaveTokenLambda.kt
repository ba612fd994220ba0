package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Repositories.SendUserTokenLambda

class SaveTokenLambda(
    private val viewModel: ConfigurationViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        // The result is ignored, so a failed send sets no state here.
        safeApiCall(SendUserTokenLambda(viewModel.configurationRepository, token))
    }
}
