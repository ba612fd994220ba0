/*
 * Turns the owner producer's fragment into a ViewModelStoreOwner, the type held by the Lazy owner
 * parameters of the store, factory and extras lambdas.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val ownerProducer: UnlockedDocOwnerLambda) : Function0<ViewModelStoreOwner> {
   override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke() as ViewModelStoreOwner
}
