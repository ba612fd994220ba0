/*
 * Dagger factory that constructs a SchoolRepositoryImp from a single SchoolRemoteDataSource
 * provider.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stores only the provider; every get call resolves it and returns a new repository.
 */
public final class SchoolRepositoryImp_Factory implements Factory<SchoolRepositoryImp> {
  private final Provider<SchoolRemoteDataSource> schoolRemoteDataSourceProvider;

  public SchoolRepositoryImp_Factory(
      Provider<SchoolRemoteDataSource> schoolRemoteDataSourceProvider) {
    this.schoolRemoteDataSourceProvider = schoolRemoteDataSourceProvider;
  }

  @Override
  public SchoolRepositoryImp get() {
    return newInstance(schoolRemoteDataSourceProvider.get());
  }

  public static SchoolRepositoryImp_Factory create(
      Provider<SchoolRemoteDataSource> schoolRemoteDataSourceProvider) {
    return new SchoolRepositoryImp_Factory(schoolRemoteDataSourceProvider);
  }

  /**
   * Lets a caller that already holds a SchoolRemoteDataSource build the repository without a
   * provider.
   */
  public static SchoolRepositoryImp newInstance(
      SchoolRemoteDataSource schoolRemoteDataSource) {
    return new SchoolRepositoryImp(schoolRemoteDataSource);
  }
}
