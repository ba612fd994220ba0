/*
 * Takes the object from ViewModelOwnerProducer and casts it to ViewModelStoreOwner, throwing
 * ClassCastException if it isn't one.
 */
package com.mitevel.mitevel.Fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(ownerProducer: ViewModelOwnerProducer) : () -> Any {
    private val ownerProducer: () -> Any = ownerProducer

    override fun invoke(): Any {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
