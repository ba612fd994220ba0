/*
 * Tracks a QAThread with mutable flagged and lastTime fields and a fixed enabled flag; lastTime
 * starts at -1 until assigned.
 */
package app.qa.model;

import com.mitevel.mitevel.API.Models.QA.QAThread;

public final class ThreadState {
    public QAThread thread;
    public boolean flagged;
    public final boolean enabled;
    public long lastTime;

    public ThreadState(boolean enabled) {
        this.enabled = enabled;
        this.lastTime = -1;
    }
}
