/*
 * Dagger factory for UserRemoteDataSourceImp. It stores a Provider of UserServiceKotlin, and get()
 * pulls a service from that provider and passes it to newInstance to construct the data source.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.UserServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRemoteDataSourceImp_Factory implements Factory<UserRemoteDataSourceImp> {
  private final Provider<UserServiceKotlin> userServiceProvider;

  public UserRemoteDataSourceImp_Factory(Provider<UserServiceKotlin> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Every call returns a new data source built from the provider's current value.
   */
  @Override
  public UserRemoteDataSourceImp get() {
    return newInstance(userServiceProvider.get());
  }

  /**
   * Returns a new factory for each call instead of a shared one.
   */
  public static UserRemoteDataSourceImp_Factory create(
      Provider<UserServiceKotlin> userServiceProvider) {
    return new UserRemoteDataSourceImp_Factory(userServiceProvider);
  }

  public static UserRemoteDataSourceImp newInstance(UserServiceKotlin userService) {
    return new UserRemoteDataSourceImp(userService);
  }
}
