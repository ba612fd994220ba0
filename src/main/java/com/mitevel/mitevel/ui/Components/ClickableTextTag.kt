/*
 * Enum names used as annotation tags; the tooltip component compares each tag against
 * TOOLTIP.name.
 */
package com.mitevel.mitevel.ui.Components

enum class ClickableTextTag {
    TOOLTIP,
    URL
}
