/*
 * Passes the opposite of isVisible to the callback, so true becomes false.
 */
package com.mitevel.mitevel.ui.Components

suspend fun tooltipVisibilityToggle(
    onVisibilityChange: (Boolean) -> Unit,
    isVisible: Boolean
) {
    onVisibilityChange(!isVisible)
}
