/*
 * Holds the argument key that the question-submit route reads its wait time from.
 */
package com.mitevel.mitevel.ui.dev

object DeveloperArgs {
    const val WAIT_TIME = "wait_Time"
    const val WAIT_TIME_VAL = "wait_time_value"
}
