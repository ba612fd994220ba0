/*
 * Dagger factory that builds a CoursesRepositoryImp around one CoursesRemoteDataSource taken from
 * its provider.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps no instance, so each get call constructs a new repository.
 */
public final class CoursesRepositoryImp_Factory implements Factory<CoursesRepositoryImp> {
  private final Provider<CoursesRemoteDataSource> coursesRemoteDataSourceProvider;

  public CoursesRepositoryImp_Factory(
      Provider<CoursesRemoteDataSource> coursesRemoteDataSourceProvider) {
    this.coursesRemoteDataSourceProvider = coursesRemoteDataSourceProvider;
  }

  @Override
  public CoursesRepositoryImp get() {
    return newInstance(coursesRemoteDataSourceProvider.get());
  }

  public static CoursesRepositoryImp_Factory create(
      Provider<CoursesRemoteDataSource> coursesRemoteDataSourceProvider) {
    return new CoursesRepositoryImp_Factory(coursesRemoteDataSourceProvider);
  }

  /**
   * Lets a caller that already holds a CoursesRemoteDataSource build the repository without a
   * provider.
   */
  public static CoursesRepositoryImp newInstance(
      CoursesRemoteDataSource coursesRemoteDataSource) {
    return new CoursesRepositoryImp(coursesRemoteDataSource);
  }
}
