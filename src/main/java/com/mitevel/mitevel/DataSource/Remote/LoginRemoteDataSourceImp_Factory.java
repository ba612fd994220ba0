/*
 * Dagger factory for LoginRemoteDataSourceImp. It stores a Provider of LoginService, and each
 * get() pulls a service from it and passes it to newInstance, which calls the constructor.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.LoginService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginRemoteDataSourceImp_Factory implements Factory<LoginRemoteDataSourceImp> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginRemoteDataSourceImp_Factory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * A new data source is built on every call, each from the value the provider returns at that
   * moment.
   */
  @Override
  public LoginRemoteDataSourceImp get() {
    return newInstance(loginServiceProvider.get());
  }

  public static LoginRemoteDataSourceImp_Factory create(
      Provider<LoginService> loginServiceProvider) {
    return new LoginRemoteDataSourceImp_Factory(loginServiceProvider);
  }

  /**
   * Accepts the service directly, for callers that already hold one.
   */
  public static LoginRemoteDataSourceImp newInstance(LoginService loginService) {
    return new LoginRemoteDataSourceImp(loginService);
  }
}
