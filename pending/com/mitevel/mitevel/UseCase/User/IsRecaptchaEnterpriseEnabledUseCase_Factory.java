/*
 * Dagger factory that builds an IsRecaptchaEnterpriseEnabledUseCase. create wraps a
 * LoginRepository provider. get pulls a repository from that provider on each call and hands it to
 * newInstance, which calls the use case's constructor directly.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsRecaptchaEnterpriseEnabledUseCase_Factory implements Factory<IsRecaptchaEnterpriseEnabledUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public IsRecaptchaEnterpriseEnabledUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public IsRecaptchaEnterpriseEnabledUseCase get() {
    // Builds a new use case on every call; whether the repository instance is shared depends on
    // the provider's scoping.
    return newInstance(loginRepositoryProvider.get());
  }

  public static IsRecaptchaEnterpriseEnabledUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new IsRecaptchaEnterpriseEnabledUseCase_Factory(loginRepositoryProvider);
  }

  public static IsRecaptchaEnterpriseEnabledUseCase newInstance(LoginRepository loginRepository) {
    return new IsRecaptchaEnterpriseEnabledUseCase(loginRepository);
  }
}
