package com.mitevel.mitevel.ViewModels

class ClearUnusedImageFilesLambda(
    private val viewModel: ConfigurationViewModel
) {
    /**
     * Delegates to clearUnusedImageFilesUseCase and suspends until it returns.
     */
    suspend operator fun invoke() {
        viewModel.clearUnusedImageFilesUseCase()
    }
}
