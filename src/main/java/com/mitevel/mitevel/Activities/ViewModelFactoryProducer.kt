/*
 * Hands a lazy view-model lookup the given CameraFirstMainActivity's current default
 * ViewModelProvider.Factory each time it is invoked.
 */
package com.mitevel.mitevel.Activities

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val viewModelOwner: CameraFirstMainActivity) :
    Function0<ViewModelProvider.Factory?> {
    @Override
    override operator fun invoke(): ViewModelProvider.Factory? {
        return viewModelOwner.defaultViewModelProviderFactory
    }
}
