/*
 * Wraps one QAThread read from the "child_q_a_thread" key, with a compareTo that works as a
 * sameness check rather than an ordering.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentThread implements Comparable<CommentThread> {
    @Expose
    @SerializedName("child_q_a_thread")
    private QAThread thread;

    /**
     * Returns -1 when exactly one side has a thread, or when this thread compares below the other;
     * otherwise returns 0, including when both threads are null.
     */
    @Override
    public int compareTo(CommentThread otherThread) {

        if (this.thread == null && otherThread.thread != null) {
            return -1;
        } else if (this.thread != null && otherThread.thread == null) {
            return -1;
        } else if (this.thread != null && this.thread.compareTo(otherThread.thread) < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    public QAThread getThread() {
        return thread;
    }
}
