/*
 * Base unchecked exception that carries the fragment that broke a strict-mode check.
 */
package app.fragment.strictmode

import androidx.fragment.app.Fragment

abstract class FragmentViolation(val fragment: Fragment, message: String) : RuntimeException(message)
