package com.mitevel.mitevel.ui.animations

/**
 * Compose-agnostic animation tokens for durations (in milliseconds).
 */
object AnimationDuration {
    const val STANDARD = 400
    const val NAV_BAR_ANIMATION = 50
    /**
     * Passing ZERO to the slide transitions makes them complete instantly.
     */
    const val ZERO = 0
}
