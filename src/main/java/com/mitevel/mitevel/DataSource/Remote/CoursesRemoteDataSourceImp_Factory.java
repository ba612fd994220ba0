/*
 * Dagger factory for CoursesRemoteDataSourceImp. It holds a Provider of CoursesServiceKotlin, and
 * on each get() it takes a service from that provider and passes it to newInstance to build the
 * data source.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.CoursesServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoursesRemoteDataSourceImp_Factory implements Factory<CoursesRemoteDataSourceImp> {
  private final Provider<CoursesServiceKotlin> coursesServiceKotlinProvider;

  public CoursesRemoteDataSourceImp_Factory(
      Provider<CoursesServiceKotlin> coursesServiceKotlinProvider) {
    this.coursesServiceKotlinProvider = coursesServiceKotlinProvider;
  }

  /**
   * Each call goes back to the provider, so the resulting data sources share a service object only
   * if the provider returns the same one.
   */
  @Override
  public CoursesRemoteDataSourceImp get() {
    return newInstance(coursesServiceKotlinProvider.get());
  }

  /**
   * Makes a new factory around the given provider on every call.
   */
  public static CoursesRemoteDataSourceImp_Factory create(
      Provider<CoursesServiceKotlin> coursesServiceKotlinProvider) {
    return new CoursesRemoteDataSourceImp_Factory(coursesServiceKotlinProvider);
  }

  public static CoursesRemoteDataSourceImp newInstance(CoursesServiceKotlin coursesServiceKotlin) {
    return new CoursesRemoteDataSourceImp(coursesServiceKotlin);
  }
}
