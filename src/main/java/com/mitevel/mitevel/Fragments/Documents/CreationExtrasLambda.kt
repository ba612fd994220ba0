/*
 * Produces view-model creation extras with three levels of preference: extrasProducer's result
 * first, then the owner's default extras, and CreationExtras.Empty when the owner has no default
 * factory.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val extrasInvoked = extrasProducer?.invoke()
        if (extrasInvoked != null) {
            return extrasInvoked
        }

        // Reading value resolves the Lazy on the first call only, so the owner is not produced
        // until extras are first needed.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
