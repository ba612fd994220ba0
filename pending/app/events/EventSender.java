/*
 * Bundles the five collaborators an event sink works with (an executor, an event store, a
 * scheduler, a guard and a synchronizer), each fixed once in the constructor and exposed as a
 * public final field; EventSenderFactory builds it from providers.
 */
package app.events;

import app.core.providers.Synchronizer;

import app.runtime.MetricsLog;

import app.store.EventStore;

import app.jobs.EventScheduler;

import app.guard.Guard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventSender implements EventSink {

  public final Executor executor;
  public final EventStore eventStore;
  public final EventScheduler eventScheduler;
  public final Guard guard;
  public final Synchronizer synchronizer;

  public EventSender(Executor executor, EventStore eventStore, EventScheduler eventScheduler,
      Guard guard, Synchronizer synchronizer) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.eventScheduler = eventScheduler;
    this.guard = guard;
    this.synchronizer = synchronizer;
  }

  /**
   * Shared by every instance and named after MetricsLog, so its records appear under that logger's
   * name rather than this class's.
   */
  public static final Logger LOGGER = Logger.getLogger(MetricsLog.class.getName());

}
