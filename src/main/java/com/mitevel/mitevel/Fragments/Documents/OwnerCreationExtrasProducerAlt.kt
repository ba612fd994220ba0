package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves [CreationExtras] from the lazily delegated owner
 *
 * @property ownerDelegate Lazily resolves the owning view model store.
 */
class OwnerCreationExtrasProducerAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    /**
     * While this is null, the owner is resolved on first call. Owners without
     * HasDefaultViewModelProviderFactory yield CreationExtras.Empty.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * @return The supplied extras producer result, otherwise the owner's
     *   default view model creation extras, otherwise [CreationExtras.Empty].
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
