/*
 * Four corner values plus a None entry, with no extra data.
 */
package com.mitevel.mitevel.ui.Components

enum class Corner {
    TopLeft, TopRight, BottomLeft, BottomRight, None
}
