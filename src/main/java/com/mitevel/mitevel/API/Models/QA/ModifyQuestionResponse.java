/*
 * Reads the "question_id" from a question-change reply and turns it into a TutorQuestionCreated
 * for the model layer.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.Models.QA.TutorQuestionCreated;

public class ModifyQuestionResponse {
    /**
     * Primitive long, so a reply without the key leaves it at 0, and that 0 is passed on.
     */
    @Expose
    @SerializedName("question_id")
    private long questionId;

    public long getQuestionId() {
        return questionId;
    }

    /**
     * Builds the created-question result, which carries only the question id.
     */
    public TutorQuestionCreated toTutorQuestionCreated() {
        long questionId = this.questionId;
        return new TutorQuestionCreated(questionId);
    }
}
