/*
 * Tags a course update result with a screen name. The status is meant to be one of the two int
 * constants, but the constructor accepts any int.
 */
package com.mitevel.mitevel.Models.Events;

public class MyCoursesUpdateEvent {
    public static final int COURSE_UPDATE_SUCCESS = 1;
    public static final int COURSE_UPDATE_FAILED = -1;

    private String screen;
    private int updateStatus;

    public MyCoursesUpdateEvent(String screen, int updateStatus) {
        this.screen = screen;
        this.updateStatus = updateStatus;
    }

    public String getScreen() {
        return screen;
    }

    /**
     * The screen can be reassigned after construction. The update status cannot.
     */
    public void setScreen(String screen) {
        this.screen = screen;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }
}
