package app.fragment.strictmode

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Violation for using a `<fragment>` tag to add a fragment.
 *
 * @param fragment The fragment associated with this violation.
 * @param parentContainer The container used to inflate the fragment tag.
 */
class FragmentTagViolation(fragment: Fragment, private val parentContainer: ViewGroup?) : FragmentViolation(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $parentContainer")
