/*
 * Gives callers the shared QuestionSubmittedRouteSerializer instance from serializer(), with no
 * allocation per call.
 */
package com.mitevel.mitevel.ui.home;

import org.jetbrains.annotations.NotNull;

import app.serialization.KSerializer;

public final class HomeRouteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return QuestionSubmittedRouteSerializer.INSTANCE;
    }
}
