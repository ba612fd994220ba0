/*
 * Serializable singleton route, usable as a type-safe navigation destination.
 */
package com.mitevel.mitevel.ui.onboarding.navigation

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
data object NewOnboardingRoute : Routes()
