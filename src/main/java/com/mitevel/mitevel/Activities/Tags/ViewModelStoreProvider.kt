/*
 * Yields NewQAFullViewActivity's ViewModelStore, so view models requested from the Tags package
 * share that activity's store.
 */
package com.mitevel.mitevel.Activities.Tags

import androidx.lifecycle.ViewModelStore
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity

class ViewModelStoreProvider(private val activity: NewQAFullViewActivity) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
