/*
 * Supplies the activity's ViewModelStore on demand, so view models created through it are kept in
 * that activity's store.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ViewModelStoreProducer(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
