package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.Models.QA.TutorQuestionCreatedEvent;

public class ModifyQuestionResponse {
    @Expose
    @SerializedName("question_id")
    private long questionId;

    public long getQuestionId() {
        return questionId;
    }

    /**
     * Builds an event that carries only the question id; every other event field keeps its
     * default.
     */
    public TutorQuestionCreatedEvent toTutorQuestionCreated() {
        long questionId = this.questionId;
        TutorQuestionCreatedEvent event = new TutorQuestionCreatedEvent();
        event.questionId = questionId;
        return event;
    }
}
