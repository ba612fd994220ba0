/*
 * Dagger factory for ABTestRepositoryImp, built from an ABTestLocalDataSource and an
 * ABTestRemoteDataSource; get reads both providers and passes the values to newInstance, which
 * calls the constructor.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Local.ABTestLocalDataSource;
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Caches nothing, so each get returns a new repository.
 */
public final class ABTestRepositoryImp_Factory implements Factory<ABTestRepositoryImp> {
  private final Provider<ABTestLocalDataSource> abTestLocalDataSourceProvider;

  private final Provider<ABTestRemoteDataSource> abTestRemoteDataSourceProvider;

  public ABTestRepositoryImp_Factory(Provider<ABTestLocalDataSource> abTestLocalDataSourceProvider,
      Provider<ABTestRemoteDataSource> abTestRemoteDataSourceProvider) {
    this.abTestLocalDataSourceProvider = abTestLocalDataSourceProvider;
    this.abTestRemoteDataSourceProvider = abTestRemoteDataSourceProvider;
  }

  @Override
  public ABTestRepositoryImp get() {
    // The local source is read before the remote one, matching the constructor's parameter order.
    return newInstance(abTestLocalDataSourceProvider.get(), abTestRemoteDataSourceProvider.get());
  }

  public static ABTestRepositoryImp_Factory create(
      Provider<ABTestLocalDataSource> abTestLocalDataSourceProvider,
      Provider<ABTestRemoteDataSource> abTestRemoteDataSourceProvider) {
    return new ABTestRepositoryImp_Factory(abTestLocalDataSourceProvider, abTestRemoteDataSourceProvider);
  }

  public static ABTestRepositoryImp newInstance(ABTestLocalDataSource abTestLocalDataSource,
      ABTestRemoteDataSource abTestRemoteDataSource) {
    return new ABTestRepositoryImp(abTestLocalDataSource, abTestRemoteDataSource);
  }
}
