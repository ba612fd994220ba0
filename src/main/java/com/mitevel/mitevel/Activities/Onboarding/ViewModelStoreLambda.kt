/*
 * Returns the activity's view model store, read afresh on each call instead of captured once.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: LoginSignUpActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
