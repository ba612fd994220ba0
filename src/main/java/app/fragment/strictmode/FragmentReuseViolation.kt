package app.fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Called when [ActivityCallback.DETECT_FRAGMENT_REUSE] is triggered.
 *
 * @param fragment The fragment associated with this violation.
 * @param previousFragmentId The fragment's ID from when it previously lived in another container.
 */
class FragmentReuseViolation(fragment: Fragment, private val previousFragmentId: String) : FragmentViolation(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
