/*
 * Returns the viewModelStore of the lazily held owner, so the first call forces that owner to be
 * resolved.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class QuestionDetailBottomSheetViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore  {
        return ownerDelegate.value.viewModelStore
    }
}
