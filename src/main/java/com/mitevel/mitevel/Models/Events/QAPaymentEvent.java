/*
 * Reports a QA payment status string for a screen, optionally with a question id. The three
 * constants supply status values, though any string is accepted.
 */
package com.mitevel.mitevel.Models.Events;

public class QAPaymentEvent {
    public static final String QA_PAYMENT_SUCCESS = "qaPaymentSuccess";
    public static final String QA_PAYMENT_FAILED = "qaPaymentFailed";
    public static final String QA_DISMISS_EVENT = "qaDismissEvent";

    private String screen, status;
    private long questionId;

    public QAPaymentEvent(String screen, String status) {
        this.screen = screen;
        this.status = status;
    }

    /**
     * The two-argument form leaves questionId at 0, so a 0 read back cannot be told apart from an
     * explicitly passed 0.
     */
    public QAPaymentEvent(long questionId, String screen, String status) {
        this.screen = screen;
        this.status = status;
        this.questionId = questionId;
    }

    public String getScreen() {
        return screen;
    }

    public String getStatus() {
        return status;
    }

    public long getQuestionId() {
        return questionId;
    }
}
