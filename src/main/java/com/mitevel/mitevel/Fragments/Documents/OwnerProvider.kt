/*
 * Returns whatever the wrapped producer yields on each call, with no caching of its own.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
