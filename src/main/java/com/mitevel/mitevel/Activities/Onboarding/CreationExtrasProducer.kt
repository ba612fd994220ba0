/*
 * Supplies the CreationExtras used to create a view model: it asks the optional extrasProducer
 * first, and uses the activity's default extras when that producer is absent or returns null.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class CreationExtrasProducer(
  private val extrasProducer: Function0<CreationExtras>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    val extras = if (this.extrasProducer != null) this.extrasProducer.invoke() else
        null
    return if (extras != null) extras else this.activity.defaultViewModelCreationExtras
  }
}
