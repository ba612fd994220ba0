package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.c_2;

/**
 * Only questionText is an object, so unset counts read 0 and success reads false.
 */
public class QAUpdateResponse {
    @c_2("numAttachments")
    @a_2
    private long numAttachments;

    @c_2("questionText")
    @a_2
    private String questionText;

    @c_2("success")
    @a_2
    private boolean success;

    public long getNumAttachments() {
        return numAttachments;
    }

    public String getQuestionText() {
        return questionText;
    }

    public boolean getSuccess() {
        return success;
    }
}
