/*
 * Returns the activity's default ViewModelProvider.Factory on each call, reading it from the
 * activity at call time rather than at construction.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ViewModelProviderFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
