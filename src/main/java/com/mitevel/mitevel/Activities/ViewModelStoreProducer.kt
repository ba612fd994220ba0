/*
 * Returns the given CameraFirstMainActivity's ViewModelStore on each invocation, where a store is
 * supplied lazily.
 */
package com.mitevel.mitevel.Activities

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val viewModelOwner: CameraFirstMainActivity) :
    Function0<ViewModelStore?> {
    @Override
    override operator fun invoke(): ViewModelStore? {
        return viewModelOwner.viewModelStore
    }
}
