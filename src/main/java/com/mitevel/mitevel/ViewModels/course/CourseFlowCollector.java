/*
 * Flow wrapper whose collect places a mapping collector between the wrapped flow and the
 * downstream collector. Kind 0 uses this package's SearchResultMapper, and any other kind uses the
 * one from the search UI package.
 */
package com.mitevel.mitevel.ViewModels.course;


import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class CourseFlowCollector implements Flow {

    public final int kind;
    public final Flow flow;

    public CourseFlowCollector(Flow flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SearchResultMapper mapper = new SearchResultMapper(collector);
                Object outcome = this.flow.collect(mapper, continuation);
                // A suspended collection passes the marker up unchanged so the caller suspends
                // too; otherwise collection has finished and Unit is returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED == outcome ? outcome : Unit.INSTANCE;
            }
            default: {
                com.mitevel.mitevel.ui.search.SearchResultMapper searchMapper = new com.mitevel.mitevel.ui.search.SearchResultMapper(collector);
                Object searchOutcome = this.flow.collect(searchMapper, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED == searchOutcome ? searchOutcome : Unit.INSTANCE;
            }
        }
    }
}
