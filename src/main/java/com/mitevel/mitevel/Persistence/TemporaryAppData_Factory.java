/*
 * Dagger factory for TemporaryAppData. get() and newInstance() build a new TemporaryAppData on
 * each call, while create() always returns the same factory.
 */
package com.mitevel.mitevel.Persistence;

import dagger.internal.Factory;

public final class TemporaryAppData_Factory implements Factory<TemporaryAppData> {
  @Override
  public TemporaryAppData get() {
    return newInstance();
  }

  public static TemporaryAppData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemporaryAppData newInstance() {
    return new TemporaryAppData();
  }

  /**
   * This holder class is loaded only on the first create() call. The JVM then creates its single
   * factory once, without explicit locking.
   */
  private static final class InstanceHolder {
    static final TemporaryAppData_Factory INSTANCE = new TemporaryAppData_Factory();
  }
}
