package com.mitevel.mitevel.Models.Events;

/**
 * Asks the screen named by screen to show message in a snackbar.
 */
public class SnackbarEvent {
    private String screen;
    private String message;

    public SnackbarEvent(String screen, String message) {
        this.screen = screen;
        this.message = message;
    }

    public String getScreen() {
        return screen;
    }

    public String getMessage() {
        return message;
    }
}
