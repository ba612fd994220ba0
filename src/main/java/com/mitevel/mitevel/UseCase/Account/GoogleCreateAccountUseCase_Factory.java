/*
 * Hands Dagger a way to build GoogleCreateAccountUseCase: the factory stores a LoginRepository
 * provider at construction and reads from it only when get() runs, then passes the result to the
 * use case constructor via newInstance.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleCreateAccountUseCase_Factory implements Factory<GoogleCreateAccountUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public GoogleCreateAccountUseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GoogleCreateAccountUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  /**
   * Same result as the public constructor; the provider is stored here, not called.
   */
  public static GoogleCreateAccountUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new GoogleCreateAccountUseCase_Factory(loginRepositoryProvider);
  }

  public static GoogleCreateAccountUseCase newInstance(LoginRepository loginRepository) {
    return new GoogleCreateAccountUseCase(loginRepository);
  }
}
