/*
 * Returns the single SimilarQuestionsRouteSerializer instance from serializer(); the class holds
 * no state of its own.
 */
package com.mitevel.mitevel.ui.home;

import org.jetbrains.annotations.NotNull;

import app.serialization.KSerializer;

public final class SearchRouteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SimilarQuestionsRouteSerializer.INSTANCE;
    }
}
