/*
 * Adapts the fragment producer into a ViewModelStoreOwner producer by returning the fragment it
 * yields.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerProducer: FragmentOwnerProducer2
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
