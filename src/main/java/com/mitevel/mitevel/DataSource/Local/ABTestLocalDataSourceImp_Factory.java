/*
 * Dagger factory that builds ABTestLocalDataSourceImp through its no-argument constructor; get()
 * and newInstance() each return a new object.
 */
package com.mitevel.mitevel.DataSource.Local;

import dagger.internal.Factory;

public final class ABTestLocalDataSourceImp_Factory implements Factory<ABTestLocalDataSourceImp> {
  @Override
  public ABTestLocalDataSourceImp get() {
    return newInstance();
  }

  public static ABTestLocalDataSourceImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ABTestLocalDataSourceImp newInstance() {
    return new ABTestLocalDataSourceImp();
  }

  /**
   * The holder class delays building the shared factory until create() first touches it, and class
   * initialization builds it once.
   */
  private static final class InstanceHolder {
    static final ABTestLocalDataSourceImp_Factory INSTANCE = new ABTestLocalDataSourceImp_Factory();
  }
}
