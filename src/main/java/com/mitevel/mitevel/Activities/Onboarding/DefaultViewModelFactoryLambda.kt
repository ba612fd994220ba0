/*
 * Hands back the activity's default view model factory, read at the moment of each call.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(private val activity: LoginSignUpActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
