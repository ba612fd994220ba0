package com.mitevel.mitevel.ViewModels.Home

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.QA.SearchByImageAction
import com.mitevel.mitevel.ui.home.CameraMode
import java.io.File

class LoadAAQResultsLambda(private val viewModel: HomeViewModel, private val file: File) {
    suspend operator fun invoke() {
        // The image search runs only in TUTOR mode; MATH and AI just emit their own event and
        // leave uiState unchanged.
        if (viewModel.cameraMode.value != CameraMode.TUTOR) {
            val event = when {
                viewModel.cameraMode.value == CameraMode.MATH -> MathModeEvent
                else -> AiModeEvent
            }
            viewModel.events.emit(event)
            return
        }

        viewModel.uiState.value = Loading(viewModel.cameraMode.value)
        val body = viewModel.getAAQResultsUseCase
        val qaResults = ApiCalls.safeApiCall(SearchByImageAction(body, file))

        when (qaResults) {
            is Result.Success -> {
                val qaItems = qaResults.data
                viewModel.uiState.value = HomeIdleState
                // Null or empty results count as no match and emit IdleEvent.
                viewModel.events.emit(
                    if (!qaItems.isNullOrEmpty()) SimilarQuestions(qaItems) else IdleEvent
                )
            }
            is Result.Error -> {
                // Here IdleEvent goes out before ErrorState is set, the reverse of the success
                // path.
                viewModel.events.emit(IdleEvent)
                viewModel.uiState.value = ErrorState
            }
        }
    }
}
