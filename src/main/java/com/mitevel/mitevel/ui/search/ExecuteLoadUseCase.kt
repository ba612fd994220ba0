/*
 * Invokes the view model's clearUnusedImageFilesUseCase from a suspending context and returns
 * nothing.
 */
package com.mitevel.mitevel.ui.search

suspend fun ExecuteLoadUseCase(viewModel: SearchViewModel) {
    viewModel.clearUnusedImageFilesUseCase()
}
