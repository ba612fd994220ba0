package com.mitevel.mitevel.ViewModels.Home

import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.QA.ImageSearchUseCase
import com.mitevel.mitevel.UseCase.User.UserProvider
import com.mitevel.mitevel.ui.home.CameraMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel(
    val getUserInformationUseCase: UserProvider,
    val getAAQResultsUseCase: ImageSearchUseCase
) : ViewModel() {

    /**
     * The user is read once at construction, and this flow is not refreshed here.
     */
    val userInformation = MutableStateFlow(getUserInformationUseCase.getUser())

    val cameraMode = MutableStateFlow(CameraMode.AI)
    val uiState = MutableStateFlow<HomeScreenState>(HomeIdleState)
    /**
     * With no replay, events emitted while nothing is collecting are lost.
     */
    val events = MutableSharedFlow<HomeEvent>()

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
        MyApplication.analyticsTracker!!.logEventWithParam("QA Mode Changed","new",param )
    }
}
