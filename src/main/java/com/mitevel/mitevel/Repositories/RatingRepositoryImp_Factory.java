/*
 * Dagger factory for RatingRepositoryImp from a RatingRemoteDataSource and a
 * RatingLocalDataSource; get resolves both providers and builds the repository through
 * newInstance.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Local.RatingLocalDataSource;
import com.mitevel.mitevel.DataSource.Remote.RatingRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Caches nothing; each get makes a new repository, and any sharing of the data sources is decided
 * by the providers.
 */
public final class RatingRepositoryImp_Factory implements Factory<RatingRepositoryImp> {
  private final Provider<RatingRemoteDataSource> ratingRemoteDataSourceProvider;

  private final Provider<RatingLocalDataSource> ratingLocalDataSourceProvider;

  public RatingRepositoryImp_Factory(Provider<RatingRemoteDataSource> ratingRemoteDataSourceProvider,
      Provider<RatingLocalDataSource> ratingLocalDataSourceProvider) {
    this.ratingRemoteDataSourceProvider = ratingRemoteDataSourceProvider;
    this.ratingLocalDataSourceProvider = ratingLocalDataSourceProvider;
  }

  @Override
  public RatingRepositoryImp get() {
    // The remote source is read before the local one, matching the constructor's parameter order.
    return newInstance(ratingRemoteDataSourceProvider.get(), ratingLocalDataSourceProvider.get());
  }

  public static RatingRepositoryImp_Factory create(
      Provider<RatingRemoteDataSource> ratingRemoteDataSourceProvider,
      Provider<RatingLocalDataSource> ratingLocalDataSourceProvider) {
    return new RatingRepositoryImp_Factory(ratingRemoteDataSourceProvider, ratingLocalDataSourceProvider);
  }

  /**
   * Direct construction path; the arguments go in as remote, then local.
   */
  public static RatingRepositoryImp newInstance(
      RatingRemoteDataSource ratingRemoteDataSource,
      RatingLocalDataSource ratingLocalDataSource) {
    return new RatingRepositoryImp(ratingRemoteDataSource, ratingLocalDataSource);
  }
}
