/*
 * Flow that relays an upstream flow through a wrapping collector picked by variant. Variant 0
 * wraps the downstream collector in UsernameReadyFilter; any other value wraps it in
 * SearchIdAvailableLogger. The upstream collect does the work, and the adapter only shapes its
 * return value.
 */
package com.mitevel.mitevel.ui.search;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class SearchFlowAdapter implements Flow {
    public final int variant;
    public final Flow upstream;

    public SearchFlowAdapter(Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Object outcome = this.upstream.collect(new UsernameReadyFilter(collector), continuation2);
                // A suspended collect must hand back COROUTINE_SUSPENDED unchanged; any other
                // result is replaced by Unit.
                if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    outcome = unit;
                }
                return outcome;
            default:
                Object loggedOutcome = this.upstream.collect(new SearchIdAvailableLogger(collector), continuation2);
                if (loggedOutcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    loggedOutcome = unit;
                }
                return loggedOutcome;
        }
    }
}
