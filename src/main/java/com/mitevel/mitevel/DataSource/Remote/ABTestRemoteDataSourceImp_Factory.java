/*
 * Dagger factory for ABTestRemoteDataSourceImp. It wraps a Provider of ABTestServiceKotlin, and
 * get() fetches a service from it and passes it to newInstance, which calls the constructor.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.ABTestServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ABTestRemoteDataSourceImp_Factory implements Factory<ABTestRemoteDataSourceImp> {
  private final Provider<ABTestServiceKotlin> abTestServiceProvider;

  public ABTestRemoteDataSourceImp_Factory(Provider<ABTestServiceKotlin> abTestServiceProvider) {
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Builds a new data source on each call and asks the provider again each time.
   */
  @Override
  public ABTestRemoteDataSourceImp get() {
    return newInstance(abTestServiceProvider.get());
  }

  public static ABTestRemoteDataSourceImp_Factory create(
      Provider<ABTestServiceKotlin> abTestServiceProvider) {
    return new ABTestRemoteDataSourceImp_Factory(abTestServiceProvider);
  }

  /**
   * Skips the provider, so the caller supplies the service object directly.
   */
  public static ABTestRemoteDataSourceImp newInstance(ABTestServiceKotlin abTestService) {
    return new ABTestRemoteDataSourceImp(abTestService);
  }
}
