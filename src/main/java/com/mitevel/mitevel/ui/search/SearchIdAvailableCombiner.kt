/*
 * A search id counts as available only with a non-empty chat thread id.
 */
package com.mitevel.mitevel.ui.search

private class SearchIdAvailableCombiner {
    operator fun invoke(hasSearchId: Boolean, isChatThreadIdEmpty: Boolean): Boolean {
        return hasSearchId && !isChatThreadIdEmpty
    }
}
