/*
 * Gives CreationExtras for view models of NewQAFullViewActivity that are requested from the Tags
 * package. With extrasProducer fixed at null, invoke skips the producer branch and returns the
 * activity's default creation extras.
 */
package com.mitevel.mitevel.Activities.Tags

import androidx.lifecycle.viewmodel.CreationExtras
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity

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
