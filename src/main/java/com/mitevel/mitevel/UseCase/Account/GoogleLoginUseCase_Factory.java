/*
 * Builds GoogleLoginUseCase instances for Dagger, resolving one LoginRepository from the stored
 * provider per get() call and passing it through newInstance to the constructor.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleLoginUseCase_Factory implements Factory<GoogleLoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public GoogleLoginUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GoogleLoginUseCase get() {
    // No caching happens here, so two get() calls yield two distinct use case objects.
    return newInstance(loginRepositoryProvider.get());
  }

  public static GoogleLoginUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new GoogleLoginUseCase_Factory(loginRepositoryProvider);
  }

  public static GoogleLoginUseCase newInstance(LoginRepository loginRepository) {
    return new GoogleLoginUseCase(loginRepository);
  }
}
