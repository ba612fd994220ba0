/*
 * Produces RegularCreateAccountUseCase objects for Dagger; the LoginRepository provider given to
 * create() or the constructor is kept in a final field and consulted on every get(), which then
 * builds the use case through newInstance.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegularCreateAccountUseCase_Factory implements Factory<RegularCreateAccountUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public RegularCreateAccountUseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RegularCreateAccountUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static RegularCreateAccountUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RegularCreateAccountUseCase_Factory(loginRepositoryProvider);
  }

  /**
   * Direct construction path with no provider involved, usable when a LoginRepository is already
   * at hand.
   */
  public static RegularCreateAccountUseCase newInstance(LoginRepository loginRepository) {
    return new RegularCreateAccountUseCase(loginRepository);
  }
}
