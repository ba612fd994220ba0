package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves [CreationExtras] for a view model scoped to a lazily resolved
 * owner. Prefers caller-supplied extras, then the owner's
 * [HasDefaultViewModelProviderFactory] extras, then empty extras.
 *
 * @property ownerDelegate Lazily resolves the owner whose extras are used.
 */
class OwnerCreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    /**
     * While this is null, reading ownerDelegate.value resolves the owner on first use. Owners
     * without HasDefaultViewModelProviderFactory yield CreationExtras.Empty.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * @return First non-null of the supplied extras, the owner's default view
     *   model creation extras, or [CreationExtras.Empty].
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
