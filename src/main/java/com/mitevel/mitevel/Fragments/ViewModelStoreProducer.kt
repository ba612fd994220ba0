/*
 * Returns the ViewModelStore of the owner in the lazy delegate, resolving the delegate on the
 * first call; a value that isn't an owner fails the cast.
 */
package com.mitevel.mitevel.Fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    private val ownerDelegate: Lazy<*> = ownerDelegate

    override fun invoke(): ViewModelStore {
        return (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore;
    }
}
