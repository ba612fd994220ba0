/*
 * Chooses the CreationExtras for a ViewModel lookup, preferring whatever the optional producer
 * returns over anything derived from the owner.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class QuestionDetailBottomSheetCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    override fun invoke(): CreationExtras  {
        val extrasProducer = extrasProducer
        // A missing producer and a producer returning null both take the fallback branch.
        val extrasProducerInvoked = extrasProducer?.invoke()
        if (extrasProducerInvoked != null) {
            return extrasProducerInvoked
        } else {
            // Fall back to the owner's default extras, or empty extras if it has no default factory
            val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
            // Only this path reads ownerDelegate.value, so the owner is resolved only when the
            // producer gives nothing.
            if (owner != null) {
                return owner.defaultViewModelCreationExtras
            }
            return CreationExtras.Empty
        }
    }
}
