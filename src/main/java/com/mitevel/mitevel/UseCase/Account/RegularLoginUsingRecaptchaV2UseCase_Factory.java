/*
 * Supplies RegularLoginUsingRecaptchaV2UseCase objects to Dagger, deferring the LoginRepository
 * lookup until get() is called and then building the use case through newInstance, the same path a
 * caller with its own repository can use directly.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegularLoginUsingRecaptchaV2UseCase_Factory implements Factory<RegularLoginUsingRecaptchaV2UseCase> {
  /**
   * Final and set once; the factory holds no other state, so get() depends only on this provider.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  public RegularLoginUsingRecaptchaV2UseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RegularLoginUsingRecaptchaV2UseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static RegularLoginUsingRecaptchaV2UseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RegularLoginUsingRecaptchaV2UseCase_Factory(loginRepositoryProvider);
  }

  public static RegularLoginUsingRecaptchaV2UseCase newInstance(LoginRepository loginRepository) {
    return new RegularLoginUsingRecaptchaV2UseCase(loginRepository);
  }
}
