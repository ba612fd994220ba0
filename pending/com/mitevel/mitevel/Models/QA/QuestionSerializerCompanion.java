package com.mitevel.mitevel.Models.QA;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuestionSerializerCompanion {

    /**
     * Returns the same shared SimilarQuestionObjectSerializer.INSTANCE on every call, never a new
     * one.
     */
    @NotNull
    public final KSerializer<SimilarQuestionObject> serializer() {
        return SimilarQuestionObjectSerializer.INSTANCE;
    }
}
