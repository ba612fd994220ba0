/*
 * Keeps, per work spec id, the runnable currently posted on the binder's handler, so
 * GreedyWorkScheduler can replace or remove a pending delayed run.
 */
package app.scheduling;

import app.work.CoursesSyncCallback;

import app.work.utils.CallbackBinder;

import java.util.HashMap;

public final class DelayedWorkHolder {
  public static final int INITIAL_FLAGS = 0;
  public final CallbackBinder handler;
  public final GreedyWorkScheduler scheduler;
  public final HashMap scheduledRunnables;

  static {
    CoursesSyncCallback.createTag("DelayedWorkTracker");
  }

  public DelayedWorkHolder(GreedyWorkScheduler scheduler, CallbackBinder handler) {
    this.scheduler = scheduler;
    this.handler = handler;
    this.scheduledRunnables = new HashMap();
  }

}
