package com.mitevel.mitevel.ui.search

/**
 * SearchViewModel method: combiner that returns true if either flag is true.
 *
 * @param isTestEnabled The first flag.
 * @param isActuallyEnabled The second flag.
 * @return true if either [isTestEnabled] or [isActuallyEnabled] is true.
 */
internal fun anyTrueCombiner(isTestEnabled: Boolean, isActuallyEnabled: Boolean): Boolean {
    // False only when both flags are false.
    return (isTestEnabled || isActuallyEnabled)
}
