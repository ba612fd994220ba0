/*
 * Supplies ForgotPasswordUseCase objects to Dagger by pairing a held LoginRepository provider with
 * the constructor; get() resolves the repository at call time, not when the factory is built.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgotPasswordUseCase_Factory implements Factory<ForgotPasswordUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public ForgotPasswordUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static ForgotPasswordUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ForgotPasswordUseCase_Factory(loginRepositoryProvider);
  }

  /**
   * Static route that skips the provider, for callers that already hold a LoginRepository; get()
   * goes through it too.
   */
  public static ForgotPasswordUseCase newInstance(LoginRepository loginRepository) {
    return new ForgotPasswordUseCase(loginRepository);
  }
}
