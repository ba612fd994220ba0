/*
 * Builds an EventSender on demand: each get() call asks every provider for a value, casts it to
 * the type the constructor expects and passes the five in constructor order.
 */
package app.events;

import app.core.providers.Synchronizer;

import app.runtime.SchedulerProvider;

import app.store.EventStore;

import app.factory.Factory;

import app.jobs.EventScheduler;

import app.guard.Guard;

import app.inject.Provider;

import java.util.concurrent.Executor;

public final class EventSenderFactory implements Factory {

  /**
   * The results of the four plain Provider fields are cast in get(), so a provider returning the
   * wrong type fails there with a ClassCastException rather than at construction.
   */
  public final Provider executorProvider;
  public final Provider storeProvider;
  public final SchedulerProvider schedulerProvider;
  public final Provider guardProvider;
  public final Provider synchronizerProvider;

  public EventSenderFactory(Provider executorProvider, Provider storeProvider,
      SchedulerProvider schedulerProvider, Provider guardProvider,
      Provider synchronizerProvider) {
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
    this.guardProvider = guardProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override public final Object get() {
    return new EventSender((Executor) executorProvider.get(),
        (EventStore) storeProvider.get(), (EventScheduler) schedulerProvider.get(),
        (Guard) guardProvider.get(), (Synchronizer) synchronizerProvider.get());
  }
}
