package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the [ViewModelStore] owned by the lazily resolved view-model owner.
 *
 * @property ownerDelegate Lazily resolved view-model owner.
 */
class OwnerViewModelStoreProducerAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    /**
     * @return The resolved owner's [ViewModelStore].
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
