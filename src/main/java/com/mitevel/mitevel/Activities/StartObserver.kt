package com.mitevel.mitevel.Activities

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.checkForUpdate
import kotlinx.coroutines.launch

/**
 * On the process lifecycle: each time the app comes to the foreground the shell asks whether this
 * version must update (BaseActivity opens ForceUpdateActivity or calls onUpdateNotRequired).
 */
class StartObserver(val activity: AbstractQaActivity) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // BaseActivity.onCreate already put the view model in the activity's store.
        val viewModel = ViewModelProvider(activity)[ConfigurationViewModel::class.java]
        viewModel.viewModelScope.launch { viewModel.checkForUpdate() }
    }
}
