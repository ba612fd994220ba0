package com.mitevel.mitevel.Models.QA;

import org.jetbrains.annotations.NotNull;

public final class QuestionSerializerCompanion {

    /**
     * Returns the same shared SimilarQuestionObjectSerializer.instance on every call, never a new
     * one.
     */
    @NotNull
    public final Fc.a_2 serializer() {
        return SimilarQuestionObjectSerializer.instance;
    }
}
