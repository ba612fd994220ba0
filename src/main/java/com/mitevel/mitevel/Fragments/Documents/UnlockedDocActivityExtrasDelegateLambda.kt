/*
 * Supplies CreationExtras for a view model scoped to the activity hosting an UnlockedDocFragment,
 * using a producer's non-null extras first and the activity's default extras otherwise.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.viewmodel.CreationExtras

class UnlockedDocActivityExtrasDelegateLambda(private val fragment: UnlockedDocFragment) : Function0<CreationExtras> {
   private final val extrasProducer: Function0<CreationExtras>? = null

   override fun invoke(): CreationExtras {
      val producer: Function0<CreationExtras>? = this.extrasProducer
      if (producer != null) {
         val extras: CreationExtras? = producer()
         if (extras != null) {
            return extras
         }
      }

      // requireActivity throws IllegalStateException when the fragment is detached, so this may
      // only be invoked while it is attached.
      return this.fragment.requireActivity().defaultViewModelCreationExtras
   }
}
