package com.mitevel.mitevel.ui.aica;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.util2.AppUtilsKtKt;

/**
 * Reads one value from the list state on each call. Kind 0 gives the first visible index, kind 1 and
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
                return Integer.valueOf(listState.getFirstVisibleItemIndex());
            case 1:
                return Boolean.valueOf(AppUtilsKtKt.isLastItemVisible(listState));
            case 2:
                int offset = listState.getFirstVisibleItemScrollOffset();
                String s = "offset = " + offset + ", index = " + listState.getFirstVisibleItemIndex();
                System.out.println((Object) s);
                // The Pair holds offset first and index second. StateCollector's default branch
                // reads a() as the offset and b() as the index, so keep this order.
                return new Pair(Integer.valueOf(listState.getFirstVisibleItemScrollOffset()), Integer.valueOf(listState.getFirstVisibleItemIndex()));
            default:
                return Boolean.valueOf(AppUtilsKtKt.isLastItemVisible(listState));
        }
    }
}
