package com.mitevel.mitevel.ui.search;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps an upstream flow and picks the collector wrapper by variant.
 */
public final class SearchFlowAdapter implements kotlinx.coroutines.flow.i_2 {
    public final int variant;
    public final kotlinx.coroutines.flow.i_2 upstream;

    public SearchFlowAdapter(kotlinx.coroutines.flow.i_2 upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object b(kotlinx.coroutines.flow.j collector, coroutine.Continuation2 continuation2) {
        Unit unit = Unit.INSTANCE;
        // Variant 0 filters through UsernameReadyFilter; every other value goes through
        // SearchIdAvailableLogger.
        switch (this.variant) {
            case 0:
                Object outcome = this.upstream.b(new UsernameReadyFilter(collector), continuation2);
                // The suspension marker must pass back unchanged; any completed result becomes
                // Unit.
                if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    outcome = unit;
                }
                return outcome;
            default:
                Object loggedOutcome = this.upstream.b(new SearchIdAvailableLogger(collector), continuation2);
                if (loggedOutcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    loggedOutcome = unit;
                }
                return loggedOutcome;
        }
    }
}
