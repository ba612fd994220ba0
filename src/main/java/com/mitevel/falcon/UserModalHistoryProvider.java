package com.mitevel.falcon;

import kotlin.jvm.functions.Function0;

/**
 * Calls UserModalHistory.serializer() on every invoke; the result is not cached here.
 */
public final class UserModalHistoryProvider implements Function0 {
    @Override
    public final Object invoke() {
        return UserModalHistory.Companion.serializer();
    }
}
