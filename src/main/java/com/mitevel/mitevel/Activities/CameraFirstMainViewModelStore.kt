/*
 * Returns the activity's own ViewModelStore on each call, as a function value.
 */
package com.mitevel.mitevel.Activities

import androidx.lifecycle.ViewModelStore

class CameraFirstMainViewModelStore(val activity: CameraFirstMainActivity): () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
