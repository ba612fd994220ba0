/*
 * Supplies CreationExtras for view models of NewQAFullViewActivity. Because extrasProducer is
 * always null, invoke returns the activity's default creation extras.
 */
package com.mitevel.mitevel.Activities.QA.QALandingPage

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: NewQAFullViewActivity) : Function0<CreationExtras> {
  private val extrasProducer: Function0<CreationExtras>? = null

  public override fun invoke(): CreationExtras {
    val producer: Function0<CreationExtras>? = extrasProducer
    if (producer != null) {
      val extras: CreationExtras? = producer.invoke()
      if (extras != null) {
        return extras
      }
    }
    return activity.defaultViewModelCreationExtras
  }
}
