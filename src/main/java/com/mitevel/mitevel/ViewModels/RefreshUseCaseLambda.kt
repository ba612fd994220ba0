package com.mitevel.mitevel.ViewModels

class RefreshUseCaseLambda(
    private val viewModel: ConfigurationViewModel
) {
    /**
     * Delegates to clearUnusedImageFilesUseCase and suspends until it returns.
     */
    suspend operator fun invoke() {
        viewModel.clearUnusedImageFilesUseCase()
    }
}
