/*
 * Gives the ViewModelStore of the fragment's activity, so view models resolved through it are
 * shared by everything in that activity.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda(private val fragment: DocumentPreviewFragment) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
