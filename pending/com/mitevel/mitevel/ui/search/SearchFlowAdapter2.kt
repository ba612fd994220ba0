/*
 * Routes collection of a wrapped flow by an integer kind, casting the untyped argument to whatever
 * that branch needs. Kind 0 needs the source to be a SearchFlowAdapter and the argument a
 * SearchViewModel, and a wrong type fails with ClassCastException only when collect runs.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Collects the source flow either through PaginationFlowCollector (kind 0) or through
// the library's flag-tracking collector (any other kind).
class SearchFlowAdapter2(
    private val source: Flow<Any?>,
    private val argument: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val downstream = PaginationFlowCollector(
                    upstream = collector,
                    viewModel = argument as SearchViewModel,
                )
                (source as SearchFlowAdapter).collect(downstream)
            }
            else -> {
                // A fresh boolean holder is made on each collect call, so separate collections
                // never share its value.
                val slot = Ref.BooleanRef()
                val inner = kotlinx.coroutines.flow.y_2(
                    slot,
                    collector,
                    argument as kotlinx.coroutines.flow.o0,
                )
                source.collect(inner)
            }
        }
    }
}
