/*
 * Dagger factory for RatingLocalDataSourceImp. It stores a Provider of TemporaryAppData, and get()
 * takes one value from it and hands it to newInstance, which runs the constructor.
 */
package com.mitevel.mitevel.DataSource.Local;

import com.mitevel.mitevel.Persistence.TemporaryAppData;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RatingLocalDataSourceImp_Factory implements Factory<RatingLocalDataSourceImp> {
  private final Provider<TemporaryAppData> temporaryAppDataProvider;

  public RatingLocalDataSourceImp_Factory(Provider<TemporaryAppData> temporaryAppDataProvider) {
    this.temporaryAppDataProvider = temporaryAppDataProvider;
  }

  /**
   * The provider is queried on each call, so every result is a new object built with the
   * provider's current value.
   */
  @Override
  public RatingLocalDataSourceImp get() {
    return newInstance(temporaryAppDataProvider.get());
  }

  public static RatingLocalDataSourceImp_Factory create(Provider<TemporaryAppData> temporaryAppDataProvider) {
    return new RatingLocalDataSourceImp_Factory(temporaryAppDataProvider);
  }

  /**
   * Lets callers build the data source from an existing TemporaryAppData without a provider.
   */
  public static RatingLocalDataSourceImp newInstance(TemporaryAppData temporaryAppData) {
    return new RatingLocalDataSourceImp(temporaryAppData);
  }
}
