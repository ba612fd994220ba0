/*
 * Resolves the lazily produced owner on first use and returns its ViewModelStore, so view models
 * found through it live as long as that owner.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore {
      val store: ViewModelStore = (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore
      return store
   }
}
