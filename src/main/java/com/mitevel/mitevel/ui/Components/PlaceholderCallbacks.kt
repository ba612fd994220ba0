package com.mitevel.mitevel.ui.Components

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

/**
 * Parameterized no-op callback.
 *
 * Modes:
 * - 0, 1: ignore a single message param
 * - else: ignore an int param
 */
class PlaceholderCallbacks(private val mode: Int) : (Any?) -> Unit {
  /**
   * Ignores the provided argument, handling two cases based on mode:
   * - mode 0 or 1: used for message lambdas that don't use their parameter
   * - else: used for Integer lambdas that don't use their parameter
   */
  override fun invoke(value: Any?) {
    // A mismatched argument type throws ClassCastException, and null throws in every mode, so each
    // instance suits only one callback type.
    if (mode == 0) {
      value as AICAMessageResult
    } else if (mode == 1) {
      value as AICAMessageResult
    } else {
      (value as Number).toInt()
    }
  }

  /**
   * Instances hold only mode, so these shared instances can be reused by every caller.
   */
  companion object {
    /** Placeholder used where a single message callback is expected but no-op is intended. */
    val ignoreMessage = PlaceholderCallbacks(mode = 0)
    /**
     * Behaves exactly like ignoreMessage.
     */
    val dismissMessage = PlaceholderCallbacks(mode = 1)

    /** Placeholder used where an Int callback is expected but no-op is intended. */
    val ignoreIndex = PlaceholderCallbacks(mode = 2)
  }
}
