package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts an [FragmentOwnerProducerAlt] to the [Function0] contract expected
 * by `createViewModelLazy`, widening its [androidx.fragment.app.Fragment]
 * result to [ViewModelStoreOwner].
 *
 * @property ownerProducer Wrapped producer yielding the owning fragment.
 */
class OwnerProducerWrapperAlt(private val ownerProducer: FragmentOwnerProducerAlt) : Function0<ViewModelStoreOwner> {

    /**
     * @return The owning fragment, viewed as a [ViewModelStoreOwner].
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
