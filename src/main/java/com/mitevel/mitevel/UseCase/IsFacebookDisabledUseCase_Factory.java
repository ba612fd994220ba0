/*
 * Supplies IsFacebookDisabledUseCase objects to Dagger. The factory keeps one LoginRepository
 * provider, and each get() passes a repository from it to the use case's constructor through
 * newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsFacebookDisabledUseCase_Factory implements Factory<IsFacebookDisabledUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public IsFacebookDisabledUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public IsFacebookDisabledUseCase get() {
    // A new use case is created on each call. The login repository is shared only if its provider
    // is scoped to do so.
    return newInstance(loginRepositoryProvider.get());
  }

  public static IsFacebookDisabledUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new IsFacebookDisabledUseCase_Factory(loginRepositoryProvider);
  }

  /**
   * Builds the use case from a LoginRepository the caller already holds, skipping the provider.
   */
  public static IsFacebookDisabledUseCase newInstance(LoginRepository loginRepository) {
    return new IsFacebookDisabledUseCase(loginRepository);
  }
}
