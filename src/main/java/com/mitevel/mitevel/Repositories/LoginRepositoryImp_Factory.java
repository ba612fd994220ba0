/*
 * Dagger factory that constructs a LoginRepositoryImp from a single LoginRemoteDataSource
 * provider.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stores only that provider; each get call resolves it again and builds a new repository.
 */
public final class LoginRepositoryImp_Factory implements Factory<LoginRepositoryImp> {
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  public LoginRepositoryImp_Factory(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
  }

  @Override
  public LoginRepositoryImp get() {
    return newInstance(loginRemoteDataSourceProvider.get());
  }

  public static LoginRepositoryImp_Factory create(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider) {
    return new LoginRepositoryImp_Factory(loginRemoteDataSourceProvider);
  }

  /**
   * Direct constructor call for callers that already hold a LoginRemoteDataSource.
   */
  public static LoginRepositoryImp newInstance(LoginRemoteDataSource loginRemoteDataSource) {
    return new LoginRepositoryImp(loginRemoteDataSource);
  }
}
