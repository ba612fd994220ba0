/*
 * Ignores the thread result and returns the current value of the shared follow-up flag.
 */
package com.mitevel.mitevel.ui.search

import kotlin.jvm.internal.Ref

class ShouldAskFollowUpReader(
    private val shouldAskFollowUp: Ref.BooleanRef,
) {
    suspend operator fun invoke(it: ChatThreadResult) = shouldAskFollowUp.element
}
