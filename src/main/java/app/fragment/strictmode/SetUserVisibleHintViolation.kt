package app.fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Violation for setting the user visible hint of a fragment.
 *
 * @param fragment The fragment associated with this violation.
 * @param isVisibleToUser The user visible hint being set.
 */
class SetUserVisibleHintViolation(fragment: Fragment, private val isVisibleToUser: Boolean) : FragmentViolation(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
