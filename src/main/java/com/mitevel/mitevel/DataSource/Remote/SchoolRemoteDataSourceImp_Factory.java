/*
 * Dagger factory for SchoolRemoteDataSourceImp. It holds a Provider of SchoolServiceKotlin, and
 * get() fetches a service from that provider and passes it to newInstance to create the data
 * source.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.SchoolServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SchoolRemoteDataSourceImp_Factory implements Factory<SchoolRemoteDataSourceImp> {
  private final Provider<SchoolServiceKotlin> schoolServiceProvider;

  public SchoolRemoteDataSourceImp_Factory(Provider<SchoolServiceKotlin> schoolServiceProvider) {
    this.schoolServiceProvider = schoolServiceProvider;
  }

  /**
   * The provider is called once per invocation, and every invocation returns a new data source.
   */
  @Override
  public SchoolRemoteDataSourceImp get() {
    return newInstance(schoolServiceProvider.get());
  }

  public static SchoolRemoteDataSourceImp_Factory create(
      Provider<SchoolServiceKotlin> schoolServiceProvider) {
    return new SchoolRemoteDataSourceImp_Factory(schoolServiceProvider);
  }

  /**
   * Lets a caller build the data source directly from a service it already holds.
   */
  public static SchoolRemoteDataSourceImp newInstance(SchoolServiceKotlin schoolService) {
    return new SchoolRemoteDataSourceImp(schoolService);
  }
}
