/*
 * Chooses the ViewModelProvider factory for a view model whose owner is resolved lazily. The
 * owner's own default factory is used when it has one, and the UnlockedDocFragment's default
 * factory otherwise.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryLambda(
   private val fragment: UnlockedDocFragment,
   private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<Factory> {
   override fun invoke(): Factory {
      val owner: ViewModelStoreOwner = this.ownerDelegate.value as ViewModelStoreOwner
      val factoryOwner: HasDefaultViewModelProviderFactory?
      if (owner is HasDefaultViewModelProviderFactory) {
         factoryOwner = owner
      } else {
         factoryOwner = null
      }

      if (factoryOwner != null) {
         val factory: Factory? = factoryOwner.defaultViewModelProviderFactory
         if (factory != null) {
            return factory
         }
      }

      // Reached when the owner does not implement HasDefaultViewModelProviderFactory or gives a
      // null factory.
      return this.fragment.defaultViewModelProviderFactory
   }
}
