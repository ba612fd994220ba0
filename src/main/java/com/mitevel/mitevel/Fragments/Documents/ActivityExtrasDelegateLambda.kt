/*
 * Supplies CreationExtras for a view model scoped to the activity that hosts a
 * DocumentPreviewFragment, using extras from its producer when that yields non-null and the
 * activity's defaults otherwise.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasDelegateLambda(private val fragment: DocumentPreviewFragment) : Function0<CreationExtras> {
   private final val extrasProducer: Function0<CreationExtras>? = null

   override fun invoke(): CreationExtras {
      val producer: Function0<CreationExtras>? = this.extrasProducer
      if (producer != null) {
         val extras: CreationExtras? = producer()
         if (extras != null) {
            return extras
         }
      }

      // requireActivity throws IllegalStateException if the fragment is not attached, so this must
      // only be invoked while it is attached.
      return this.fragment.requireActivity().defaultViewModelCreationExtras
   }
}
