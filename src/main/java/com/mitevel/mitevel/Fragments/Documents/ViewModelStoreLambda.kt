/*
 * Returns the owner's ViewModelStore, resolving the Lazy owner on the first call.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
