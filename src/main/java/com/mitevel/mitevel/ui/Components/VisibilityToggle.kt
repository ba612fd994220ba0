/*
 * Reports the opposite visibility, so true becomes false and false becomes true.
 */
package com.mitevel.mitevel.ui.Components

fun VisibilityToggle(
    isVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit
) {
    onVisibilityChange(!isVisible)
}
