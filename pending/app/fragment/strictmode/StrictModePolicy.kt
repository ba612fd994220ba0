package app.fragment.strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode
import kotlin.collections.emptyMap
import kotlin.collections.emptySet

/**
 * The set of policies that [StrictMode] will follow when checking for a particular violation.
 */
class StrictModePolicy(val flags: Set<FragmentStrictMode.Flag>, allowedViolations: Map<String, Set<Class<out FragmentViolation>>>) {

  init {
    LinkedHashMap<String, Set<Class<out FragmentViolation>>>()
  }

  companion object {
    /**
     * Shared instance, returned by StrictMode.DEFAULT_POLICY for every fragment.
     */
    val DEFAULT = StrictModePolicy(emptySet(), emptyMap())
  }
}
