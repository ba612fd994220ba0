package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.c_2;

public class QACommentResponse {
    @c_2("thread")
    @a_2
    private QAThread commentThread;

    /**
     * No setter exists, so the thread is null unless it was filled when read in.
     */
    public QAThread getCommentThread() {
        return commentThread;
    }
}
