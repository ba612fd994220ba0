package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.c_2;

import com.mitevel.mitevel.Models.QA.TutorQuestionCreatedEvent;

public class ModifyQuestionResponse {
    @a_2
    @c_2("question_id")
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
