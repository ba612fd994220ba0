/*
 * Reads the current value held in a shared mutable boolean holder.
 */
package com.mitevel.mitevel.ui.search

import kotlin.jvm.internal.Ref

internal fun followUp(shouldAskFollowUp: Ref.BooleanRef): Boolean {
    return shouldAskFollowUp.element
}
