package com.mitevel.mitevel.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProviderThree(activity: CameraFirstMainActivity) : () -> ViewModelProvider.Factory {

    private val activity: ComponentActivity = activity

    /**
     * Reads the activity's default factory on each call; nothing is cached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
