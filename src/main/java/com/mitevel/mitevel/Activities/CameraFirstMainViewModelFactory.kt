/*
 * Returns the activity's default ViewModel factory on each call, as a function value.
 */
package com.mitevel.mitevel.Activities

import androidx.lifecycle.ViewModelProvider

class CameraFirstMainViewModelFactory(val activity: CameraFirstMainActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
