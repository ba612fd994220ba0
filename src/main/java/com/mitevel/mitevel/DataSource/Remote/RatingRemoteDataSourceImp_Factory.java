/*
 * Dagger factory for RatingRemoteDataSourceImp. It stores a Provider of RatingServiceKotlin, and
 * each get() pulls a service from it and hands it to newInstance, which runs the constructor.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.RatingServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RatingRemoteDataSourceImp_Factory implements Factory<RatingRemoteDataSourceImp> {
  private final Provider<RatingServiceKotlin> ratingServiceProvider;

  public RatingRemoteDataSourceImp_Factory(Provider<RatingServiceKotlin> ratingServiceProvider) {
    this.ratingServiceProvider = ratingServiceProvider;
  }

  /**
   * Nothing is cached, so each call makes a new data source and asks the provider again.
   */
  @Override
  public RatingRemoteDataSourceImp get() {
    return newInstance(ratingServiceProvider.get());
  }

  public static RatingRemoteDataSourceImp_Factory create(
      Provider<RatingServiceKotlin> ratingServiceProvider) {
    return new RatingRemoteDataSourceImp_Factory(ratingServiceProvider);
  }

  /**
   * Bypasses the provider and builds the data source from a service passed in by the caller.
   */
  public static RatingRemoteDataSourceImp newInstance(RatingServiceKotlin ratingService) {
    return new RatingRemoteDataSourceImp(ratingService);
  }
}
