/*
 * Dagger factory for UserLocalDataSourceImp; it takes no dependencies, and get() and newInstance()
 * both return a new object.
 */
package com.mitevel.mitevel.DataSource.Local;

import dagger.internal.Factory;

public final class UserLocalDataSourceImp_Factory implements Factory<UserLocalDataSourceImp> {
  @Override
  public UserLocalDataSourceImp get() {
    return newInstance();
  }

  public static UserLocalDataSourceImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserLocalDataSourceImp newInstance() {
    return new UserLocalDataSourceImp();
  }

  /**
   * Class initialization of this holder creates the one shared factory the first time create()
   * runs.
   */
  private static final class InstanceHolder {
    static final UserLocalDataSourceImp_Factory INSTANCE = new UserLocalDataSourceImp_Factory();
  }
}
