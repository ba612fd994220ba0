package app.fragment.strictmode

import kotlin.collections.I_2
import kotlin.collections.J_2
import kotlin.collections.P_2

/**
 * The set of policies that [StrictMode] will follow when checking for a particular violation.
 */
class StrictModePolicy(val flags: J_2, allowedViolations: I_2) {

  init {
    LinkedHashMap<String, Set<Class<out FragmentViolation>>>()
  }

  companion object {
    /**
     * Shared instance, returned by StrictMode.DEFAULT_POLICY for every fragment.
     */
    val DEFAULT = StrictModePolicy(J_2.b, P_2.d())
  }
}
