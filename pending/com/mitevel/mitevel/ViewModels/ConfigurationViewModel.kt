package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.Repositories.ConfigurationRepository
import com.mitevel.mitevel.UseCase.FileNamesUseCase
import com.mitevel.mitevel.UseCase.User.UserProvider
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigurationViewModel(
    val configurationRepository: ConfigurationRepository,
    val clearUnusedImageFilesUseCase: FileNamesUseCase,
    val getUserInformationUseCase: UserProvider
): ViewModel() {

    val liveData: MutableLiveData<Configuration> = MutableLiveData()
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val successFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        @JvmField
        val sharedState = MutableLiveData<Any?>(null)
    }
}
