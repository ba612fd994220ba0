package com.mitevel.mitevel.ViewModels.Home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.UseCase.QA.GetAAQResultsUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.ui.home.CameraMode
import com.mitevel.mitevel.ui.home.CameraSelectionMode
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(
    val getUserInformationUseCase: GetUserInformationUseCase,
    val getAAQResultsUseCase: GetAAQResultsUseCase
) : ViewModel() {

    /**
     * The user is read once at construction; callGetSettingsAPI refreshes it.
     */
    val userInformation = MutableStateFlow(getUserInformationUseCase())

    val cameraMode = MutableStateFlow(CameraMode.AI)

    /**
     * The same selected mode as cameraMode, under the navigation graph's enum.
     */
    val cameraSelectionMode: StateFlow<CameraSelectionMode> = cameraMode
        .map { CameraSelectionMode.valueOf(it.name) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CameraSelectionMode.valueOf(cameraMode.value.name))

    val cropScreenState = MutableStateFlow<CropScreenState>(CropScreenState.Idle)
    /**
     * With no replay, events emitted while nothing is collecting are lost.
     */
    val events = MutableSharedFlow<NavigationState>()

    /**
     * One-time navigation events for the home graph (the same flow as events).
     */
    val navigationState: SharedFlow<NavigationState> = events

    init {
        CoroutineScope(Dispatchers.Default)
    }

    fun setCameraMode(mode: CameraMode) {
        cameraMode.value = mode
        // Maps each mode to the label sent as the "new" value of the analytics event.
        val param = when (mode) {
            CameraMode.TUTOR -> "Tutor"
            CameraMode.AI -> "AI"
            CameraMode.MATH -> "Math Solver"
        }
        MyApplication.analyticsManager!!.logEventWithParam("QA Mode Changed","new",param )
    }

    /**
     * The mode the home graph was opened in; it is no user change, so nothing is logged.
     */
    fun setCameraSelectionMode(mode: CameraSelectionMode) {
        cameraMode.value = CameraMode.valueOf(mode.name)
    }

    /**
     * Looks the cropped picture up in the current mode: TUTOR searches similar questions, MATH and
     * AI hand the picture on.
     */
    fun getAAResults(file: File) {
        viewModelScope.launch { LoadAAQResultsLambda(this@HomeViewModel, file)() }
    }

    /**
     * The user goes on to ask a tutor (a similar question was picked, or none fits).
     */
    fun askTutor() {
        viewModelScope.launch { events.emit(NavigationState.AskTutor) }
    }

    /**
     * Reloads the user's details from the API (after a purchase, the premier state changes).
     */
    fun callGetSettingsAPI() {
        viewModelScope.launch {
            val result = getUserInformationUseCase(forceUpdate = true)
            if (result is Result.Success) {
                userInformation.value = result.data
            }
        }
    }

    sealed class NavigationState {
        object Idle : NavigationState()
        object AskAI : NavigationState()
        object AskTutor : NavigationState()
        object Math : NavigationState()
        data class SimilarQuestions(val similarQuestions: List<SimilarQuestionObject>) : NavigationState()
    }

    sealed class CropScreenState {
        object Idle : CropScreenState()
        data class Loading(val mode: CameraSelectionMode) : CropScreenState()
        object Error : CropScreenState()
    }
}
