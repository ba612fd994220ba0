/*
 * Dagger factory for MathPixRemoteDataSourceImp. It keeps a Provider of MathPixServiceKotlin, and
 * get() fetches a service from that provider and passes it to newInstance, which constructs the
 * data source.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.MathPixServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MathPixRemoteDataSourceImp_Factory implements Factory<MathPixRemoteDataSourceImp> {
  private final Provider<MathPixServiceKotlin> mathPixServiceProvider;

  public MathPixRemoteDataSourceImp_Factory(
      Provider<MathPixServiceKotlin> mathPixServiceProvider) {
    this.mathPixServiceProvider = mathPixServiceProvider;
  }

  /**
   * The provider is consulted on each call, so nothing here caches either the service or the data
   * source.
   */
  @Override
  public MathPixRemoteDataSourceImp get() {
    return newInstance(mathPixServiceProvider.get());
  }

  public static MathPixRemoteDataSourceImp_Factory create(
      Provider<MathPixServiceKotlin> mathPixServiceProvider) {
    return new MathPixRemoteDataSourceImp_Factory(mathPixServiceProvider);
  }

  /**
   * Builds the data source from a service the caller already has, without using the provider.
   */
  public static MathPixRemoteDataSourceImp newInstance(MathPixServiceKotlin mathPixService) {
    return new MathPixRemoteDataSourceImp(mathPixService);
  }
}
