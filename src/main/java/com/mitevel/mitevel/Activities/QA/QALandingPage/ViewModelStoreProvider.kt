/*
 * Returns NewQAFullViewActivity's ViewModelStore, so view models live in that activity's store.
 */
package com.mitevel.mitevel.Activities.QA.QALandingPage

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: NewQAFullViewActivity) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
