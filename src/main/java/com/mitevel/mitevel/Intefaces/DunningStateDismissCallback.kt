/*
 * Callback a host implements to learn that the dunning-state bottom sheet was dismissed.
 */
package com.mitevel.mitevel.Intefaces

interface DunningStateDismissCallback {
    fun onDunningStateBottomSheetDismissed()
}
