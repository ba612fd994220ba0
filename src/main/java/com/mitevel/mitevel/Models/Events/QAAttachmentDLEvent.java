/*
 * Carries only a screen name, set once at construction.
 */
package com.mitevel.mitevel.Models.Events;

public class QAAttachmentDLEvent {
    private String screen;

    public QAAttachmentDLEvent(String screen) {
        this.screen = screen;
    }

    public String getScreen() {
        return screen;
    }
}
