/*
 * Pairs a QA attachment with its thread and a screen name. All three are set once by the
 * constructor and exposed only through getters.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;

public class QAAttachmentEvent {
    private String screen;
    private QAAttachment attachment;
    private QAThread thread;

    /**
     * The arguments run attachment, thread, then screen, unlike the field order.
     */
    public QAAttachmentEvent(QAAttachment attachment, QAThread thread, String screen) {
        this.screen = screen;
        this.attachment = attachment;
        this.thread = thread;
    }

    public QAAttachment getAttachment() {
        return attachment;
    }

    public QAThread getThread() {
        return thread;
    }

    public String getScreen() {
        return screen;
    }
}
