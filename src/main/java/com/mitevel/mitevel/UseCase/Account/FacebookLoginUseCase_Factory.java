/*
 * Supplies FacebookLoginUseCase objects to Dagger: create() wraps a LoginRepository provider, and
 * each get() asks that provider for a repository and hands it to newInstance, which calls the
 * constructor.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FacebookLoginUseCase_Factory implements Factory<FacebookLoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public FacebookLoginUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public FacebookLoginUseCase get() {
    // Every call constructs a new use case; whether the repository is also new depends on the
    // provider passed in.
    return newInstance(loginRepositoryProvider.get());
  }

  public static FacebookLoginUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new FacebookLoginUseCase_Factory(loginRepositoryProvider);
  }

  public static FacebookLoginUseCase newInstance(LoginRepository loginRepository) {
    return new FacebookLoginUseCase(loginRepository);
  }
}
