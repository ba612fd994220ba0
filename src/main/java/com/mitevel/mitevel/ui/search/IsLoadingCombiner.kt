/*
 * Reports loading while a search id exists but is not yet stable.
 */
package com.mitevel.mitevel.ui.search

private class IsLoadingCombiner {
    operator fun invoke(isSearchIdAvailable: Boolean, isSearchIdStable: Boolean): Boolean {
        return isSearchIdAvailable && !isSearchIdStable
    }
}
