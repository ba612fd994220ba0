/*
 * Supplies BaseActivity's ViewModelStore to its LazyViewModel, so ConfigurationViewModel is kept
 * per activity.
 */
package com.mitevel.mitevel.Activities.Core

import androidx.lifecycle.ViewModelStore

class BaseViewModelStoreProducer(private val activity: BaseActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
