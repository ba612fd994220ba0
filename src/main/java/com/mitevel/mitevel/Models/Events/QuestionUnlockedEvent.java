/*
 * Reports whether unlocking a question succeeded, for a given screen. Each constructor sets
 * success and screen and at most one of the question model or a source string. Whichever of those
 * a constructor doesn't take stays null, so receivers must check for null before using it.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.Models.QA.QuestionModel;

public class QuestionUnlockedEvent {
    private boolean success;
    private String screen;
    private QuestionModel qaInfo;
    private String source;

    public QuestionUnlockedEvent(QuestionModel qaInfo, boolean success, String screen) {
        this.qaInfo = qaInfo;
        this.success = success;
        this.screen = screen;
    }

    public QuestionUnlockedEvent(String source, boolean success, String screen) {
        this.source = source;
        this.success = success;
        this.screen = screen;
    }

    public QuestionUnlockedEvent(boolean success, String screen) {
        this.success = success;
        this.screen = screen;
    }

    public String getSource() {
        return source;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getScreen() {
        return screen;
    }

    public QuestionModel getQaInfo() {
        return qaInfo;
    }
}
