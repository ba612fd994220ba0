/*
 * Dagger factory that builds a FacebookCreateAccountUseCase. create stores a LoginRepository
 * provider. Each get call asks that provider for a repository and passes it to newInstance, which
 * calls the constructor directly.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookCreateAccountUseCase_Factory implements Factory<FacebookCreateAccountUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public FacebookCreateAccountUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public FacebookCreateAccountUseCase get() {
    // Returns a new use case per call; whether the repository is shared depends on how the
    // provider is scoped.
    return newInstance(loginRepositoryProvider.get());
  }

  public static FacebookCreateAccountUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new FacebookCreateAccountUseCase_Factory(loginRepositoryProvider);
  }

  public static FacebookCreateAccountUseCase newInstance(LoginRepository loginRepository) {
    return new FacebookCreateAccountUseCase(loginRepository);
  }
}
