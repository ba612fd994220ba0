/*
 * Singleton UiState for the loading case. equals accepts any LoadingState, hashCode is a fixed
 * constant so equal values hash alike, and toString returns Loading.
 */
package com.mitevel.mitevel.ui.sms;

public final class LoadingState extends UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1592804007;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
