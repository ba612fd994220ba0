/*
 * Returns the activity's viewModelStore on each call, so view models are kept in that activity's
 * store.
 */
package com.mitevel.mitevel.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(activity: CameraFirstMainActivity) : () -> ViewModelStore {

    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
