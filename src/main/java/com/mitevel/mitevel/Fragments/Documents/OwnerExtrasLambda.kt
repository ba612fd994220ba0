/*
 * Produces CreationExtras for a view model whose owner comes from a lazy delegate. A non-null
 * result from its producer wins. Otherwise the owner is resolved and, when it offers a default
 * factory, its default extras are returned, so the extras match the owner that holds the store.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
   private final val extrasProducer: Function0<CreationExtras>? = null

   override fun invoke(): CreationExtras {
      val producer: Function0<CreationExtras>? = this.extrasProducer
      if (producer != null) {
         val producedExtras: CreationExtras? = producer()
         if (producedExtras != null) {
            return producedExtras
         }
      }

      // Reading the Lazy value resolves the owner on the first call, and later calls reuse that
      // same instance.
      val owner: ViewModelStoreOwner = this.ownerDelegate.value as ViewModelStoreOwner
      val factoryOwner: HasDefaultViewModelProviderFactory?
      if (owner is HasDefaultViewModelProviderFactory) {
         factoryOwner = owner
      } else {
         factoryOwner = null
      }

      val extras: CreationExtras
      // Owners without a default factory get CreationExtras.Empty instead of their own extras.
      if (factoryOwner != null) {
         extras = factoryOwner.defaultViewModelCreationExtras
      } else {
         extras = CreationExtras.Empty
      }

      return extras
   }
}
