/*
 * Holds one onboarding page's images, looping flag and texts.
 */
package com.mitevel.mitevel.ui.onboarding

data class OnboardingItem(
    val foregroundImage: Int,
    val backgroundImage: Int,
    val loop: Boolean,
    val title: String,
    val subtitle: String
)
