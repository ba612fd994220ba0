package com.mitevel.mitevel.ViewModels.Home

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel.CropScreenState
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel.NavigationState
import com.mitevel.mitevel.ui.home.CameraMode
import com.mitevel.mitevel.ui.home.CameraSelectionMode
import java.io.File

class LoadAAQResultsLambda(private val viewModel: HomeViewModel, private val file: File) {
    suspend operator fun invoke() {
        // The image search runs only in TUTOR mode; MATH and AI just emit their own event and
        // leave cropScreenState unchanged.
        if (viewModel.cameraMode.value != CameraMode.TUTOR) {
            val event = when {
                viewModel.cameraMode.value == CameraMode.MATH -> NavigationState.Math
                else -> NavigationState.AskAI
            }
            viewModel.events.emit(event)
            return
        }

        viewModel.cropScreenState.value = CropScreenState.Loading(CameraSelectionMode.valueOf(viewModel.cameraMode.value.name))
        val qaResults = viewModel.getAAQResultsUseCase(file)

        when (qaResults) {
            is Result.Success -> {
                val qaItems = qaResults.data
                viewModel.cropScreenState.value = CropScreenState.Idle
                // Null or empty results count as no match: the user asks a tutor.
                viewModel.events.emit(
                    if (!qaItems.isNullOrEmpty()) NavigationState.SimilarQuestions(qaItems) else NavigationState.AskTutor
                )
            }
            is Result.Error -> {
                // Here AskTutor goes out before the Error state is set, the reverse of the success
                // path.
                viewModel.events.emit(NavigationState.AskTutor)
                viewModel.cropScreenState.value = CropScreenState.Error
            }
        }
    }
}
