/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer; the cast fails on invoke if the
 * result is null or not an owner.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStoreOwner

internal class QuestionDetailBottomSheetOwnerProducer(private val ownerProducer: Function0<Any?>): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
