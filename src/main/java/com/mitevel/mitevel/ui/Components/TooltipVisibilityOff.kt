/*
 * Hides the tooltip by passing false to the given callback.
 */
package com.mitevel.mitevel.ui.Components

suspend fun tooltipVisibilityOff(onVisibilityChange: (Boolean) -> Unit ){
    onVisibilityChange(false)
}
