package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading value resolves the lazy owner on first use, then reuses it.
 */
class OwnerStoreProvider2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
