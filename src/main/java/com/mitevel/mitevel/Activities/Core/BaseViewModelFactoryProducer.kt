/*
 * Supplies LazyViewModel with BaseActivity's provider factory, the default one wrapped by
 * ViewModelFactories.getActivityFactory.
 */
package com.mitevel.mitevel.Activities.Core

import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactoryProducer(private val activity: BaseActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
