/*
 * Pairs a screen name with a QAInfo object. Both are fixed at construction and returned as the
 * same references.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.QA.QAInfo;

public class QAInfoEvent {
    private String screen;
    private QAInfo qaInfo;

    public QAInfoEvent(String screen, QAInfo qaInfo) {
        this.screen = screen;
        this.qaInfo = qaInfo;
    }

    public String getScreen() {
        return screen;
    }

    public QAInfo getQaInfo() {
        return qaInfo;
    }
}
