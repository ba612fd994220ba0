package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelProvider.Factory] for a lazily owned view model.
 * Prefers the lazily resolved owner's factory when that owner implements
 * [HasDefaultViewModelProviderFactory] and falls back to the fragment's own
 * default [ViewModelProvider.Factory] otherwise.
 *
 * @property fragment Fragment whose default factory is used as the fallback.
 * @property ownerDelegate Lazily resolved owner of the view models.
 */
class OwnerViewModelFactoryFallback(private val fragment: DocumentQuestionFragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    /**
     * @return The owner's [ViewModelProvider.Factory] when available, otherwise
     *   the fragment's default [ViewModelProvider.Factory].
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
