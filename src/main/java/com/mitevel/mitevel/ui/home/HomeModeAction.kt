/*
 * Runs as a no-argument function chosen by actionType. A value of 0 reloads user information into
 * the view model, and any other value emits the default event and logs a mode change.
 */
package com.mitevel.mitevel.ui.home

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ViewModels.Home.EmitDefaultEventLambda
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Models.UserInfo

class HomeModeAction(val viewModel: HomeViewModel, val actionType: Int) : () -> Unit {
    override fun invoke() {
        // The use case runs synchronously on the caller's thread.
        if (actionType == 0) {
            val userInformation: UserInfo? = viewModel.getUserInformationUseCase()
            viewModel.userInformation.value = userInformation
        } else {
            viewModel.viewModelScope.launch {
                com.mitevel.mitevel.ViewModels.Home.EmitDefaultEventLambda(viewModel)()
            }
            // The !! throws if analyticsManager is unset.
            MyApplication.analyticsManager!!.logEventWithParam("QA Mode Changed", "new", "Type")
        }
    }
}
