/*
 * Suspend operator that takes Unit and does nothing, so each call returns at once.
 */
package com.mitevel.mitevel.ui.search

class UnitSuspendLambda {
    suspend operator fun invoke(it: Unit) {
    }
}
