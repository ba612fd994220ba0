package com.mitevel.mitevel.ViewModels

/**
 * Action state carrying a loaded summary string; toString uses a shorter label.
 */
data class SummaryLoadedState(val summary: String): ActionState() {
    override fun toString() = "LoadedState(summary=$summary)"
}
