package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras resolve in order: a non-null producer result, then the owner's defaults, else Empty.
 */
class OwnerExtrasProvider2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (extrasProducer != null) {
            extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The lazy owner is resolved only when the producer is absent or returns null.
        val owner: Any = ownerDelegate.value
        extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without default-factory support supply no extras.
            CreationExtras.Empty
        }
        return extras
    }
}
