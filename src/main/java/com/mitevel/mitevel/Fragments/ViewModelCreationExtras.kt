/*
 * Supplies CreationExtras for a view model whose owner comes from a lazy delegate: the
 * extrasProducer's result if present, else the owner's default extras.
 */
package com.mitevel.mitevel.Fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtras(ownerDelegate: Lazy<*>) : () -> CreationExtras {
    private val ownerDelegate: Lazy<*> = ownerDelegate
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        var extras: CreationExtras
        if (this.extrasProducer != null) {
            extras = extrasProducer.invoke();
            if (extras != null) {
                return extras
            }
        }
        val owner = ownerDelegate.value as ViewModelStoreOwner
        // Owners without a default factory, such as a bare ViewModelStoreOwner, get
        // CreationExtras.Empty; the cast above throws if the delegate's value isn't an owner.
        extras = if ((owner is HasDefaultViewModelProviderFactory)) (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
        return extras
    }
}
