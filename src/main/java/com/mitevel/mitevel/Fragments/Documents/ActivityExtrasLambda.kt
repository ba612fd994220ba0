/*
 * Gives CreationExtras to an activity-scoped view model lookup from DocumentPreviewFragment: a
 * producer's non-null extras win, otherwise the hosting activity's default extras are used.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasLambda(private val fragment: DocumentPreviewFragment) : Function0<CreationExtras> {
   private val extrasProducer: Function0<CreationExtras>? = null

   override fun invoke(): CreationExtras {
      val producer: Function0<CreationExtras>? = this.extrasProducer
      if (producer != null) {
         val extras: CreationExtras? = producer()
         if (extras != null) {
            return extras
         }
      }

      // The activity is read at call time rather than at construction, because the fragment may
      // not be attached yet when this object is built.
      return this.fragment.requireActivity().defaultViewModelCreationExtras
   }
}
