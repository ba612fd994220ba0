/*
 * Returns the UnlockedDocFragment it was built with, acting as the owner producer for view models
 * owned by that fragment.
 */
package com.mitevel.mitevel.Fragments.Documents

class UnlockedDocOwnerLambda(private val fragment: UnlockedDocFragment) : Function0<UnlockedDocFragment> {
   override fun invoke(): UnlockedDocFragment = this.fragment
}
