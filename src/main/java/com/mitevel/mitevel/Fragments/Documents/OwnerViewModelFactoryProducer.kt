package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the [ViewModelProvider.Factory] for a view model scoped to a
 * lazily resolved owner.
 *
 * Prefers the owner's [HasDefaultViewModelProviderFactory] factory and
 * otherwise falls back to this fragment's own default factory.
 *
 * @property fragment Fallback fragment supplying a default factory.
 * @property ownerDelegate Lazily resolves the owner whose factory is used.
 */
class OwnerViewModelFactoryProducer(private val fragment: DocumentQuestionFragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    /**
     * @return The owner's view model factory, or the fragment's default factory
     *   when the owner provides none.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
