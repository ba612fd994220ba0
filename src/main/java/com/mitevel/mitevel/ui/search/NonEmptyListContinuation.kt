/*
 * True only when a search was submitted and the list has items.
 */
package com.mitevel.mitevel.ui.search

internal fun nonEmptyList(
    hasSubmitted: Boolean,
    list: List<*>,
): Boolean {
    return hasSubmitted && list.isNotEmpty()
}
