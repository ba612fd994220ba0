package com.mitevel.mitevel.ui.home

/**
 * The home camera's answer modes in their swipe order (HomeEnumLookup.fromCode looks a mode up
 * by its code, ActionDispatcher clamps the index to 0..2). AI, the middle one, is the default.
 */
enum class CameraMode(val code: Int) {
    TUTOR(0),
    AI(1),
    MATH(2);

    fun index(): Int = code
}
