/*
 * Dagger factory for NotificationsLocalDataSourceImp, which needs no dependencies; get() and
 * newInstance() both construct a fresh object.
 */
package com.mitevel.mitevel.DataSource.Local;

import dagger.internal.Factory;

public final class NotificationsLocalDataSourceImp_Factory implements Factory<NotificationsLocalDataSourceImp> {
  @Override
  public NotificationsLocalDataSourceImp get() {
    return newInstance();
  }

  public static NotificationsLocalDataSourceImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsLocalDataSourceImp newInstance() {
    return new NotificationsLocalDataSourceImp();
  }

  /**
   * Nested holder class, so the single shared factory is created lazily and only once, when
   * create() first reads it.
   */
  private static final class InstanceHolder {
    static final NotificationsLocalDataSourceImp_Factory INSTANCE = new NotificationsLocalDataSourceImp_Factory();
  }
}
