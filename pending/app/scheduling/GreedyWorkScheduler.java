/*
 * Sorts submitted work specs into three paths. A spec whose next run time is still ahead is posted
 * as a delayed runnable through DelayedWorkHolder. A due, ready spec with neither a delayed
 * restriction nor content-trigger URIs joins the shared pending set watched by the constraint
 * tracker, and a due spec that is not ready is started directly. A lazily read feature flag gates
 * both schedule and cancel. The pending set is touched only under lock, in schedule and
 * onExecutionCompleted, and the tracker is always handed the whole set.
 */
package app.scheduling;

import app.runnables.FutureCallbackRunner;

import app.work.CoursesSyncCallback;

import app.work.WorkConfig;

import app.work.constraints.ConstraintListener;
import app.work.constraints.ConstraintTracker;

import app.work.impl.ExecutionListener;
import app.work.impl.WorkManager;
import app.work.impl.WorkScheduler;

import app.work.model.WorkSpec;

import app.work.utils.AbTestRepository;
import app.work.utils.CallbackBinder;
import app.work.utils.StopWorkRunnable;

import io.ktor.client.plugins.api.c_2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class GreedyWorkScheduler implements WorkScheduler, ConstraintListener, ExecutionListener {
  static {
    CoursesSyncCallback.createTag("GreedyScheduler");
  }

  public final Context context;
  public final DelayedWorkHolder delayedWorkTracker;
  public final Object lock;
  public boolean registeredWithListener;
  public final ConstraintTracker workConstraintsTracker;
  public final WorkManager workManager;
  public Boolean isSchedulingEnabled;
  public final HashSet pendingWorkSpecs;

  public GreedyWorkScheduler(Context context, WorkConfig config, c_2 taskExecutor, WorkManager workManager) {
    this.pendingWorkSpecs = new HashSet();
    this.context = context;
    this.workManager = workManager;
    this.workConstraintsTracker = new ConstraintTracker(context, taskExecutor, this);
    this.delayedWorkTracker = new DelayedWorkHolder(this, config.callbackBinder);
    this.lock = new Object();
  }

  @Override
  public final boolean canSchedule() {
    // Returns false whatever the state.
    return false;
  }

  @Override
  public final void schedule(WorkSpec... workSpecs) {
    int i;
    int length;
    // A null flag means the feature has not been checked yet; the result is cached, so later calls
    // reuse it.
    Boolean bool = this.isSchedulingEnabled;
    if (bool == null) {
      WorkConfig config = this.workManager.config;
      this.isSchedulingEnabled = AbTestRepository.isFeatureEnabled(this.context, config);
    }
    Boolean value = this.isSchedulingEnabled;
    // When disabled, the call only logs and returns: nothing is delayed, started or tracked, and
    // the listener is not registered.
    if (!value.booleanValue()) {
      CoursesSyncCallback.getInstance().logInfo();
      return;
    }
    // Registers for completion callbacks once, so that onExecutionCompleted can drop finished
    // specs from the pending set.
    if (!this.registeredWithListener) {
      this.workManager.processor.addExecutionListener(this);
      this.registeredWithListener = true;
    }
    // The first set gathers specs for the constraint tracker; the second holds only their ids, for
    // the joined log text.
    HashSet hashSet = new HashSet();
    HashSet hashSet2 = new HashSet();
    length = 0;
    i = workSpecs.length;
    while (length < i) {
      WorkSpec workSpec = workSpecs[length];
      long nextRunTime = workSpec.nextRunTime();
      long currentTimeMillis = System.currentTimeMillis();
      // Specs in any other state are skipped.
      if (workSpec.state == 1) {
        if (currentTimeMillis < nextRunTime) {
          // Not due yet: replace any pending delayed run with a new one.
          DelayedWorkHolder tracker = this.delayedWorkTracker;
          if (tracker != null) {
            final WorkSpec runnable = workSpec;
            HashMap hashMap = tracker.scheduledRunnables;
            // Removing and cancelling the earlier runnable keeps at most one posted run per spec
            // id.
            Runnable runnable2 = (Runnable) hashMap.remove(workSpec.id);
            CallbackBinder handler = tracker.handler;
            if (runnable2 != null) {
              ((Handler) handler.handler).removeCallbacks(runnable2);
            }
            final FutureCallbackRunner futureCallbackRunner = new FutureCallbackRunner(tracker, runnable, false, 16);
            hashMap.put(workSpec.id, futureCallbackRunner);
            long currentTimeMillis2 = System.currentTimeMillis();
            long nextRunTime2 = workSpec.nextRunTime();
            // The delay uses a fresh clock reading; for example, a next run at 10000 ms with now
            // at 7000 ms posts the runnable 3000 ms ahead.
            long delay = nextRunTime2 - currentTimeMillis2;
            ((Handler) handler.handler).postDelayed(futureCallbackRunner, delay);
          }
        } else {
          // A due spec that is not ready is started at once instead of tracked.
          if (workSpec.isReady()) {
            // Specs with a delayed restriction or content-trigger URIs are only logged here,
            // neither tracked nor started.
            if (workSpec.constraints.hasDelayedRestriction) {
              CoursesSyncCallback rebuilt = CoursesSyncCallback.getInstance();
              workSpec.toString();
              rebuilt.logDebug();
            } else if (workSpec.constraints.contentTriggers.uris.size() > 0) {
              CoursesSyncCallback rebuilt = CoursesSyncCallback.getInstance();
              workSpec.toString();
              rebuilt.logDebug();
            } else {
              hashSet.add(workSpec);
              hashSet2.add(workSpec.id);
            }
          } else {
            CoursesSyncCallback.getInstance().logDebug();
            this.workManager.startWork(workSpec.id, null);
          }
        }
      }
      length++;
    }
    Object lock = this.lock;
    synchronized (lock) {
      // Nothing is pushed to the tracker when no spec qualified.
      if (!hashSet.isEmpty()) {
        CoursesSyncCallback rebuilt = CoursesSyncCallback.getInstance();
        TextUtils.join(",", hashSet2);
        rebuilt.logDebug();
        // New specs are merged into the existing set, and the tracker receives the full set.
        this.pendingWorkSpecs.addAll(hashSet);
        this.workConstraintsTracker.replaceWorkSpecs(this.pendingWorkSpecs);
      }
    }
  }


  @Override
  public final void onExecutionCompleted(final String workSpecId, boolean needsReschedule) {
    Object lock2 = this.lock;
    synchronized (lock2) {
      for (WorkSpec workSpec : (HashSet<WorkSpec>) this.pendingWorkSpecs) {
        // The loop breaks right after the removal, since iterating a HashSet further after
        // removing from it outside the iterator could throw ConcurrentModificationException.
        if (workSpec.id.equals(workSpecId)) {
          CoursesSyncCallback.getInstance().logDebug();
          this.pendingWorkSpecs.remove(workSpec);
          this.workConstraintsTracker.replaceWorkSpecs(this.pendingWorkSpecs);
          break;
        }
      }
    }
  }


  @Override
  public final void cancel(final String workSpecId) {
    // Uses the same lazy flag and one-time registration as schedule, so a disabled scheduler also
    // ignores cancels.
    Boolean bool = this.isSchedulingEnabled;
    if (bool == null) {
      WorkConfig config = this.workManager.config;
      this.isSchedulingEnabled = AbTestRepository.isFeatureEnabled(this.context, config);
    }
    Boolean value2 = this.isSchedulingEnabled;
    if (!value2.booleanValue()) {
      CoursesSyncCallback.getInstance().logInfo();
      return;
    }
    if (!this.registeredWithListener) {
      this.workManager.processor.addExecutionListener(this);
      this.registeredWithListener = true;
    }
    CoursesSyncCallback.getInstance().logDebug();
    DelayedWorkHolder tracker2 = this.delayedWorkTracker;
    if (tracker2 != null) {
      // Drops any posted delayed run before the stop is queued on the task executor.
      Runnable remove = (Runnable) tracker2.scheduledRunnables.remove(workSpecId);
      if (remove != null) {
        ((Handler) tracker2.handler.handler).removeCallbacks(remove);
      }
    }
    this.workManager.taskExecutor.execute(new StopWorkRunnable(this.workManager, workSpecId, false));
  }

  @Override
  public final void cancelAll(ArrayList ids) {
    int i = 0;
    int length = ids.size();
    while (i < length) {
      String workSpecId = (String) ids.get(i);
      CoursesSyncCallback.getInstance().logDebug();
      this.workManager.taskExecutor.execute(new StopWorkRunnable(this.workManager, workSpecId, false));
      i = i + 1;
    }
  }

  @Override
  public final void stopWorks(List ids) {
    int i = 0;
    int length = ids.size();
    while (i < length) {
      String workSpecId = (String) ids.get(i);
      CoursesSyncCallback.getInstance().logDebug();
      this.workManager.stopWork(workSpecId, null);
      i = i + 1;
    }
  }
}
