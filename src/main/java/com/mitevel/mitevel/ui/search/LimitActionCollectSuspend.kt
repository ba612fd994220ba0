/*
 * Collects limitAction and hands each emission to a new UnitSuspendLambda, which ignores it.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.Flow

class LimitActionCollectSuspend(
    private val limitAction: Flow<Unit>
) {
    suspend fun run() {
        limitAction.collect { UnitSuspendLambda().invoke(it) }
    }
}
