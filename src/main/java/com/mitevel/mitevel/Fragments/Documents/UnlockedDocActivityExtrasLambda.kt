/*
 * Gives CreationExtras to an activity-scoped view model lookup from UnlockedDocFragment: a
 * producer's non-null extras win, otherwise the hosting activity's defaults are used.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.viewmodel.CreationExtras

class UnlockedDocActivityExtrasLambda(private val fragment: UnlockedDocFragment) : Function0<CreationExtras> {
   private val extrasProducer: Function0<CreationExtras>? = null

   override fun invoke(): CreationExtras {
      val producer: Function0<CreationExtras>? = this.extrasProducer
      if (producer != null) {
         val extras: CreationExtras? = producer()
         if (extras != null) {
            return extras
         }
      }

      // The activity is looked up when invoked, not when this object is built, because the
      // fragment may not be attached yet at construction.
      return this.fragment.requireActivity().defaultViewModelCreationExtras
   }
}
