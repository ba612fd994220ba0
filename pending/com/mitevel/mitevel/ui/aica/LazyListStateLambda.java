package com.mitevel.mitevel.ui.aica;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.r0_2;

import com.google.android.gms.internal.measurement.p2_2;

import app.device.CheckConfig;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.util2.AppUtilsKt;

/**
 * Reads one value from the list state on each call. Kind 0 gives an Integer from d(), kind 1 and
 * any kind above 2 give a Boolean from isLastItemVisible, and kind 2 gives an (offset, index)
 * Pair.
 */
public final class LazyListStateLambda implements Function0 {
    public final LazyListState listState;
    // Selects which of the merged lambda bodies runs
    public final int kind;

    public LazyListStateLambda(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        LazyListState listState = this.listState;
        switch (this.kind) {
            case 0:
                return Integer.valueOf(listState.d());
            case 1:
                return Boolean.valueOf(AppUtilsKt.isLastItemVisible(listState));
            case 2:
                int offset = ((r0_2) listState.d.offset).h();
                CheckConfig checkConfig = listState.d;
                String s = p2_2.f("offset = ", offset, ((r0_2) checkConfig.index).h(), ", index = ");
                System.out.println((Object) s);
                // The Pair holds offset first and index second. StateCollector's default branch
                // reads a() as the offset and b() as the index, so keep this order.
                return new Pair(Integer.valueOf(((r0_2) checkConfig.offset).h()), Integer.valueOf(((r0_2) checkConfig.index).h()));
            default:
                return Boolean.valueOf(AppUtilsKt.isLastItemVisible(listState));
        }
    }
}
