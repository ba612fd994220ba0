/*
 * Chooses the ViewModelProvider.Factory for a ReportReasonDialogFragment view model: the lazily
 * resolved owner's default factory when it offers one, otherwise the fragment's own default
 * factory.
 */
package com.mitevel.mitevel.Fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(fragment: ReportReasonDialogFragment, ownerDelegate: Lazy<*>) :
    () -> ViewModelProvider.Factory {
    private val fragment: Fragment = fragment
    private val ownerDelegate: Lazy<*> = ownerDelegate

    override fun invoke(): ViewModelProvider.Factory {
        var factory: ViewModelProvider.Factory
        // Reading value initialises the lazy delegate on first use; a value that isn't a
        // ViewModelStoreOwner throws ClassCastException here.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        if ((owner is HasDefaultViewModelProviderFactory)) {
            factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        factory = this.fragment.defaultViewModelProviderFactory

        return factory
    }
}
