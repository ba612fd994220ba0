package com.mitevel.mitevel.ui.home

enum class CameraSelectionMode(val index: Int) {
    MATH(0),
    AI(1),
    TUTOR(2);

    companion object {
        // Unknown indices fall back to AI.
        fun fromInt(value: Int) = entries.firstOrNull { it.index == value } ?: AI
    }
}
