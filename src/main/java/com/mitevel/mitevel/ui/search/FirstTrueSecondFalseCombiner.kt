package com.mitevel.mitevel.ui.search

/**
 * SearchViewModel method: returns true when the first flag is true and the second is false.
 *
 * @param isTestEnabled The first flag.
 * @param isActuallyEnabled The second flag.
 * @return true if [isTestEnabled] is true and [isActuallyEnabled] is false.
 */
internal fun firstTrueSecondFalseCombiner(isTestEnabled: Boolean, isActuallyEnabled: Boolean): Boolean {
    // True only for (true, false). For (true, true) the second flag overrides the first.
    return (isTestEnabled && isActuallyEnabled == false)
}
